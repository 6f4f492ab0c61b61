/*
 * Selection state lives in each RegisterLikeBean's isSelect flag, not in the adapter, so the
 * confirm button only has to walk the list that setData stored. Both setData and setOnClickback
 * need to be called before the user confirms, because the confirm handler reads list and
 * onClickback directly.
 */
package com.talnobex.cn.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.RegisterLikeItemAdapter;
import com.talnobex.cn.bean.RegisterLikeBean;
import com.talnobex.cn.utils.CommonUtils;

import java.util.List;

/**
 * A chooser over RegisterLikeBeans shown as chips. A tap toggles a chip's isSelect (with single
 * choice, selecting one clears the others); confirm hands the selected names, joined by ",", to the
 * callback. The selection stays on the beans themselves.
 */
public class RegisterLikeDialog extends Dialog {

    /** Receives the selected names joined by ",". */
    public interface onClickback {
        void onConfirm(String names);
    }

    private final Activity activity;
    private final RecyclerView recyclerView;
    private List<RegisterLikeBean> list;
    private onClickback onClickback;

    public RegisterLikeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_register_like);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 90% of the screen width, for example 1080 px gives 972 px.
        getWindow().setLayout(CommonUtils.getScreenWidth(activity) * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView = findViewById(R.id.recyclerview);
        // Three chips per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        findViewById(R.id.sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comma is added only when a name is already present, so there is never a
                // leading comma. For example, A and C selected gives "A,C", and nothing selected
                // gives "".
                StringBuilder names = new StringBuilder();
                for (RegisterLikeBean bean : list) {
                    if (bean.isSelect()) {
                        if (names.length() > 0) {
                            names.append(",");
                        }
                        names.append(bean.getName());
                    }
                }
                // The callback runs before the dialog closes.
                onClickback.onConfirm(names.toString());
                dismiss();
            }
        });
    }

    /** Shows the given beans; single = true allows only one selected at a time. */
    public void setData(final List<RegisterLikeBean> list, final boolean single) {
        // Kept so that confirm reads the same beans the adapter shows and the click handler
        // changes.
        this.list = list;
        final RegisterLikeItemAdapter adapter = new RegisterLikeItemAdapter(list, activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                RegisterLikeBean bean = list.get(position);
                // The new state of the tapped chip: the opposite of its current state.
                boolean select = !bean.isSelect();
                // Other chips are cleared only when a chip is being turned on in single mode;
                // turning a chip off leaves the rest alone. For example, with B selected, tapping
                // A clears everything, and the next step then sets A.
                if (single && select) {
                    for (RegisterLikeBean other : list) {
                        other.setSelect(false);
                    }
                }
                bean.setSelect(select);
                // The whole list is redrawn because, in single mode, any chip may have changed.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnClickback(onClickback onClickback) {
        this.onClickback = onClickback;
    }
}
