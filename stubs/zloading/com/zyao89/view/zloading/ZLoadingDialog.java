// Stand-in for zloading's ZLoadingDialog: a "please wait" dialog with a hint text.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A plain dialog holding a spinning ProgressBar and the hint text; show() opens it and dismiss()
 * closes it.
 */
public class ZLoadingDialog {
    private final Dialog dialog;
    private final TextView hint;

    public ZLoadingDialog(Context context) {
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        hint = new TextView(context);
        hint.setPadding(padding, 0, 0, 0);
        content.addView(hint);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
    }

    public ZLoadingDialog setHintText(String text) {
        hint.setText(text);
        return this;
    }

    public ZLoadingDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
