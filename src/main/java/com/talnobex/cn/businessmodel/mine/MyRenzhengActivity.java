/*
 * A real-name verification form: the user enters a name and an ID number, and submit checks that
 * both are filled, shows a loading dialog and asks the presenter to send them. onSuccess closes
 * the dialog, shows a confirmation and finishes the screen. onFail only closes the dialog, leaving
 * the form open with its input so the user can retry.
 */
package com.talnobex.cn.businessmodel.mine;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.businessmodel.contract.MyRenzhengContract;
import com.talnobex.cn.businessmodel.presenter.MyRenzhengPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

//认证中心
public class MyRenzhengActivity extends BaseActivity<MyRenzhengPresenter> implements MyRenzhengContract.myRenzhengView {
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.idcard_et)
    EditText idcardEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Null until the first submit and replaced on each one, which is why both callbacks check for
     * null before dismissing.
     */
    ZLoadingDialog dialog;

    @Override
    protected void loadData() {

    }

    @Override
    protected MyRenzhengPresenter onCreatePresenter() {
        return new MyRenzhengPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_renzheng;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "认证中心");
    }

    @Override
    public void onSuccess() {
        //完成
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s("提交成功");
        finish();
    }

    @Override
    public void onFail() {
        // No message is shown here and the screen stays open, so the entered values remain for
        // another attempt.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.submit_btn)
    public void onClick() {
        String name = nameEt.getText().toString();
        String idcard = idcardEt.getText().toString();
        // The checks stop at the first empty field, so only one prompt is shown per tap and no
        // request is sent.
        if (!CheckUtils.checkStringNoNull(name)) {
            MyToast.s("请填写真实姓名");
            return;
        }

        if (!CheckUtils.checkStringNoNull(idcard)) {
            MyToast.s("请填写身份证号码");
            return;
        }
        // Created before the request starts, so a callback arriving afterwards finds a dialog to
        // dismiss.
        dialog = CommonUtils.getDialog(mContext, "正在提交");
        mPresenter.onRenzheng(name, idcard);
    }
}
