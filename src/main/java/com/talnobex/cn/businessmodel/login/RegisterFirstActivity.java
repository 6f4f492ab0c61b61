/*
 * Runs the first registration screen, which takes a phone number, a password, an optional invite
 * code, an SMS code and agreement consent. Getting a code takes two presenter round trips. The
 * click asks the presenter to check the number, onCheckMobileSuccess then requests the code, and
 * onGetCodeSuccess stores the returned key and starts a 120-second resend countdown. Submit needs
 * that key plus the typed fields, then shows a progress dialog and calls onRegister. onSuccess or
 * onFail closes the dialog, and success saves the user and opens RegisterInfoActivity.
 */
package com.talnobex.cn.businessmodel.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.RegisterFirstContract;
import com.talnobex.cn.businessmodel.mine.AboutMeActivity;
import com.talnobex.cn.businessmodel.presenter.RegisterFirstPresenter;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

public class RegisterFirstActivity extends BaseActivity<RegisterFirstPresenter> implements RegisterFirstContract.registerFirstView {


    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.pass_et)
    EditText passEt;
    @BindView(R.id.yqm_et)
    EditText yqmEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_btn_tv)
    TextView codeBtnTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.check_img)
    ImageView checkImg;
    /**
     * Agreement consent. It starts unticked, each check_lv click flips it, and it must be true
     * before submit goes ahead.
     */
    boolean check = false;
    /**
     * Key returned with the SMS code. It stays null until onGetCodeSuccess, so submit is refused
     * until a code has been sent.
     */
    private String codeKey;
    /**
     * Progress dialog. It is null until the first submit creates it, which is why the callbacks
     * check it before dismissing.
     */
    ZLoadingDialog dialog;


    @Override
    protected RegisterFirstPresenter onCreatePresenter() {
        return new RegisterFirstPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register_first;
    }

    @Override
    protected void initViews() {


    }

    /**
     * Resend countdown, created on each code request and kept so that onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.back_img, R.id.check_lv, R.id.code_btn_tv, R.id.submit_btn, R.id.xieyi_tv, R.id.yszc_tv})
    public void onClick(View view) {
        // Read once for every branch; only the code and submit branches use it.
        String mobile = mobileEt.getText().toString();
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.code_btn_tv://获取验证码
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s("请输入手机号");
                    return;
                }

                // Only the check is sent here. The code itself is requested from
                // onCheckMobileSuccess once the presenter calls back.
                mPresenter.onCheckMobile(mobile);//先检查手机号是否注册
                break;

            case R.id.check_lv://同意协议
                check = !check;
                if (check) {
                    checkImg.setImageResource(R.mipmap.login_check_true);
                } else {
                    checkImg.setImageResource(R.mipmap.login_check_false);

                }
                break;

            case R.id.submit_btn://提交
                // Checks run in this order: code key, phone, password, SMS code, consent. The
                // first failure toasts and returns. The invite code is never checked, so it may be
                // empty.
                if (!CheckUtils.checkStringNoNull(codeKey)) {
                    MyToast.s("请先发送验证码");
                    return;
                }

                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s("请输入手机号");
                    return;
                }
                String password = passEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(password)) {
                    MyToast.s("请设置密码");
                    return;
                }
                String inviteCode = yqmEt.getText().toString();
                String smsCode = codeEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(smsCode)) {
                    MyToast.s("请输入验证码");
                    return;
                }
                if (!check) {
                    MyToast.s("请先阅读用户协议和隐私政策");
                    return;
                }

                dialog = CommonUtils.getDialog(mContext, "正在提交");
                mPresenter.onRegister(mobile, codeKey, smsCode, password, inviteCode);
                break;

            case R.id.xieyi_tv://用户协议
                Intent intent = new Intent(mContext, AboutMeActivity.class);
                // Opens the agreement page by handing a news id and a title to AboutMeActivity.
                intent.putExtra("news_id", 5);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.yszc_tv:
                Intent intent1 = new Intent(mContext, ServiceAgreementActivity.class);
                intent1.putExtra("title", "隐私政策");
                // The privacy page loads a fixed URL taken from UrlAddress.
                intent1.putExtra("url", UrlAddress.YINSIZHENGCE);
                mContext.startActivity(intent1);
                break;


        }

    }


    @Override
    public void onSuccess(UserBean bean) {
        if (dialog != null) {
            dialog.dismiss();
        }
        CommonUtils.setUserData(bean);
        // Finishes before starting the next screen, so back from RegisterInfoActivity does not
        // return here. No extras are passed, so that screen starts from a fresh UserBean.
        finish();
        startActivity(new Intent(mContext, RegisterInfoActivity.class));
    }

    @Override
    public void onGetCodeSuccess(String codeKey) {
        this.codeKey = codeKey;
        // Runs 120000 ms in total with a tick every 1000 ms. The label shows whole seconds left,
        // so 45300 ms remaining displays as 45.
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(final long millisUntilFinished) {
                // onDestroy cancels the timer; the null checks guard the unbound views as well.
                if (codeBtnTv != null) {
                    codeBtnTv.setText(millisUntilFinished / 1000 + "后再发送");
                    // Clicks on the label stay disabled for the whole countdown and are turned
                    // back on in onFinish.
                    codeBtnTv.setClickable(false);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }

            }

            public void onFinish() {
                if (codeBtnTv != null) {
                    codeBtnTv.setText("获取验证码");
                    codeBtnTv.setClickable(true);
                    // onTick greys the text; the layout's colour comes back with the button.
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);

                }
            }
        }.start();

    }

    @Override
    public void onCheckMobileSuccess() {//手机号检查通过

        // Reads the field again rather than reusing the checked value, so the code goes to
        // whatever number the field holds now.
        String mobile = mobileEt.getText().toString();
        mPresenter.onGetCode(mobile);
    }

    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
