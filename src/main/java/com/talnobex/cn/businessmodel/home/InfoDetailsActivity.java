/*
 * Shows another member's profile. initViews reads the "memberid" extra, asks the presenter for
 * that member and sets up a two-page pager; onMemberSuccess later passes the returned InfoUserBean
 * to the header views through setData and to both fragments. Follow, report, block and contact
 * actions go back through the presenter or open other screens, and the presenter answers through
 * onAttentionAddSuccess and onReportSuccess. The action sheet sets jubaoFlag before each report
 * request, and onReportSuccess reads it to choose its toast. setData caches wxAddress and
 * qqAddress, which are read when the matching contact row is tapped.
 */
package com.talnobex.cn.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.sylanex.ImagePagerActivity;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.InfoPhotoItemAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.InfoUserBean;
import com.talnobex.cn.businessmodel.contract.InfoDetailsContract;
import com.talnobex.cn.businessmodel.message.ChatDetailsActivity;
import com.talnobex.cn.businessmodel.mine.JiaruhuiyuanActivity;
import com.talnobex.cn.businessmodel.mine.my_info.InfoActionFragment;
import com.talnobex.cn.businessmodel.mine.my_info.InfoOtherDetailsFragment;
import com.talnobex.cn.businessmodel.presenter.InfoDetailsPresenter;
import com.talnobex.cn.popupwindow.CopyDialog;
import com.talnobex.cn.popupwindow.DialogPopwindow;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.utils.MyToast;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public class InfoDetailsActivity extends BaseActivity<InfoDetailsPresenter> implements InfoDetailsContract.infoDetailsView {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.top_image)
    ImageView topImg;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.photo_img)
    ImageView photoImg;
    @BindView(R.id.top_bg)
    RelativeLayout topBg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.height_tv)
    TextView heightTv;
    @BindView(R.id.weight_tv)
    TextView weightTv;
    @BindView(R.id.wx_lv)
    LinearLayout wxLv;
    @BindView(R.id.qq_lv)
    LinearLayout qqLv;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.tb_atf_toolbar)
    Toolbar tbAtfToolbar;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.attention_tv)
    TextView attentionTv;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.photo_rlv)
    RecyclerView photoRlv;

    @BindView(R.id.root_lv)
    CoordinatorLayout rootLv;
    /**
     * Kept index-aligned with mTitles: slot 0 holds the details fragment and slot 1 the action
     * fragment, and MyPagerAdapter reads both arrays with the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = new String[2];
    /**
     * Id of the profile being shown. It is null when the launching intent lacks the extra, and the
     * string concatenations below then pass the text "null".
     */
    String memberid;
    /**
     * Filled by setData and shown in CopyDialog only when the current member passes the membership
     * check in onClick(View).
     */
    private String qqAddress;
    private String wxAddress;
    InfoOtherDetailsFragment infoDetailsFragment;
    InfoActionFragment infoActionFragment;
    InfoPhotoItemAdapter infoPhotoItemAdapter;
    /**
     * Holds the most recently shown membership prompt so that onClickListener2 can dismiss it,
     * whichever contact row opened it.
     */
    DialogPopwindow dialogPopwindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home_info_details;
    }


    @Override
    protected InfoDetailsPresenter onCreatePresenter() {
        return new InfoDetailsPresenter(mContext);
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        memberid = getIntent().getStringExtra("memberid");
        // The request is sent before the fragments are created below. Appending "" turns a null id
        // into the string "null" instead of passing null.
        mPresenter.onGetMember(memberid + "");
        mTitles[0] = "资料";
        mTitles[1] = "动态";
        infoDetailsFragment = InfoOtherDetailsFragment.getInstance();
        infoActionFragment = InfoActionFragment.getInstance("", 0, 0);
        mFragments.add(infoDetailsFragment);
        mFragments.add(infoActionFragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // mTitles.length is 2, so the page on either side of the current one is kept rather than
        // destroyed, and both pages stay alive.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e("verticalOffset", Math.abs(verticalOffset) + "**" + appBarLayout.getTotalScrollRange());
                // The top image appears only in the last 100 pixels of collapse. For example, with
                // a scroll range of 600, an offset of -550 (abs 550 > 500) shows it, while -400
                // hides it.
                if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() - 100) {
                    topImg.setVisibility(View.VISIBLE);
                } else {
                    topImg.setVisibility(View.INVISIBLE);
                }
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Copies the bean into the header views. A null bean leaves every view as it was. A sex value
     * other than "1" or "2" keeps ageTv's current background.
     */
    public void setData(final InfoUserBean bean) {
        if (bean != null) {
            nameTv.setText(bean.getMember_name());
            if (bean.getSex().equals("1")) {
                ageTv.setBackgroundResource(R.mipmap.icon_details_green_sign);
            } else if (bean.getSex().equals("2")) {

                ageTv.setBackgroundResource(R.mipmap.icon_details_red_sign);
            }
            ageTv.setText(bean.getAge() + "");
            heightTv.setText(bean.getHeight() + "cm");
            weightTv.setText(bean.getWeight() + "kg");
            // An empty or missing signature hides the text view. Otherwise the signature is shown.
            if (CheckUtils.checkStringNoNull(bean.getSignature())) {
                infoTv.setText(bean.getSignature() + "");
            } else {
                infoTv.setVisibility(View.GONE);
            }
            ImageManager.getInstance().loadImage(mContext, bean.getPic(), photoImg);

            wxAddress = bean.getWeixin();
            qqAddress = bean.getQq();

            // Each contact row is shown only when its value passes CheckUtils.checkStringNoNull,
            // so a row is never tappable for a member without that contact.
            if (CheckUtils.checkStringNoNull(wxAddress)) {
                wxLv.setVisibility(View.VISIBLE);
            } else {
                wxLv.setVisibility(View.GONE);
            }
            if (CheckUtils.checkStringNoNull(qqAddress)) {
                qqLv.setVisibility(View.VISIBLE);
            } else {
                qqLv.setVisibility(View.GONE);
            }
            // Values 1 and 2 pick the two follow-button labels. onAttentionAddSuccess uses the
            // same mapping, and any other value leaves the label unchanged.
            if (bean.getIs_attention() == 1) {
                attentionTv.setText("取消关注");
            } else if (bean.getIs_attention() == 2) {
                attentionTv.setText("关注");
            }
            // The horizontal photo strip is built only when there is at least one image. With
            // none, photoRlv keeps whatever visibility it already has.
            if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                photoRlv.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                photoRlv.setLayoutManager(manager);
                infoPhotoItemAdapter = new InfoPhotoItemAdapter(bean.getImgs(), mContext);
                photoRlv.setAdapter(infoPhotoItemAdapter);
               infoPhotoItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                   @Override
                   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       // The whole image list is sent along with the tapped position as the
                       // starting index. Tapping the third thumbnail opens the pager at index 2.
                       Intent intent = new Intent(mContext, ImagePagerActivity.class);
                       intent.putExtra("image_urls", (ArrayList) bean.getImgs());
                       intent.putExtra("image_index", position);
                       mContext.startActivity(intent);
                   }
               });
            }
        }
    }

    /**
     * The toolbar's right icon opens the report/block sheet.
     */
    @OnClick(R.id.right_icon)
    public void onClick() {
        ActionSheetDialog();
    }

    @Override
    public void onMemberSuccess(InfoUserBean infoUserBean) {
        // Header first, then the two fragments. The action fragment gets only the list inside the
        // bean's dynamic data.
        setData(infoUserBean);
        infoDetailsFragment.setInfoData(infoUserBean);
        infoActionFragment.setInfoData(infoUserBean.getDynamic().getList());
    }

    @Override
    public void onAttentionAddSuccess(int flag) {
        if (flag == 1) {
            attentionTv.setText("取消关注");
        } else if (flag == 2) {
            attentionTv.setText("关注");
        }

    }

    @Override
    public void onReportSuccess() {
        // jubaoFlag still holds the choice made in the action sheet, so the toast matches the
        // action that was requested.
        if (jubaoFlag == 0) {
            MyToast.s("举报成功");
        } else if (jubaoFlag == 1) {
            MyToast.s("拉黑成功");
        }
    }

    /**
     * 0 after the first sheet item is chosen and 1 after the second. It is set before the
     * presenter call so that onReportSuccess can tell the two results apart.
     */
    private int jubaoFlag = 0;

    /**
     * Both sheet items call the same presenter method with target type "member" and differ only in
     * the third argument: "1" for item 0 and "5" for item 1. The dialog is shown before its
     * listener is attached, and either choice dismisses it.
     */
    private void ActionSheetDialog() {
        String[] stringItems = {"举报", "拉黑"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    jubaoFlag = 0;
                    mPresenter.onReportAdd(memberid + "", "member", "1");
                } else if (position == 1) {
                    jubaoFlag = 1;
                    mPresenter.onReportAdd(memberid + "", "member", "5");
                }
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.attention_lv, R.id.wx_lv, R.id.qq_lv, R.id.chat_lv})
    public void onClick(View v) {
        // The flag is read from shared preferences and defaults to 0. A value of 0 shows the
        // membership prompt for the contact rows, and any other value opens CopyDialog.
        int isVip = BaseApplication.mSharedPrefConfigUtil.getInt("ISHUIYUAN", 0);
        switch (v.getId()) {
            case R.id.attention_lv:
                mPresenter.onAttentionAdd(memberid);
                break;
            case R.id.chat_lv:
                String member_id = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
                Intent intent = new Intent(mContext, ChatDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Both ids must be decimal integer strings. Integer.parseInt throws
                // NumberFormatException for an empty stored member_id or the text "null".
                bundle.putInt("from_id", Integer.parseInt(member_id));
                bundle.putInt("to_id", Integer.parseInt(memberid));
                // The chat title is taken from the name view, so a tap before data arrives sends
                // the layout's placeholder text.
                bundle.putString("name", nameTv.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.wx_lv:
                if (isVip == 0) {
                    dialogPopwindow = new DialogPopwindow(mContext, onClickListener2, "您还不是会员不能查看对方联系方式", "取消", "立即前往开通");
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                } else {
                    CopyDialog dlg = new CopyDialog(InfoDetailsActivity.this);
                    dlg.setData("微信号", wxAddress);
                    dlg.show();
                }
                break;
            case R.id.qq_lv:
                if (isVip == 0) {
                    dialogPopwindow = new DialogPopwindow(mContext, onClickListener2, "您还不是会员不能查看对方联系方式", "取消", "立即前往开通");
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                } else {
                    CopyDialog dlg = new CopyDialog(InfoDetailsActivity.this);
                    dlg.setData("qq号", qqAddress);
                    dlg.show();
                }
                break;
        }
    }

    /**
     * Serves pages straight from the outer mFragments and mTitles. getPageTitle indexes the
     * two-slot array, so mFragments must not hold more than two entries.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    public void onFail() {

    }

    /**
     * Used by both contact-row prompts. Either button dismisses the current dialogPopwindow, and
     * the confirm button also opens JiaruhuiyuanActivity.
     */
    View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    startActivity(new Intent(mContext, JiaruhuiyuanActivity.class));

                    break;
            }
        }
    };
}
