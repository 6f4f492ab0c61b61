/*
 * Shows the profile of the member whose id is stored under member_id: a collapsing header with
 * name, age, height, weight, signature, avatar, contact rows and a photo strip, above two tabbed
 * pages for details and activity. initViews builds both pages, the pager and the header collapse
 * listener. Every onResume asks the presenter for the member again. The result arrives in
 * onMemberSuccess, which stores the UserBean, fills the header through setData and hands the same
 * bean to the details page. Clicks go back, copy a contact string to the clipboard, open the
 * profile editor with the current bean, or open the release screen.
 */
package com.talnobex.cn.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.InfoPhotoItemAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.ChangeVIPBean;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.MineContract;
import com.talnobex.cn.businessmodel.dynamic.ReleaseDynamicActivity;
import com.talnobex.cn.businessmodel.login.RegisterInfoActivity;
import com.talnobex.cn.businessmodel.mine.my_info.InfoActionFragment;
import com.talnobex.cn.businessmodel.mine.my_info.InfoDetailsFragment;
import com.talnobex.cn.businessmodel.presenter.MinePresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.utils.MyToast;
import com.talnobex.cn.view.BirthdayToAgeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

/*
 * 我的信息
 */
public class MyInfoActivity extends BaseActivity<MinePresenter> implements MineContract.mineView {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.top_image)
    ImageView topImg;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.release_tv)
    TextView releaseTv;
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
    @BindView(R.id.photo_rlv)
    RecyclerView photoRlv;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Pages in pager order, index 0 details and index 1 activity; the adapter reads this list and
     * mTitles by the same position, so the two must stay the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Filled in initViews; getPageTitle indexes it directly, so it needs an entry for every page
     * in mFragments.
     */
    private final String[] mTitles = new String[2]; // 标签栏标题
    InfoDetailsFragment infoDetailsFragment;
    InfoActionFragment infoActionFragment;

    /**
     * Copied from userBean in setData, so the copy handlers always use the most recently loaded
     * values.
     */
    private String wxAddress;
    private String qqAddress;

    InfoPhotoItemAdapter infoPhotoItemAdapter;
    /**
     * Null until the first onMemberSuccess; an edit click before that passes a null bean to the
     * editor.
     */
    UserBean userBean;

    /**
     * Left empty because the member is fetched in onResume, which also runs on every return to
     * this screen.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected MinePresenter onCreatePresenter() {
        return new MinePresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initViews() {
        // Falls back to an empty id when nothing is stored under member_id; the activity page
        // receives it unchanged.
        String member_id = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");

        mTitles[0] = "资料";
        mTitles[1] = "动态";
        // userBean is normally still null at this point; the details page gets the loaded bean
        // later through setInfoData in onMemberSuccess.
        infoDetailsFragment = InfoDetailsFragment.getInstance(userBean);
        infoActionFragment = InfoActionFragment.getInstance(member_id, 0, 0);
        mFragments.add(infoDetailsFragment);
        mFragments.add(infoActionFragment);

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 with only two pages keeps both fragments alive, so the details page still
        // exists when onMemberSuccess calls setInfoData on it.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        /**
         * 当 verticalOffset 的绝对值超过 折叠最大高度 - 100 时显示顶部图片, 否则隐藏
         */
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e("verticalOffset", Math.abs(verticalOffset) + "**" + appBarLayout.getTotalScrollRange());
                // Example: with a total scroll range of 600 the threshold is 500, so an offset of
                // -520 shows the image and -300 hides it. When the range is under 100 the
                // threshold is negative and the image is always shown.
                if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() - 100) {
                    topImg.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so the header layout keeps its size while the
                    // image is hidden.
                    topImg.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取个人信息
        mPresenter.onGetMember();
    }

    /**
     * Does nothing while userBean is null. It can run many times, once per fetch, and each run
     * overwrites every header view.
     */
    public void setData() {
        if (userBean != null) {
            // Sex "1" and "2" pick the badge behind the age; any other value leaves the badge that
            // was already set.
            if (userBean.getSex().equals("1")) {
                ageTv.setBackgroundResource(R.mipmap.icon_details_green_sign);
            } else if (userBean.getSex().equals("2")) {
                ageTv.setBackgroundResource(R.mipmap.icon_details_red_sign);
            }

            nameTv.setText(userBean.getMember_name());//昵称
            ageTv.setText(BirthdayToAgeUtil.BirthdayToAge(userBean.getBirthday()) + "");
            heightTv.setText(userBean.getHeight() + "cm");
            weightTv.setText(userBean.getWeight() + "kg");
            infoTv.setText(userBean.getSignature());

            //设置头像
            ImageManager.getInstance().loadImage(mContext, userBean.getPic(), photoImg);
            // Stored for the copy handlers in onClick.
            wxAddress = userBean.getWeixin();
            qqAddress = userBean.getQq();

            // An empty contact hides its whole row with GONE, so the row takes no space and cannot
            // be clicked.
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

            //设置照片
            if (userBean.getImgs() != null && userBean.getImgs().size() > 0) {
                photoRlv.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                photoRlv.setLayoutManager(manager);

                infoPhotoItemAdapter = new InfoPhotoItemAdapter(userBean.getImgs(), mContext);
                photoRlv.setAdapter(infoPhotoItemAdapter);

                infoPhotoItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, ImagePagerActivity.class);
                        // 传递全部照片的url
                        intent.putExtra("image_urls", (ArrayList) userBean.getImgs());
                        intent.putExtra("image_index", position);//当前的位置
                        mContext.startActivity(intent);
                    }
                });
            } else {
                photoRlv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onChargeVip(ChangeVIPBean bean) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onMemberSuccess(UserBean userBean) {
        // The field is set first because setData reads it rather than taking a parameter.
        this.userBean = userBean;
        setData();
        // Relies on the fragment created in initViews; this call is what fills the details page.
        infoDetailsFragment.setInfoData(userBean);
    }

    @OnClick({R.id.back_img, R.id.wx_lv, R.id.qq_lv, R.id.edit_tv, R.id.release_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.edit_tv:
                Intent intent = new Intent(mContext, RegisterInfoActivity.class);
                Bundle mBundle = new Bundle();
                // Passes the bean as loaded, null if no fetch has finished yet, together with
                // infoFlag set to "info".
                mBundle.putParcelable("userbean", userBean);
                mBundle.putString("infoFlag", "info");
                intent.putExtras(mBundle);
                startActivity(intent);

                break;
            case R.id.release_tv://发布动态
                startActivity(new Intent(mContext, ReleaseDynamicActivity.class));
                break;
            case R.id.wx_lv:
                //将文字复制到剪切板
                CommonUtils.copyClipboard(mContext, wxAddress);
                MyToast.s("复制成功");
                break;
            case R.id.qq_lv:
                //将文字复制到剪切板
                CommonUtils.copyClipboard(mContext, qqAddress);
                MyToast.s("复制成功");
                break;
        }
    }

    /**
     * 内部类
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, which initViews fills with exactly two entries.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances instead of creating new ones, so infoDetailsFragment
            // is the same object the pager shows.
            return mFragments.get(position);
        }
    }

}
