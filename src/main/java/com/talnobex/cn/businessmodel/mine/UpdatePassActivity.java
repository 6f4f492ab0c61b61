/*
 * Changes the signed-in user's password using a verification code. The phone number is read from
 * shared preferences under "mobile" on every click. The code button asks the presenter for a code,
 * and onGetCodeSuccess stores the returned key and starts a 120-second countdown that disables the
 * button. Submit validates the inputs, shows a loading dialog and sends the phone, both passwords,
 * the key and the typed code to the presenter, whose onSuccess and onFail callbacks dismiss that
 * dialog.
 */
package com.talnobex.cn.businessmodel.mine;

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
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.businessmodel.contract.UpdatePassContract;
import com.talnobex.cn.businessmodel.presenter.UpdatePassPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

public class UpdatePassActivity extends BaseActivity<UpdatePassPresenter> implements UpdatePassContract.updatePassView {


    @BindView(R.id.back_img)
    ImageView backImg;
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
     * Key returned by a successful code request; submit is refused until it is set, and it is sent
     * together with the typed code.
     */
    private String codeKey;

    /**
     * Created on each submit just before the request is made, and dismissed by whichever presenter
     * callback arrives.
     */
    ZLoadingDialog dialog;
    CountDownTimer countDownTimer;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_pass;
    }

    @Override
    protected UpdatePassPresenter onCreatePresenter() {
        return new UpdatePassPresenter(mContext);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.back_img, R.id.code_btn_tv, R.id.submit_btn})
    public void onClick(View view) {
        // If no "mobile" value is stored, this is an empty string and is passed to the presenter
        // as is.
        String phone = BaseApplication.mSharedPrefConfigUtil.getString("mobile", "");
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.code_btn_tv:
                mPresenter.onGetCode(phone);
                break;
            case R.id.submit_btn:

                String newPass = newPassEt.getText().toString();
                String newPass2 = newPass2Et.getText().toString();
                String code = codeEt.getText().toString();
                // Checks run in a fixed order: the key, the first password, the repeated password,
                // whether they match, then the code. The first failure shows a toast and returns
                // before any dialog exists, so inputs "abc" and "abd" stop at the mismatch toast.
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
                dialog = CommonUtils.getDialog(mContext, "正在提交");
                mPresenter.onUpdate(phone, newPass, newPass2, codeKey, code);
                break;

        }
    }

    @Override
    public void onSuccess() {
        if(dialog!=null){
            dialog.dismiss();
        }
        MyToast.s("修改成功");
        finish();
    }

    @Override
    public void onGetCodeSuccess(String key) {
        // Overwritten on every successful request, so submit always sends the most recent key.
        codeKey = key;
        // Runs for 120000 ms with a tick every 1000 ms, and the label shows whole seconds by
        // integer division, so 45300 ms remaining shows 45.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view field can be null once the bindings are cleared, so the timer skips UI
                // work in that case.
                if (codeBtnTv != null) {
                    codeBtnTv.setText(millisUntilFinished / 1000 + "后再发送");
                    codeBtnTv.setClickable(false);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                if (codeBtnTv != null) {
                    codeBtnTv.setText("获取验证码");
                    codeBtnTv.setClickable(true);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color4));
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);
                }
            }
        }.start();
    }

    @Override
    public void onFail() {
        if(dialog!=null){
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
