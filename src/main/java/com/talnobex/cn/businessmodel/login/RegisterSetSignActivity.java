/*
 * Lets the user type a personal signature and hands it back to the activity that started this one
 * for a result. Submitting non-empty text puts it under "signCon" in the result extras, sets
 * RESULT_OK and finishes. Empty text only shows a toast and keeps the screen open.
 */
package com.talnobex.cn.businessmodel.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BasePresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.MyToast;

public class RegisterSetSignActivity extends BaseActivity {


    @BindView(R.id.sign_et)
    EditText signEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register_set_sign;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "个性签名");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is created; all of the work happens in onClick.
        return null;
    }


    @OnClick(R.id.submit_btn)
    public void onClick() {
        String sign = signEt.getText().toString();
        if (CheckUtils.checkStringNoNull(sign)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The String goes in through putSerializable under the key signCon.
            bundle.putSerializable("signCon", sign);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            MyToast.s("请输入个性签名");
        }
    }


}
