/*
 * A dialog that is built once and then filled through setData. The copy button reads the content
 * field when it is clicked, so it always copies the value from the most recent setData call.
 */
package com.talnobex.cn.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.talnobex.cn.R;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyToast;

/**
 * Shows a contact value (e.g. a WeChat id) under its title, with a "复制" button that copies the
 * value to the clipboard and closes the dialog.
 */
public class CopyDialog extends Dialog {

    private final TextView titleTv;
    private final TextView contentTv;
    /**
     * Held in a field because the click listener needs the same value that setData put on screen.
     */
    private String content;

    public CopyDialog(final Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_copy);
        // Replaces the default window background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 80% of the screen width, for example 1080 px gives 864 px; the height follows the
        // content.
        getWindow().setLayout(CommonUtils.getScreenWidth(activity) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);
        findViewById(R.id.copy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.copyClipboard(activity, content);
                MyToast.s(activity, "复制成功");
                dismiss();
            }
        });
    }

    public void setData(String title, String content) {
        this.content = content;
        titleTv.setText(title);
        contentTv.setText(content);
    }
}
