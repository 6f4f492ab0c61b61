package com.talnobex.cn.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talnobex.cn.R;
import com.talnobex.cn.utils.CommonUtils;

/**
 * The first-start agreement dialog: the terms text with "同意", which reports to the listener,
 * and "不同意", which closes the screen that opened it (and with it the app).
 */
public class WelcomeDialog extends Dialog {

    /** Told when the user agrees. */
    public interface subInface {
        void onSure();
    }

    private final Context context;
    private subInface subInface;

    public WelcomeDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(CommonUtils.getScreenWidth(context) * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subInface.onSure();
            }
        });
        findViewById(R.id.disagree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((Activity) WelcomeDialog.this.context).finish();
            }
        });
    }

    /** Shows the dialog. */
    public void onStartDiglog() {
        show();
    }

    public void setSubinface(subInface subInface) {
        this.subInface = subInface;
    }
}
