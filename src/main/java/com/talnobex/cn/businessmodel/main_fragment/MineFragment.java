/*
 * Shows the signed-in user's profile page and sends taps on its rows to other screens. Each
 * onResume asks the presenter for member data and VIP status. The MineContract.mineView callbacks
 * onMemberSuccess and onChargeVip keep the results in userBean and changeVIPBean, and
 * onMemberSuccess also fills in the name, avatar, counts, verification label and VIP badge.
 * onClick reads those two fields, so until they arrive the share and info rows only show a toast
 * and the join row does nothing. The views and the click handler are wired through ButterKnife by
 * the matching binding class.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseFragment;
import com.talnobex.cn.bean.ChangeVIPBean;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.MineContract;
import com.talnobex.cn.businessmodel.mine.AccountSetActivity;
import com.talnobex.cn.businessmodel.mine.HelpActivity;
import com.talnobex.cn.businessmodel.mine.JiaruhuiyuanActivity;
import com.talnobex.cn.businessmodel.mine.LabaTuisongActivity;
import com.talnobex.cn.businessmodel.mine.MyAttentionListActivity;
import com.talnobex.cn.businessmodel.mine.MyInfoActivity;
import com.talnobex.cn.businessmodel.mine.MyRenzhengActivity;
import com.talnobex.cn.businessmodel.mine.ShareActivity;
import com.talnobex.cn.businessmodel.presenter.MinePresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.utils.MyToast;
import com.talnobex.cn.view.CircleImageView;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.mineView{

    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.my_renzheng_lv)
    LinearLayout myRenzhengLv;
    @BindView(R.id.jiaruhuiyuan_lv)
    LinearLayout jiaruhuiyuanLv;
    @BindView(R.id.labatuisong_lv)
    LinearLayout labatuisongLv;
    @BindView(R.id.help_lv)
    LinearLayout helpLv;
    @BindView(R.id.set_lv)
    LinearLayout setLv;
    @BindView(R.id.guanzhu_num_tv)
    TextView guanzhuNumTv;
    @BindView(R.id.fensi_num_tv)
    TextView fensiNumTv;
    @BindView(R.id.renzheng_tv)
    TextView renzhengTv;

    @BindView(R.id.vip_img)
    ImageView vipImg;

    /**
     * Holds the last member data received. It is null until the first onMemberSuccess, and this
     * class only replaces it after that, never clears it.
     */
    UserBean userBean;
    /**
     * Holds the last VIP status from onChargeVip. Only the jiaruhuiyuan row reads it; the badge
     * uses UserBean's own is_vip instead.
     */
    ChangeVIPBean changeVIPBean;

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the page is refreshed each time it comes back to
        // the foreground, not only on first creation.
        mPresenter.onGetMember();
        mPresenter.onChargeVip();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected MinePresenter onCreatePresenter() {
        return new MinePresenter(mContext);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Every id listed here needs a case in the switch below; a listed id with no case is received
     * but does nothing.
     */
    @OnClick({R.id.vip_details_tv,R.id.info_rl,R.id.my_renzheng_lv,R.id.jiaruhuiyuan_lv,R.id.labatuisong_lv,R.id.attention_lv,R.id.fans_lv,R.id.help_lv
    ,R.id.set_lv})
    public void  onClick(View view){
        switch (view.getId()){
            case R.id.vip_details_tv:
                if(userBean!=null)
                {
                    Intent intent = new Intent(mContext,ShareActivity.class);
                    // ShareActivity gets the user's invitation code under the "code" extra, which
                    // is why this row needs member data first.
                    intent.putExtra("code",userBean.getMy_invitation_code());
                    startActivity(intent);
                }else {
                    MyToast.s("暂未获取到用户信息");
                }
                break;
            case R.id.info_rl:
                if(userBean!=null)
                {
                    Intent intent1 = new Intent(mContext,MyInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole UserBean is passed as a Parcelable under the key "userbean", and
                    // MyInfoActivity has to read it back with that same key.
                    bundle.putParcelable("userbean",userBean);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }else {
                    MyToast.s("暂未获取到用户信息");
                }
                break;
            case R.id.attention_lv:
                Intent attentionI = new Intent(mContext, MyAttentionListActivity.class);
                // The attention and fans rows open the same list screen and differ only by the
                // extra: flag 0 for attention_lv, flag 1 for fans_lv.
                attentionI.putExtra("flag",0);
                startActivity(attentionI);
                break;
            case R.id.fans_lv:
                Intent intent2 = new Intent(mContext, MyAttentionListActivity.class);
                intent2.putExtra("flag",1);
                startActivity(intent2);
                break;
            case R.id.my_renzheng_lv:
                startActivity(new Intent(mContext, MyRenzhengActivity.class));
                break;
            case R.id.jiaruhuiyuan_lv:
                // With no VIP status yet, or an is_vip other than 0 or 1, the tap is silently
                // ignored. A value of 0 opens the join screen, and 1 shows a toast saying the user
                // is already VIP.
                if(changeVIPBean!=null)
                {
                    if(changeVIPBean.getIs_vip()==0)
                    {
                        startActivity(new Intent(mContext, JiaruhuiyuanActivity.class));
                    }else if(changeVIPBean.getIs_vip()==1){
                        MyToast.s("您已是VIP");
                    }
                }
                break;
            case R.id.labatuisong_lv:
                startActivity(new Intent(mContext, LabaTuisongActivity.class));
                break;
            case R.id.help_lv:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.set_lv:
                startActivity(new Intent(mContext, AccountSetActivity.class));
                break;
        }
    }

    @Override
    public void onMemberSuccess(UserBean bean) {
        this.userBean = bean;
        CommonUtils.setUserData(bean);
        userName.setText(bean.getMember_name());
        // When the picture value fails CheckUtils.checkStringNoNull, the loader is skipped and
        // photoImg keeps whatever image it showed before.
        if(CheckUtils.checkStringNoNull(bean.getPic())){
            ImageManager.getInstance().loadImage(mContext,bean.getPic(),photoImg);
        }
        // Appending "" turns the count into text; passing a bare int to setText would be read as a
        // string resource id instead.
        guanzhuNumTv.setText(bean.getAttention_num()+"");//关注人数
        fensiNumTv.setText(bean.getFans_num()+"");//粉丝人数
        // The user counts as verified only when both the real name and the ID card pass the check.
        // With only one of them present, the label still reads unverified on the gray background.
        if(CheckUtils.checkStringNoNull(bean.getReal_name())&& CheckUtils.checkStringNoNull(bean.getId_card()))
        {
            //已认证
            renzhengTv.setText("已实名认证");
            renzhengTv.setBackgroundResource(R.drawable.shape_right_button_bg);
        }else{
            //未认证
            renzhengTv.setText("未实名认证");
            renzhengTv.setBackgroundResource(R.drawable.shape_my_gray_bg);
        }

        // Only an is_vip of exactly 0 hides the badge; any other value, for example 1 or 2, shows
        // it.
        if(bean.getIs_vip()==0)
        {
            vipImg.setVisibility(View.GONE);
        }else{
            vipImg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onChargeVip(ChangeVIPBean bean) {
        this.changeVIPBean = bean;
    }

    /**
     * A failure leaves the stored beans and all views exactly as they were.
     */
    @Override
    public void onFail() {

    }
}
