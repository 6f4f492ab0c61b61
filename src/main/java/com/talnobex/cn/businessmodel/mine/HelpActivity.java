/*
 * Shows a help and feedback screen: a list of help entries supplied by the presenter, and two
 * contact rows. The phone row first asks for confirmation in a popup and then opens the dialer,
 * while the email row copies an address to the clipboard and shows a toast. Help entries act as an
 * accordion, where opening one closes the rest. The presenter reports results through onSuccess,
 * which refills the list that is shared with the adapter.
 */
package com.talnobex.cn.businessmodel.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.HelpContentItemAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.HelpContentBean;
import com.talnobex.cn.businessmodel.contract.HelpFeedContract;
import com.talnobex.cn.businessmodel.presenter.HelpFeedPresenter;
import com.talnobex.cn.popupwindow.DialogPopwindow;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity<HelpFeedPresenter> implements HelpFeedContract.helpFeedView {


    @BindView(R.id.content_rlv)
    RecyclerView contentRlv;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.mobile_lv)
    LinearLayout mobileLv;
    @BindView(R.id.email_lv)
    LinearLayout emailLv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * The same list instance is handed to the adapter, so its contents are changed in place and
     * never replaced.
     */
    List<HelpContentBean.ListBean> list = new ArrayList<>();

    HelpContentItemAdapter helpContentItemAdapter;
    DialogPopwindow dialogPopwindow;
    /**
     * Used both for the popup's label and for the tel: URI in callPhone.
     */
    String phoneNum = "13800000000";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_help;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "\u5e2e\u52a9\u4e0e\u53cd\u9988");
        mPresenter.onGetData();
        titleName.setTextColor(mContext.getResources().getColor(R.color.white));
        helpContentItemAdapter = new HelpContentItemAdapter(list, mContext);
        contentRlv.setLayoutManager(new LinearLayoutManager(mContext));
        contentRlv.setAdapter(helpContentItemAdapter);
        helpContentItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // remember the clicked item's state before collapsing all items, so it toggles
                boolean wasChecked = list.get(position).isChecked();
                // Clearing every item keeps at most one checked. For example, tapping open item 2
                // leaves all closed, and tapping item 3 while 2 is open closes 2 and opens 3.
                for(HelpContentBean.ListBean listBean :  list ){
                    listBean.setChecked(false );
                }
                HelpContentBean.ListBean listBean =  list.get(position);
                   listBean.setChecked(!wasChecked );
                list.set(position ,listBean );
                // A full refresh is used because up to two rows change state.
                helpContentItemAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    protected HelpFeedPresenter onCreatePresenter() {
        return new HelpFeedPresenter(mContext);
    }

    @Override
    public void onSuccess(List<HelpContentBean.ListBean> beanList) {
        // clear plus addAll keeps the list object the adapter holds; an empty beanList leaves the
        // screen with no entries.
        list.clear();
        list.addAll(beanList);
        helpContentItemAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.mobile_lv, R.id.email_lv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mobile_lv:
                // Only shows the confirmation popup; dialing happens later from the sure_tv branch
                // of onClickListener3.
                NormalcallPhone();
                break;
            case R.id.email_lv:
                CommonUtils.copyClipboard(mContext, "help@mail.example");
                MyToast.s("\u590d\u5236\u6210\u529f");
                break;
        }
    }

    @Override
    public void onFail() {

    }

    /**
     * Handles the popup's two buttons, sure_tv and cancel_tv. Both dismiss the popup, and only
     * sure_tv goes on to dial. The null checks cover the case where NormalcallPhone never assigned
     * dialogPopwindow.
     */
    View.OnClickListener onClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.sure_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    callPhone();   //点击确定拨打电话
                    break;
                case R.id.cancel_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Any exception while creating or showing the popup is swallowed, so in that case the tap does
     * nothing.
     */
    private void NormalcallPhone() {
        try {
            dialogPopwindow = new DialogPopwindow(mContext, onClickListener3, "\u547c\u53eb  "
                    + phoneNum, "\u53d6\u6d88", "\u62e8\u6253");
            // Centered on the screen, using rootLv only as the anchor window.
            dialogPopwindow.showAtLocation(rootLv,
                    Gravity.CENTER, 0, 0);

        } catch (Exception e) {
        }
    }

    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // the user still has to confirm there.
        Intent mIntent = new Intent(Intent.ACTION_DIAL);
        mIntent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(mIntent);
    }

}
