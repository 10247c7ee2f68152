/*
 * Click handler that switches the shared CallSettings flag off and then closes the dialog it was
 * built with.
 */
package net.talrolor;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener
{
	final InfoDialog dialog;
	DialogConfirmListener(InfoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		CallSettings.getInstance().setEnabled(false);
		dialog.dismiss();
	}
}
