/*
 * Shows a confirm dialog with two text buttons from the dialog_confirm layout, styled by
 * ConfirmDialogStyle. The views are inflated and set in the constructor, so either listener setter
 * works right after construction. The buttons do only what the given listeners do and close
 * nothing by themselves.
 */
package net.talrolor;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {

    private TextView confirmButton;
    private TextView cancelButton;

    public ConfirmDialog(Context context) {
        super(context, R.style.ConfirmDialogStyle);
        initViews();
    }


    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm_button);
        cancelButton = (TextView) contentView.findViewById(R.id.cancel_button);
        super.setContentView(contentView);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }


}
