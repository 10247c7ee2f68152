/*
 * Themed dialog that closes on back or on an outside touch. Its close button only dismisses, while
 * confirm also disables CallSettings.
 */
package net.talrolor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class InfoDialog extends Dialog
{
	public InfoDialog(Context context)
	{
		super(context, R.style.dialogTheme);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_dialog);

		// Listeners are bound after setContentView, because the buttons exist only from then on.
		bindButtons();
	}

	private void bindButtons()
	{
		findViewById(R.id.closeButton).setOnClickListener(new DialogDismissListener(this));
		findViewById(R.id.confirmButton).setOnClickListener(new DialogConfirmListener(this));
	}
}
