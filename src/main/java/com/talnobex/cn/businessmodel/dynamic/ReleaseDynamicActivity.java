/*
 * Lets the user write a post, attach up to eight images and publish it to a tribe. listImg backs
 * the image grid and holds the picked file paths plus a trailing "add" entry whenever there is
 * room for more. The grid's click handlers, the permission request, the Matisse picker and
 * onActivityResult all edit that one list. Publishing either sends the text straight to the
 * presenter, or first uploads every image. In that case it collects the returned strings in
 * onUpdateImgSuccess at their indexes and sends them joined with "|", in the order picked, once
 * every upload has answered. onSuccess and onFail close the progress dialog that the publish step
 * opened.
 */
package com.talnobex.cn.businessmodel.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.MyAlbumImageAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.eventbus.DynamicEventbus;
import com.talnobex.cn.businessmodel.contract.DynamicAddContract;
import com.talnobex.cn.businessmodel.presenter.DynamicAddPresenter;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.GlideEngine;
import com.talnobex.cn.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态UI
 */
public class ReleaseDynamicActivity extends BaseActivity<DynamicAddPresenter> implements DynamicAddContract.dynamicAddView {
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.ablum_rlv)
    RecyclerView albumRlv;
    @BindView(R.id.title_tv)
    EditText titleEt;
    /**
     * Grid items: chosen image paths in pick order, followed by the "add" tile whenever fewer than
     * maxSize paths are held, so the list never shows more than maxSize entries.
     */
    List<String> listImg = new ArrayList<>();
    MyAlbumImageAdapter myAlbumImageAdapter;
    //添加、发布 图片的最大张数
    int maxSize = 8;
    /**
     * Progress dialog opened by onClick; it stays null until the first publish attempt, which is
     * why onSuccess and onFail check it before dismissing.
     */
    ZLoadingDialog dialog;
    /**
     * Upload results kept at their indexes by onUpdateImgSuccess; onClick makes a new array for
     * each publish attempt.
     */
    String[] uploaded;
    /**
     * Target tribe taken from the "tribe_id" extra that SubjectDetailsActivity puts; 0 when the
     * extra is absent, and sent to the presenter as a decimal string.
     */
    private int tribe_id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "发布动态", true, "发布");
        tribe_id = getIntent().getIntExtra("tribe_id", 0);
        rightText.setBackgroundResource(R.mipmap.icon_home_btn_bg);
        // Starting with only the "add" tile makes an empty grid show a single button.
        listImg.add("add");
        albumRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        myAlbumImageAdapter = new MyAlbumImageAdapter(listImg, mContext);
        albumRlv.setAdapter(myAlbumImageAdapter);
        myAlbumImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A full grid of eight paths has no "add" tile, so deleting one frees a slot and
                // the tile is appended again (8 paths become 7 paths + "add"). When the eight
                // entries are seven paths plus "add", or the list is shorter, only the tapped
                // entry is removed.
                if (view.getId() == R.id.delete_img) {
                    if (listImg.size() == maxSize) {
                        boolean isAdd = false;
                        for (String str : listImg) {
                            if (str.equals("add")) isAdd = true;
                        }
                        if (!isAdd) {
                            listImg.remove(position);
                            listImg.add("add");
                        } else {
                            listImg.remove(position);
                        }
                    } else {
                        listImg.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        myAlbumImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the "add" tile goes through the permission request before the picker can
                // open.
                if (listImg.get(position).equals("add")) {
                    getPermission();
                } else {
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < listImg.size(); i++) {
                        if (!listImg.get(i).equals("add"))
                            imgList.add(listImg.get(i));
                    }
                }
            }
        });
    }

    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean here that is true only when all three permissions
        // are granted; storage and camera are both asked for because the picker allows taking a
        // photo.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            pickImage();
                        } else {
                            Toast.makeText(ReleaseDynamicActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    void pickImage() {
        // Free slots left: the "add" tile takes one entry, so 3 paths plus "add" (size 4) allow 8
        // + 1 − 4 = 5 more picks, for 8 in total. This method is only reached from the "add" tile,
        // so the tile is always counted here.
        int maxSelectable = maxSize + 1 - listImg.size();
        Matisse.from(this)
                // 选择 mime 的类型
                .choose(MimeType.ofImage(), false)
                .countable(true)
                // 剩余可选择的数量
                .maxSelectable(maxSelectable)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.talnobex.cn.photoProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                // 对外界View的缩放比例
                .thumbnailScale(0.85f)
                // 加载方式
                .imageEngine(new GlideEngine())
                // 请求码
                .forResult(REQUEST_CODE_CHOOSE);
    }


    /**
     * Ties the forResult call in pickImage to the check in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The "add" tile is taken out first so that new paths land after the existing ones,
            // and it is added back only if room remains. For example, 5 paths plus 3 picked gives
            // 8, so no tile is added.
            List<String> list = Matisse.obtainPathResult(data);
            for (int i = 0; i < listImg.size(); i++) {
                String path = listImg.get(i);
                if (path.equals("add")) {
                    listImg.remove(i);
                }
            }
            listImg.addAll(list);
            if (listImg.size() < maxSize) {
                listImg.add("add");
            }
            myAlbumImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected DynamicAddPresenter onCreatePresenter() {
        return new DynamicAddPresenter(mContext);
    }

    @OnClick(R.id.right_text)
    public void onClick() {
        String detailsStr = titleEt.getText().toString();
        // Clearing imgList drops paths left over from an earlier attempt.
        imgList.clear();
        for (int i = 0; i < listImg.size(); i++) {
            if (!listImg.get(i).equals("add"))
                imgList.add(listImg.get(i));
        }
        // With images attached, each path goes to onUpdateImg along with its index, and the post
        // itself is sent later from onUpdateImgSuccess; the text is not checked in this branch.
        if (imgList.size() > 0) {
            dialog = CommonUtils.getDialog(mContext, "正在提交");
            uploaded = new String[imgList.size()];
            for (int i = 0; i < imgList.size(); i++) {
                mPresenter.onUpdateImg(imgList.get(i), i);
            }
        } else {
            // A text-only post is sent only if CheckUtils.checkStringNoNull accepts the text;
            // otherwise a toast is shown and nothing is submitted.
            if (!CheckUtils.checkStringNoNull(detailsStr)) {
                MyToast.s("请输入内容");
                return;
            }
            // The member id read from shared preferences falls back to "" when it has never been
            // stored.
            String member_id = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
            dialog = CommonUtils.getDialog(mContext, "正在提交");
            mPresenter.add(detailsStr, "", member_id, tribe_id + "");
        }

    }

    List<String> imgList = new ArrayList<>();

    @Override
    public void onSuccess() {
        if (null != dialog) dialog.dismiss();
        MyToast.s("发布成功");
        // Any EventBus subscriber for DynamicEventbus receives this before the screen closes.
        EventBus.getDefault().post(new DynamicEventbus(true));
        finish();
    }

    @Override
    public void onUpdateImgSuccess(String str, int position) {
        // Each answer is kept at its index; once every upload has answered, the post is
        // submitted. If the uploads of the images picked first to last return a, b and c, in any
        // order, the image argument is "a|b|c".
        uploaded[position] = str;
        if (!Arrays.asList(uploaded).contains(null)) {
            String detailsStr = titleEt.getText().toString();
            String member_id = BaseApplication.mSharedPrefConfigUtil.getString("member_id", "");
            mPresenter.add(detailsStr, TextUtils.join("|", uploaded), member_id, tribe_id + "");
        }
    }

    @Override
    public void onFail() {
        MyToast.s("发布失败");
        if (null != dialog) dialog.dismiss();
    }
}
