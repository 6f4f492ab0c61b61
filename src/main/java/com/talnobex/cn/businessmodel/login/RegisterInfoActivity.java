/*
 * Collects an avatar, a display name and a sex as a registration step, prefilling them when a
 * UserBean arrives in the intent. Tapping the photo area asks for storage and camera permissions,
 * then opens a single-image picker with camera capture; the picked local path is previewed and
 * kept in picStr. When a new image was picked, submit uploads it first, and onUpdateImgSuccess
 * stores the returned URL and then sends the profile. Otherwise the existing picture URL is sent
 * directly. On profile success the login flag is saved, the user is stored and RegisterTwoActivity
 * opens with the bean and the incoming infoFlag.
 */
package com.talnobex.cn.businessmodel.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.RegisterInfoBean;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.contract.RegisterTwoContract;
import com.talnobex.cn.businessmodel.presenter.RegisterTwoPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.GlideEngine;
import com.talnobex.cn.utils.ImageManager;
import com.talnobex.cn.utils.MyToast;
import com.talnobex.cn.view.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RegisterInfoActivity extends BaseActivity<RegisterTwoPresenter> implements RegisterTwoContract.registerTwoView {


    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.member_name_et)
    EditText nameEt;
    @BindView(R.id.man_img)
    ImageView manImg;
    @BindView(R.id.man_lv)
    LinearLayout manLv;
    @BindView(R.id.woman_img)
    ImageView womanImg;
    @BindView(R.id.woman_lv)
    LinearLayout womanLv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Not null after initViews: it holds either the bean from the intent or a fresh one, and
     * submit reads and writes it.
     */
    UserBean userBean;
    /**
     * Local path of a newly picked image. When it is non-empty, submit uploads it before sending
     * the profile.
     */
    private String picStr;//图片路径
    /**
     * Taken from the intent and handed on unchanged to RegisterTwoActivity.
     */
    private String infoFlag;

    ZLoadingDialog dialog;

    /**
     * -1 means no choice; submit refuses it.
     */
    private int sex = -1;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "");
        // Both extras are optional; RegisterFirstActivity starts this screen without them.
        userBean = getIntent().getParcelableExtra("userbean");
        infoFlag = getIntent().getStringExtra("infoFlag");
        if (userBean != null) {
            nameEt.setText(userBean.getMember_name());
            ImageManager.getInstance().loadImage(mContext, userBean.getPic(), photoImg);
            // Only the value "1" selects the man icon with sex 1. Any other value selects sex 2,
            // so a prefilled bean always has a choice made.
            if (userBean.getSex().equals("1")) {
                sex = 1;
                manImg.setImageResource(R.mipmap.reg_man_select);
                womanImg.setImageResource(R.mipmap.reg_woman);
            } else {
                sex = 2;
                womanImg.setImageResource(R.mipmap.reg_woman_select);
                manImg.setImageResource(R.mipmap.reg_man);
            }
        } else {
            // With no incoming bean the screen starts blank, and sex stays -1 until the user taps
            // an option.
            userBean = new UserBean();
        }


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected RegisterTwoPresenter onCreatePresenter() {
        return new RegisterTwoPresenter(mContext);
    }


    @OnClick({R.id.photo_rl, R.id.woman_lv, R.id.man_lv, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_rl:
                getPermission();
                break;
            case R.id.woman_lv:
                // The woman option is 2 and the man option is 1. Each tap also swaps both icons.
                sex = 2;
                womanImg.setImageResource(R.mipmap.reg_woman_select);
                manImg.setImageResource(R.mipmap.reg_man);
                break;
            case R.id.man_lv:
                sex = 1;
                manImg.setImageResource(R.mipmap.reg_man_select);
                womanImg.setImageResource(R.mipmap.reg_woman);
                break;
            case R.id.submit_btn:
                // An avatar is required, but either a newly picked path or a picture already on
                // the bean satisfies it. Name and then sex are checked next, and each failure
                // toasts and returns.
                if (!CheckUtils.checkStringNoNull(picStr) && !CheckUtils.checkStringNoNull(userBean.getPic())) {
                    MyToast.s("请选择头像");
                    return;
                }
                String name = nameEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s("请输入名称");
                    return;
                }
                if (sex == -1) {
                    MyToast.s("请选择性别");
                    return;
                }
                // Only the name goes onto the bean here. The picture is set after upload, and sex
                // is passed to the presenter separately.
                userBean.setMember_name(name);
                if (CheckUtils.checkStringNoNull(picStr)) {
                    // The upload call takes a list, which here holds just the one picked path.
                    List<String> list = new ArrayList<>();
                    list.add(picStr);
                    dialog = CommonUtils.getDialog(mContext, "正在提交");
                    // The profile is not sent here; onUpdateImgSuccess sends it once the upload
                    // returns a URL.
                    mPresenter.onUpdateImg(list);

                } else {
                    dialog = CommonUtils.getDialog(mContext, "正在提交");
                    mPresenter.onBaseSubmitData(userBean.getPic(), name, sex);
                }

                break;
        }


    }


    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(RegisterInfoActivity.this);
        // RxPermissions emits one Boolean for the whole request, true only when all three
        // permissions are granted. Any denial shows the toast, and the picker does not open.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {

                    pickImage();

                } else {
                    Toast.makeText(RegisterInfoActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    void pickImage() {


        // Images only, at most one selected, with camera capture through the given FileProvider
        // authority. Request code 1 must match the check in onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.talnobex.cn.photoProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(1);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave picStr and the preview unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {// 结果码-1就是OK

            final List<String> path = Matisse.obtainPathResult(data); // 图片的地址
            // With maxSelectable(1), the first path is the only one.
            picStr = path.get(0);
            ImageManager.getInstance().loadImage(mContext, path.get(0), photoImg);


        }
    }

    @Override
    public void onSuccess(RegisterInfoBean bean) {

    }

    @Override
    public void onSubmitSuccess(UserBean bean) {

    }

    @Override
    public void onBaseSubmitSuccess(UserBean bean) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The login flag is set and committed only here, after the profile has been accepted.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("IS_LOGIN", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
        CommonUtils.setUserData(bean);
        // Finishes first, so back from the next screen skips this one. The bean returned to this
        // callback, not the local one, is passed on.
        finish();
        Intent intent = new Intent(mContext, RegisterTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("userbean", bean);
        bundle.putString("infoFlag", infoFlag);
        intent.putExtras(bundle);
        startActivity(intent);


    }

    @Override
    public void onUpdateImgSuccess(String url) {
        userBean.setPic(url);//将头像路径放到userBean
        // Reads the name from the field again, so edits made during the upload are what get sent.
        String name = nameEt.getText().toString();
        mPresenter.onBaseSubmitData(userBean.getPic(), name, sex);
    }

    @Override
    public void onUpdateAlbumSuccess(String picUrl, int position) {

    }

    @Override
    public void onFail() {
        // Only closes the dialog. picStr and the inputs stay as they are, so submitting again
        // takes the same path.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
