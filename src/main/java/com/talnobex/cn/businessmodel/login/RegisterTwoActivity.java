/*
 * Collects a user's profile on the second registration screen and submits it through the
 * presenter: a signature, birthday, height, weight, hometown, contacts, several single-choice
 * answers, tags, interests, occupation and up to five photos. On start it prefills the screen from
 * a UserBean passed in the intent, and onSuccess copies the option lists into the picker lists.
 * Pickers and dialogs write each choice into a label, and height, weight, province and city also
 * into fields; the submit tap checks the labels, copies them into userBean, then either submits at
 * once or first uploads each local photo. Upload callbacks fill albumUrls by index, and the last
 * answer triggers the submit; onSubmitSuccess then finishes or logs in and opens MainActivity.
 * Province and city data are parsed once from an asset file on a worker thread and handed back
 * through mHandler.
 */
package com.talnobex.cn.businessmodel.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.MyAlbumImageAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.JsonBean;
import com.talnobex.cn.bean.RegisterInfoBean;
import com.talnobex.cn.bean.RegisterLikeBean;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.contract.RegisterTwoContract;
import com.talnobex.cn.businessmodel.presenter.RegisterTwoPresenter;
import com.talnobex.cn.popupwindow.RegisterLikeDialog;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.DateUtils;
import com.talnobex.cn.utils.GetJsonDataUtil;
import com.talnobex.cn.utils.GlideEngine;
import com.talnobex.cn.utils.MyToast;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * 注册第2页
 */
