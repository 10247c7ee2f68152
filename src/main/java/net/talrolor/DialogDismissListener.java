/*
 * Click handler that only dismisses its dialog and leaves every setting untouched.
 */
package net.talrolor;

import android.view.View;

class DialogDismissListener implements View.OnClickListener
{
	final InfoDialog dialog;
	DialogDismissListener(InfoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
