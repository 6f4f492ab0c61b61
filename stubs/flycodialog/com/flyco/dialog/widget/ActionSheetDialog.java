// Stand-in for FlycoDialog's ActionSheetDialog: a dialog listing a few actions to pick from.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * Dialog showing the given items as a plain vertical list; a tap is handed to the
 * OnOperItemClickL set at that moment (the dialog stays open until the listener dismisses it).
 */
public class ActionSheetDialog extends Dialog {
    private final String[] items;
    private boolean titleShow = true;
    private OnOperItemClickL onOperItemClickL;

    /** animateView is not used: the sheet opens without animation. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    /** With false the dialog window has no title area; must be set before show(). */
    public ActionSheetDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    /** Accepted for the callers' chain; the sheet draws no title text of its own to size. */
    public ActionSheetDialog titleTextSize_SP(float textSize) {
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.onOperItemClickL = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!titleShow) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) {
                onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        setContentView(list);
    }
}