public class RegisterTwoActivity extends BaseActivity<RegisterTwoPresenter> implements RegisterTwoContract.registerTwoView {
    @BindView(R.id.gxqm_rl)
    RelativeLayout gxqmRl;
    @BindView(R.id.birthday_rl)
    RelativeLayout birthdayRl;
    @BindView(R.id.height_rl)
    RelativeLayout heightRl;
    @BindView(R.id.weight_rl)
    RelativeLayout weightRl;
    @BindView(R.id.jiguan_rl)
    RelativeLayout jiguanRl;
    @BindView(R.id.mylike_rl)
    RelativeLayout mylikeRl;
    @BindView(R.id.biaoqian_rl)
    RelativeLayout biaoqianRl;
    @BindView(R.id.zhiye_rl)
    RelativeLayout zhiyeRl;
    @BindView(R.id.xbqx_rl)
    RelativeLayout xbqxRl;
    @BindView(R.id.hhtj_rl)
    RelativeLayout hhtjRl;
    @BindView(R.id.sflz_rl)
    RelativeLayout sflzRl;
    @BindView(R.id.sfyxh_rl)
    RelativeLayout sfyxhRl;
    @BindView(R.id.xueli_rl)
    RelativeLayout xueliRl;
    @BindView(R.id.ganqing_rl)
    RelativeLayout ganqingRl;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Value labels: their text is what the user sees and also what the submit branch reads back,
     * checks and sends, except height, weight and hometown, whose sent values come from fields.
     */
    @BindView(R.id.sflz_con_tv)
    TextView sflzConTv;
    @BindView(R.id.sfyxl_tv)
    TextView sfyxlTv;
    @BindView(R.id.xbqx_con_tv)
    TextView xbqxConTv;
    @BindView(R.id.mylike_con_tv)
    TextView mylikeConTv;
    @BindView(R.id.biaoqian_con_tv)
    TextView biaoqianConTv;
    @BindView(R.id.zhiye_con_tv)
    TextView zhiyeConTv;
    @BindView(R.id.hhtj_con_tv)
    TextView hhtjConTv;
    @BindView(R.id.xueli_con_tv)
    TextView xueliConTv;
    @BindView(R.id.ganqing_con_tv)
    TextView ganqingConTv;
    @BindView(R.id.gxqm_con_tv)
    TextView gxqmConTv;
    @BindView(R.id.birthday_con_tv)
    TextView birthdayConTv;
    @BindView(R.id.height_con_tv)
    TextView heightConTv;
    @BindView(R.id.weight_con_tv)
    TextView weightConTv;
    @BindView(R.id.jiguan_con_tv)
    TextView jiguanConTv;
    /**
     * Contact inputs; at submit at least one of the two must be non-empty, and both are sent
     * exactly as typed.
     */
    @BindView(R.id.wx_et)
    EditText wxEt;
    @BindView(R.id.qq_et)
    EditText qqEt;
    /**
     * Album grid backed by listImg through myAlbumImageAdapter, four columns wide.
     */
    @BindView(R.id.ablum_rlv)
    RecyclerView albumRlv;
    /**
     * Title-bar text whose tap runs the checking and submit branch of onClick.
     */
    @BindView(R.id.right_text)
    TextView rightText;
    /**
     * Built once in initTimePicker and reused for every birthday tap.
     */
    private TimePickerView pvTime;
    /**
     * Height in cm sent at submit, set by setData or parsed from the chosen option; the label
     * carries the "cm" suffix and is only checked for being non-empty.
     */
    private int height;
    /**
     * Weight in kg, kept the same way as height, with a "kg" label.
     */
    private int weight;
    /**
     * Province and city are set by setData or the address picker and copied into userBean at
     * submit; the hometown label only shows them joined.
     */
    private String province;
    private String city;
    /**
     * Read from the intent; when non-empty, a successful submit just finishes this screen instead
     * of marking the user logged in and opening MainActivity.
     */
    private String infoFlag;
    /**
     * 页面数据
     */
    List<String> heightList = new ArrayList<>();
    /**
     * Single-choice option lists, each cleared and refilled by onSuccess; height and weight
     * entries must parse as whole numbers, since their pickers call Integer.parseInt.
     */
    List<String> weightList = new ArrayList<>();
    List<String> LingzhengList = new ArrayList<>();
    List<String> HaiziList = new ArrayList<>();
    List<String> XbqxList = new ArrayList<>();
    List<String> HhTongju = new ArrayList<>();
    List<String> XueLiList = new ArrayList<>();
    List<String> GanqingList = new ArrayList<>();
    /**
     * Multi-choice options for RegisterLikeDialog; onSuccess builds occupations as unselected
     * names, while tags and interests carry the checked flag and value from the response.
     */
    List<RegisterLikeBean> ZhiyeBeans = new ArrayList<>();
    List<RegisterLikeBean> BiaoqianBeans = new ArrayList<>();
    List<RegisterLikeBean> AihaoBeans = new ArrayList<>();
    /**
     * 个人相册
     */
    List<String> listImg = new ArrayList<>();
    /**
     * Album string sent at submit, made of entries joined by "|"; cleared at the start of every
     * submit so a repeated tap starts empty.
     */
    StringBuilder albumStrs = new StringBuilder();
    /**
     * Local photo paths gathered at submit for upload; the index of each path is the index of its
     * URL in albumUrls.
     */
    List<String> albumStrList = new ArrayList<>();
    /** The uploaded photos' URLs, each kept at its index in albumStrList by onUpdateAlbumSuccess. */
    String[] albumUrls;
    /**
     * Cap on listImg entries counting the "add" tile, so the grid holds at most five photos.
     */
    int maxSize = 5;
    /**
     * Profile being edited; setData creates an empty UserBean when the intent had none, so the
     * submit setters always have an object to fill.
     */
    UserBean userBean;
    /**
     * Created in setData; loadData attaches listeners to it, so it must exist first.
     */
    MyAlbumImageAdapter myAlbumImageAdapter;
    /**
     * Request code for the photo picker result, kept apart from 1, which onActivityResult treats
     * as the signature screen.
     */
    int REQUEST_CODE_CHOOSE = 2;
    /**
     * Progress dialog made at submit; dismissed by onSubmitSuccess or onFail.
     */
    ZLoadingDialog dialog;

