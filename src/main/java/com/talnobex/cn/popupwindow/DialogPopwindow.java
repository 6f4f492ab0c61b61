package com.talnobex.cn.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnobex.cn.R;

/**
 * A full-screen dimmed popup with a message and two buttons, cancel_tv and sure_tv, whose clicks
 * go to the given listener (which also dismisses the popup).
 */
public class DialogPopwindow extends PopupWindow {

    public DialogPopwindow(Context context, View.OnClickListener listener, String message,
                           String cancelText, String sureText) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dialog, null);
        ((TextView) view.findViewById(R.id.message_tv)).setText(message);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView sureTv = view.findViewById(R.id.sure_tv);
        cancelTv.setText(cancelText);
        sureTv.setText(sureText);
        cancelTv.setOnClickListener(listener);
        sureTv.setOnClickListener(listener);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
