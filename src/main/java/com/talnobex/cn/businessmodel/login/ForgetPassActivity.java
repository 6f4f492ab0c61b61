/*
 * Resets a forgotten password in two steps. The code button sends the phone number to the
 * presenter, and when the presenter reports success through onGetCodeSuccess, the returned key is
 * stored and a two-minute countdown locks the button. Submit then checks the form locally and
 * passes the phone, both passwords, the stored key and the typed code to the presenter's onUpdate.
 * The presenter answers through onSuccess, which closes the screen, or onFail, which only
 * dismisses the progress dialog.
 */
package com.talnobex.cn.businessmodel.login;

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
import com.talnobex.cn.businessmodel.contract.ForgetPassContract;
import com.talnobex.cn.businessmodel.presenter.ForgetPassPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

public class ForgetPassActivity extends BaseActivity<ForgetPassPresenter> implements ForgetPassContract.forgetView {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.new_pass_et)
    EditText newPassEt;
    @BindView(R.id.new_pass2_et)
    EditText newPass2Et;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_btn_tv)
    TextView codeBtnTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Key returned by the code request. It stays null until onGetCodeSuccess runs, and submit
     * refuses to proceed while it is empty, so the code must be requested before the form can be
     * sent.
     */
    private String codeKey;
    CountDownTimer countDownTimer;
    /**
     * Progress dialog shown only on the submit path and dismissed by onSuccess or onFail.
     */
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected ForgetPassPresenter onCreatePresenter() {
        return new ForgetPassPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back_img, R.id.code_btn_tv, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.code_btn_tv:
                String mobile = mobileEt.getText().toString();
                // An empty phone number stops here with a toast, so no code request is made.
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s("请输入手机号");
                    return;
                }
                mPresenter.onGetCode(mobile);
                break;
            case R.id.submit_btn:
                String newPass = newPassEt.getText().toString();
                String newPass2 = newPass2Et.getText().toString();
                String code = codeEt.getText().toString();
                String mobile1 = mobileEt.getText().toString();
                // The checks run in a fixed order, and the first failure shows its toast and
                // returns before any dialog or request. For example, a form whose two passwords
                // differ stops at the equality check even if the code field is also empty.
                if (!CheckUtils.checkStringNoNull(mobile1)) {
                    MyToast.s("请输入手机号");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(codeKey)) {
                    MyToast.s("请先发送验证码");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(newPass)) {
                    MyToast.s("请输入密码");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(newPass2)) {
                    MyToast.s("请再次输入密码");
                    return;
                }
                if (!newPass.equals(newPass2)) {
                    MyToast.s("两次输入的密码不一致");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(code)) {
                    MyToast.s("请输入验证码");
                    return;
                }
                // The dialog must exist before the request starts so the presenter's callback has
                // something to dismiss.
                dialog = CommonUtils.getDialog(mContext, "正在提交");
                mPresenter.onUpdate(mobile1, newPass, newPass2, codeKey, code);
                break;
        }
    }

    @Override
    public void onSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s("修改成功");
        finish();
    }

    @Override
    public void onGetCodeSuccess(String codeKey) {
        this.codeKey = codeKey;
        // Each successful code request builds and starts a new timer stored in this field, which
        // onDestroy cancels.
        countDownTimer = new CountDownTimer(120000, 1000) {
            //120000为总时长，1000 为间隔时间
            @Override
            public void onTick(long millisUntilFinished) {
                // onDestroy cancels the timer; this guards the unbound views as well.
                if (codeBtnTv != null) {
                    // Integer division truncates to whole seconds, so 59500 ms remaining shows as
                    // 59.
                    codeBtnTv.setText((millisUntilFinished / 1000) + "后再发送");
                    // Making the button unclickable keeps it from sending another code request
                    // while the countdown runs.
                    codeBtnTv.setClickable(false);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                if (codeBtnTv != null) {
                    // Restores the label, clickability and colour, and sets the border background
                    // so a new code can be requested.
                    codeBtnTv.setText("获取验证码");
                    codeBtnTv.setClickable(true);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);
                }
            }
        };
        countDownTimer.start();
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
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