    /**
     * Prefills labels and fields from userBean and builds the album grid. The numeric and place
     * fields must be copied here too, because submit sends height, weight, province and city from
     * the fields, not from the labels. When the bean is present it is also handed to
     * CommonUtils.setUserData.
     */
    public void setData() {
        if (userBean != null) {
            CommonUtils.setUserData(userBean);
            gxqmConTv.setText(userBean.getSignature());
            birthdayConTv.setText("" + DateUtils.getDateToString(userBean.getBirthday()));
            heightConTv.setText(userBean.getHeight() + "cm");
            weightConTv.setText(userBean.getWeight() + "kg");
            // The hometown label is set only when both parts are non-empty; otherwise this method
            // leaves it alone.
            if (CheckUtils.checkStringNoNull(userBean.getProvince()) && CheckUtils.checkStringNoNull(userBean.getCity())) {
                jiguanConTv.setText(userBean.getProvince() + userBean.getCity());
            }
            wxEt.setText(userBean.getWeixin());
            qqEt.setText(userBean.getQq());
            sflzConTv.setText(userBean.getMarry());
            sfyxlTv.setText(userBean.getChild());
            xbqxConTv.setText(userBean.getSexfor());
            mylikeConTv.setText(userBean.getInterests());
            biaoqianConTv.setText(userBean.getTags());
            zhiyeConTv.setText(userBean.getOccupation());
            hhtjConTv.setText(userBean.getLivetogether());
            xueliConTv.setText(userBean.getEducation());
            ganqingConTv.setText(userBean.getEmotion());
            height = userBean.getHeight();
            weight = userBean.getWeight();
            province = userBean.getProvince();
            city = userBean.getCity();
            // Photos already on the profile start the list, ahead of the "add" tile.
            if (userBean.getImgs() != null)
                listImg.addAll(userBean.getImgs());
        } else {
            userBean = new UserBean();
        }
        // The "add" tile goes last, after any photos from the user, while there is room for more.
        if (listImg.size() < maxSize) {
            listImg.add("add");
        }
        albumRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        myAlbumImageAdapter = new MyAlbumImageAdapter(listImg, mContext);
        albumRlv.setAdapter(myAlbumImageAdapter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_register_two;
    }

    @Override
    protected void initViews() {
        // Order matters here: userBean and infoFlag must be read before setData uses them, and
        // setData creates the adapter that loadData later needs.
        initTitle(false, true, "个人资料", true, "提交");
        userBean = getIntent().getParcelableExtra("userbean");
        infoFlag = getIntent().getStringExtra("infoFlag");
        setData();
        // The option lists stay empty until onSuccess fills them, so a picker opened before then
        // offers nothing and a choice changes no field.
        mPresenter.onGetRegisterData();
        initTimePicker();
    }

    @Override
    protected void loadData() {
        // Deleting keeps the "add" tile in place. With five photos and no tile, the photo is
        // removed and the tile appended, leaving four photos plus the tile; with four photos plus
        // the tile, or any shorter list, the entry is just removed.
        myAlbumImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_img) {
                if (listImg.size() == maxSize) {
                    boolean hasAdd = false;
                    for (String img : listImg) {
                        if (img.equals("add")) {
                            hasAdd = true;
                        }
                    }
                    if (!hasAdd) {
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

        });
        myAlbumImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the "add" tile opens the picker, and only after the permissions in
            // getPermission are granted.
            if (listImg.get(position).equals("add")) {
                getPermission();
            } else {
                ArrayList<String> imgs = new ArrayList<>();
                for (int i = 0; i < listImg.size(); i++) {
                    if (!listImg.get(i).equals("add")) {
                        imgs.add(listImg.get(i));
                    }
                }
            }
        });
    }

    /**
     * RxPermissions emits a single true only when all three permissions are granted; any denial
     * shows the toast instead of opening the picker.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // 进入相册
                            pickImage();
                        } else {
                            Toast.makeText(RegisterTwoActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    void pickImage() {
        // The free slots in the grid; the +1 offsets the "add" tile still counted in listImg. With
        // two photos plus the tile, size is 3 and max is 5 + 1 - 3 = 3, so the grid can reach five
        // photos.
        int max = maxSize + 1 - listImg.size();
        // Opens Matisse for images only, with numbered selection and camera capture; captured
        // files go through the FileProvider authority given here, and the result returns to
        // onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(max)//最多选择
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.talnobex.cn.photoProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected RegisterTwoPresenter onCreatePresenter() {
        return new RegisterTwoPresenter(this);
    }

    @OnClick({R.id.biaoqian_rl, R.id.gxqm_rl, R.id.zhiye_rl, R.id.birthday_rl, R.id.hhtj_rl, R.id.ganqing_rl, R.id.mylike_rl,
            R.id.sflz_rl, R.id.xueli_rl, R.id.height_rl, R.id.jiguan_rl, R.id.weight_rl, R.id.sfyxh_rl, R.id.xbqx_rl,
            R.id.right_text})
    public void onClick(View view) {
        // Each picker and dialog writes into a label; the submit case at the end reads those
        // labels back.
        switch (view.getId()) {
            case R.id.biaoqian_rl:
                // A new dialog is built on every tap over BiaoqianBeans; the string it confirms
                // replaces the label and is what submit sends as the tags.
                RegisterLikeDialog registerLikeDialog = new RegisterLikeDialog(this);
                registerLikeDialog.setData(BiaoqianBeans, false);
                registerLikeDialog.show();
                registerLikeDialog.setOnClickback(new RegisterLikeDialog.onClickback() {
                    @Override
                    public void onConfirm(String str) {
                        biaoqianConTv.setText(str);
                    }
                });
                break;
            case R.id.gxqm_rl:
                // Request 1 returns in onActivityResult, which puts the "signCon" extra into the
                // signature label.
                startActivityForResult(new Intent(mContext, RegisterSetSignActivity.class), 1);
                break;
            case R.id.zhiye_rl:
                // Same dialog pattern over the occupation list; the confirmed string becomes the
                // occupation label and the submitted value.
                RegisterLikeDialog registerLikeDialog3 = new RegisterLikeDialog(this);
                registerLikeDialog3.setData(ZhiyeBeans, true);
                registerLikeDialog3.show();
                registerLikeDialog3.setOnClickback(new RegisterLikeDialog.onClickback() {
                    @Override
                    public void onConfirm(String str) {
                        zhiyeConTv.setText(str);
                    }
                });
                break;
            case R.id.birthday_rl:
                // The chosen date is written to the label by the listener set in initTimePicker.
                pvTime.show(view);
                break;
            case R.id.hhtj_rl:
                selectHhTongju();
                break;
            case R.id.ganqing_rl:
                selectGanqing();
                break;
            case R.id.mylike_rl:
                // Same dialog pattern over the interests list, feeding mylikeConTv.
                RegisterLikeDialog registerLikeDialog2 = new RegisterLikeDialog(this);
                registerLikeDialog2.setData(AihaoBeans, false);
                registerLikeDialog2.show();
                registerLikeDialog2.setOnClickback(new RegisterLikeDialog.onClickback() {
                    @Override
                    public void onConfirm(String str) {
                        mylikeConTv.setText(str);
                    }
                });
                break;
            case R.id.sflz_rl:
                selectLingzheng();
                break;
            case R.id.xueli_rl:
                selectXueLi();
                break;
            case R.id.height_rl:
                selectHeight();
                break;
            case R.id.jiguan_rl:
                // The province data is parsed once. The first tap sends MSG_LOAD_DATA and the
                // picker opens when parsing posts MSG_LOAD_SUCCESS; later taps see isLoaded and
                // open it at once.
                if (isLoaded) {
                    showPickerView();
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.weight_rl:
                selectWeight();
                break;
            case R.id.sfyxh_rl:
                selectSfyHaizi();
                break;
            case R.id.xbqx_rl:
                selectXbqx();
                break;
            case R.id.right_text:
                // Checks run in a fixed order and stop at the first empty value with a toast:
                // signature, birthday, height, weight, hometown, WeChat-or-QQ, then the sflz,
                // sfyxl and xbqx labels. Values that passed are already copied into userBean when
                // a later check fails.
                String gxqmStr = gxqmConTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(gxqmStr)) {
                    MyToast.s("请输入个性签名");
                    return;
                } else {
                    userBean.setSignature(gxqmStr);
                }
                // Birthday is never stored in userBean; both submit paths pass this label text to
                // onSubmitData as is.
                String birthdayStr = birthdayConTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(birthdayStr)) {
                    MyToast.s("请选择生日");
                    return;
                }

                // Only the label is checked; the value sent is the height field set by setData or
                // the height picker.
                String heightStr = heightConTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(heightStr)) {
                    MyToast.s("请选择身高");
                    return;
                } else {
                    userBean.setHeight(height);
                }

                String weightStr = weightConTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(weightStr)) {
                    MyToast.s("请选择体重");
                    return;
                } else {
                    userBean.setWeight(weight);
                }

                String jiguanStr = jiguanConTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(jiguanStr)) {
                    MyToast.s("请选择家乡");
                    return;
                } else {
                    // Province and city come from the fields set by setData or the address picker;
                    // the label only proves that something was shown.
                    userBean.setProvince(province);
                    userBean.setCity(city);
                }

                String wxStr = wxEt.getText().toString();
                String qqStr = qqEt.getText().toString();
                // Submit is blocked only when both are empty; an empty one is still sent as an
                // empty string.
                if (!CheckUtils.checkStringNoNull(wxStr) && !CheckUtils.checkStringNoNull(qqStr)) {
                    MyToast.s("微信或者qq至少添加一种联系方式");
                    return;
                } else {
                    userBean.setWeixin(wxStr);
                    userBean.setQq(qqStr);
                }

                String lingzhengStr = sflzConTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(lingzhengStr)) {
                    MyToast.s("请选择是否领证");
                    return;
                } else {
                    userBean.setMarry(lingzhengStr);
                }

                String hasHaiziStr = sfyxlTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(hasHaiziStr)) {
                    MyToast.s("请选择是否要小孩");
                    return;
                } else {
                    userBean.setChild(hasHaiziStr);
                }

                String xbqxStr = xbqxConTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(xbqxStr)) {
                    MyToast.s("请选择性别取向");
                    return;
                } else {
                    userBean.setSexfor(xbqxStr);
                }

                // These six values have no check and are sent as their labels show, empty ones
                // included.
                userBean.setInterests(mylikeConTv.getText().toString());
                userBean.setTags(biaoqianConTv.getText().toString());
                userBean.setOccupation(zhiyeConTv.getText().toString());
                userBean.setLivetogether(hhtjConTv.getText().toString());
                userBean.setEducation(xueliConTv.getText().toString());
                userBean.setEmotion(ganqingConTv.getText().toString());
                albumStrs.setLength(0);
                albumStrList.clear();
                for (int i = 0; i < listImg.size(); i++) {
                    if (!listImg.get(i).equals("add") && !listImg.get(i).startsWith("http")) {
                        albumStrList.add(listImg.get(i));
                    }
                }
                // Made before either branch so onSubmitSuccess or onFail can dismiss it.
                dialog = CommonUtils.getDialog(mContext, "正在提交");
                // Each local photo is uploaded with its index; onUpdateAlbumSuccess keeps each URL
                // at that index and submits once every upload has answered.
                if (albumStrList.size() > 0) {
                    // One slot per local file; each slot stays null until its upload answers,
                    // which is how onUpdateAlbumSuccess tells that the last answer has come.
                    albumUrls = new String[albumStrList.size()];
                    for (int i = 0; i < albumStrList.size(); i++) {
                        mPresenter.onUpdateAlbum(albumStrList.get(i), i);
                    }
                } else {
                    // 没有本地图片需要上传，只提交原有的网络图片url
                    List<String> uLists = new ArrayList<>();
                    // Only existing URLs are sent, joined with "|" and no trailing separator: [u1,
                    // u2] gives "u1|u2", and with no photos the album string is empty.
                    for (int i = 0; i < listImg.size(); i++) {
                        if (!listImg.get(i).equals("add") && listImg.get(i).startsWith("http")) {
                            uLists.add(listImg.get(i));
                        }
                    }
                    for (int i = 0; i < uLists.size(); i++) {
                        if (i == uLists.size() - 1) {
                            albumStrs.append(uLists.get(i));
                        } else {
                            albumStrs.append(uLists.get(i) + "|");
                        }
                    }
                    // Arguments follow the presenter's order; height and weight go as strings
                    // through concatenation.
                    mPresenter.onSubmitData(userBean.getPic(), userBean.getMember_name(), userBean.getSex(),
                            userBean.getSignature(), birthdayStr, userBean.getHeight() + "",
                            userBean.getWeight() + "", userBean.getProvince(), userBean.getCity(),
                            userBean.getWeixin(), userBean.getQq(), userBean.getMarry(),
                            userBean.getChild(), userBean.getSexfor(), userBean.getInterests(), userBean.getTags(),
                            userBean.getOccupation(), userBean.getLivetogether(), userBean.getEducation(),
                            userBean.getEmotion(), albumStrs.toString());
                }

                break;
        }
    }

    /**
     * Worker that parses the province file; mHandler creates it at most once, behind its null
     * check.
     */
    private Thread thread;
    /**
     * Codes for mHandler: start parsing, parsing done, parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK the signature screen is expected to return the text under
                // "signCon".
                String signCon = data.getStringExtra("signCon");
                gxqmConTv.setText(signCon);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                // Picked paths replace the tile: the tile is removed, the selections appended, and
                // the tile put back only if fewer than five entries remain. Example: two photos
                // plus the tile and three picked gives five photos and no tile.
                List<String> selected = Matisse.obtainPathResult(data);
                for (int i = 0; i < listImg.size(); i++) {
                    if (listImg.get(i).equals("add")) {
                        listImg.remove(i);
                    }
                }
                listImg.addAll(selected);
                if (listImg.size() < maxSize) {
                    listImg.add("add");
                }
                myAlbumImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the birthday picker once, with year, month and day wheels only, shown as a dialog;
     * the chosen date is formatted by DateUtils.getTime into the label that submit sends.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthdayConTv.setText(DateUtils.getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .isDialog(true)
                .setRangDate(Calendar.getInstance())
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // When the picker runs as a dialog, its container is stretched to full width and the
        // window anchored to the bottom with a slide animation and light dimming.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * 选择身高
     */
    private void selectHeight() {
        // A fresh one-column picker is built on each tap over heightList. Choosing "170" sets
        // height to 170 and the label to "170cm"; an entry that is not a whole number would make
        // Integer.parseInt throw.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = "";
                // Before onSuccess has filled heightList there is nothing to choose.
                if (heightList.size() > 0)
                    option = heightList.get(options1);
                if (option.isEmpty())
                    return;
                height = Integer.parseInt(option);
                heightConTv.setText(option + "cm");
            }
        })
                .setTitleText("选择身高")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(heightList);//一级选择器
        pvOptions.show();
    }

    /**
     * 选择体重
     */
    private void selectWeight() {
        // Mirrors selectHeight: choosing "60" sets weight to 60 and the label to "60kg".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = "";
                // The same holds here: nothing to choose before weightList is filled.
                if (weightList.size() > 0)
                    option = weightList.get(options1);
                if (option.isEmpty())
                    return;
                weight = Integer.parseInt(option);
                weightConTv.setText(option + "kg");
            }
        })
                .setTitleText("选择体重")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(weightList);//一级选择器
        pvOptions.show();
    }

    /**
     * 是否领证
     */
    private void selectLingzheng() {
        // Single-choice pickers like this one write the chosen string straight into a label with
        // no field behind it; when the list is empty the label is set to an empty string.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = "";
                if (LingzhengList.size() > 0)
                    option = LingzhengList.get(options1);
                sflzConTv.setText(option);
            }
        })
                .setTitleText("是否领证")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(LingzhengList);//一级选择器
        pvOptions.show();
    }

    /**
     * 是否要孩子
     */
    private void selectSfyHaizi() {
        // Same pattern over HaiziList, writing into sfyxlTv.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = "";
                if (HaiziList.size() > 0)
                    option = HaiziList.get(options1);
                sfyxlTv.setText(option);
            }
        })
                .setTitleText("是否要孩子")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(HaiziList);//一级选择器
        pvOptions.show();
    }

    /**
     * 性别取向
     */
    private void selectXbqx() {
        // Same pattern over XbqxList, writing into xbqxConTv.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = "";
                if (XbqxList.size() > 0)
                    option = XbqxList.get(options1);
                xbqxConTv.setText(option);
            }
        })
                .setTitleText("性别取向")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(XbqxList);//一级选择器
        pvOptions.show();
    }

    /**
     * 婚后同居
     */
    private void selectHhTongju() {
        // Same pattern over HhTongju, writing into hhtjConTv; this label is optional at submit.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = "";
                if (HhTongju.size() > 0)
                    option = HhTongju.get(options1);
                hhtjConTv.setText(option);
            }
        })
                .setTitleText("婚后同居")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(HhTongju);//一级选择器
        pvOptions.show();
    }

    /**
     * 学历
     */
    private void selectXueLi() {
        // Same pattern over XueLiList, writing into xueliConTv; also optional at submit.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = "";
                if (XueLiList.size() > 0)
                    option = XueLiList.get(options1);
                xueliConTv.setText(option);
            }
        })
                .setTitleText("学历")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(XueLiList);//一级选择器
        pvOptions.show();
    }

    /**
     * 感情
     */
    private void selectGanqing() {
        // Same pattern over GanqingList, writing into ganqingConTv; also optional at submit.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String option = "";
                if (GanqingList.size() > 0)
                    option = GanqingList.get(options1);
                ganqingConTv.setText(option);
            }
        })
                .setTitleText("感情")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(GanqingList);//一级选择器
        pvOptions.show();
    }

    /**
     * 开启加载数据的子线程
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    showPickerView();
                    // Set after the first picker opens, so later hometown taps skip the handler.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * 地址相关代码
     */
    private boolean isLoaded = false;
    /**
     * Provinces, and at the same index each province's city names; filled by the worker thread
     * before it posts MSG_LOAD_SUCCESS and read on the main thread after that.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    // 解析省市区json数据
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据，options2Items 存放城市
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Builds a fresh two-level picker over the parsed data. Picking a province and one of its
     * cities stores both names in the fields and shows them joined with no separator.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = "";
                // With no provinces both names stay empty, so the fields and label are cleared
                // rather than the call throwing.
                if (options1Items.size() > 0)
                    provinceName = options1Items.get(options1).getPickerViewText();
                String cityName = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    cityName = options2Items.get(options1).get(options2);
                province = provinceName;
                city = cityName;
                String tx = provinceName + cityName;
                jiguanConTv.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(options1Items);//一级选择器
        // The two-level call links each province to the city list at its index.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器

        pvOptions.show();
    }

    /**
     * Parses each array element on its own with Gson. On any exception it prints the stack trace,
     * posts MSG_LOAD_FAILED and returns the entries parsed so far, so the caller always gets a
     * list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void onSuccess(RegisterInfoBean bean) {
        // Each list is cleared and refilled in place, so the fields keep pointing at the same
        // objects that the pickers read on their next tap.
        weightList.clear();
        weightList.addAll(bean.getWeightArr());
        heightList.clear();
        heightList.addAll(bean.getHeightArr());
        LingzhengList.clear();
        LingzhengList.addAll(bean.getMarryArr());
        HaiziList.clear();
        HaiziList.addAll(bean.getChildArr());
        XbqxList.clear();
        XbqxList.addAll(bean.getSexforArr());
        HhTongju.clear();
        HhTongju.addAll(bean.getLivetogetherArr());
        XueLiList.clear();
        XueLiList.addAll(bean.getEducationArr());
        GanqingList.clear();
        GanqingList.addAll(bean.getEmotionArr());

        ZhiyeBeans.clear();
        // Occupations come as plain names and start unselected; tags and interests below keep the
        // response's checked state and value.
        for (int i = 0; i < bean.getOccupationArr().size(); i++) {
            RegisterLikeBean zhiyeBean = new RegisterLikeBean();
            zhiyeBean.setSelect(false);
            zhiyeBean.setName(bean.getOccupationArr().get(i));
            ZhiyeBeans.add(zhiyeBean);
        }
        BiaoqianBeans.clear();
        for (int i = 0; i < bean.getTagsArr().size(); i++) {
            RegisterLikeBean likeBean = new RegisterLikeBean();
            likeBean.setSelect(bean.getTagsArr().get(i).isChecked());
            likeBean.setName(bean.getTagsArr().get(i).getName());
            likeBean.setValue(bean.getTagsArr().get(i).getValue());
            BiaoqianBeans.add(likeBean);
        }
        AihaoBeans.clear();
        for (int i = 0; i < bean.getInterestsArr().size(); i++) {
            RegisterLikeBean likeBean = new RegisterLikeBean();
            likeBean.setSelect(bean.getInterestsArr().get(i).isChecked());
            likeBean.setName(bean.getInterestsArr().get(i).getName());
            likeBean.setValue(bean.getInterestsArr().get(i).getValue());
            AihaoBeans.add(likeBean);
        }
    }

    @Override
    public void onSubmitSuccess(UserBean bean) {
        // Null when no submit has run, so it is checked before dismissing.
        if (dialog != null)
            dialog.dismiss();
        // A non-empty infoFlag only closes this screen; otherwise the login flag is stored and
        // committed, the returned bean goes to CommonUtils.setUserData, and MainActivity is
        // started after BaseApplication.removeActivity.
        if (CheckUtils.checkStringNoNull(infoFlag)) {
            finish();
        } else {
            BaseApplication.mSharedPrefConfigUtil.putBoolean("IS_LOGIN", true);
            BaseApplication.mSharedPrefConfigUtil.commit();
            CommonUtils.setUserData(bean);
            BaseApplication.removeActivity();
            startActivity(new Intent(mContext, MainActivity.class));
        }

    }

    /**
     * Called once per upload with the index given to onUpdateAlbum; the null check makes the
     * submit happen on the last answer, in whatever order the answers arrive.
     */
    @Override
    public void onUpdateAlbumSuccess(String string, int position) {
        // Once every upload has answered, all existing "http" URLs go at the front, each followed
        // by "|".
        albumUrls[position] = string;
        if (!Arrays.asList(albumUrls).contains(null)) {
            for (int i = 0; i < listImg.size(); i++) {
                if (!listImg.get(i).equals("add") && listImg.get(i).startsWith("http")) {
                    albumStrs.append(listImg.get(i) + "|");
                }
            }
            // The uploaded URLs follow in the order picked and the whole profile is sent. With u1
            // existing and n1, n2 uploaded, this gives "u1|n1|n2".
            albumStrs.append(TextUtils.join("|", albumUrls));
            // Birthday is read from the label again, as in the path without uploads.
            String birthdayStr = birthdayConTv.getText().toString();
            mPresenter.onSubmitData(userBean.getPic(), userBean.getMember_name(), userBean.getSex(),
                    userBean.getSignature(), birthdayStr, userBean.getHeight() + "",
                    userBean.getWeight() + "", userBean.getProvince(), userBean.getCity(),
                    userBean.getWeixin(), userBean.getQq(), userBean.getMarry(),
                    userBean.getChild(), userBean.getSexfor(), userBean.getInterests(), userBean.getTags(),
                    userBean.getOccupation(), userBean.getLivetogether(), userBean.getEducation(),
                    userBean.getEmotion(), albumStrs.toString());
        }

    }

    /**
     * Only closes the progress dialog; slots already filled in albumUrls stay, and the next submit
     * with local photos allocates a new array.
     */
    @Override
    public void onFail() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Required by the view contract; this screen takes no action here.
     */
    @Override
    public void onBaseSubmitSuccess(UserBean bean) {
        return;
    }

    /**
     * Also required by the contract; single image uploads are not used on this screen.
     */
    @Override
    public void onUpdateImgSuccess(String string) {
        return;
    }
}
