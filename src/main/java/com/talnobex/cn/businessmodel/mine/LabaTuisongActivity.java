/*
 * Runs the paid "trumpet" push purchase screen: the user picks a plan, a payment method, a region
 * and a message, then pays and the push is posted. The list of earlier messages is requested from
 * the presenter in initViews and arrives in onLabaListSuccess. On submit, the presenter's onSubmit
 * creates an order, and the result comes back through onAlipaySuccess or onWxpaySuccess, which
 * start the matching SDK payment. Only after the payment succeeds does onTuisong send the message,
 * using the level, timeLaba, content and area fields kept on the activity. Region data is parsed
 * from an asset on a worker thread and handed back to the main thread through mHandler.
 */
package com.talnobex.cn.businessmodel.mine;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talnobex.cn.R;
import com.talnobex.cn.adapter.MyTuisongItemAdapter;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.JsonBean;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.bean.WxpayBean;
import com.talnobex.cn.businessmodel.contract.LabaTuisongContract;
import com.talnobex.cn.businessmodel.presenter.LabaTuisongPresenter;
import com.talnobex.cn.pay.alipay.PayResult;
import com.talnobex.cn.pay.weixin.WXPay;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.GetJsonDataUtil;
import com.talnobex.cn.utils.MyToast;
import com.talnobex.cn.utils.NoDoubleClickUtil;
import com.talnobex.cn.view.CircleImageView;
import com.google.gson.Gson;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Acts as the view side of LabaTuisongContract, so the presenter reports every network result
 * through the callback methods below, and the Butter Knife fields are bound before initViews runs.
 */
public class LabaTuisongActivity extends BaseActivity<LabaTuisongPresenter> implements LabaTuisongContract.labatuisongView {
    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.tuijian_rlv)
    RecyclerView tuijianRlv;
    /**
     * Holds the same list instance the adapter was built with, so it must be changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    List<MessageLabaBean> messageLabaBeans = new ArrayList<>();
    MyTuisongItemAdapter myTuisongItemAdapter;
    @BindView(R.id.month_check_img)
    ImageView monthCheckImg;
    @BindView(R.id.month_name_tv)
    TextView monthNameTv;
    @BindView(R.id.month_old_price_tv)
    TextView monthOldPriceTv;
    @BindView(R.id.month_price_tv)
    TextView monthPriceTv;
    @BindView(R.id.one_time_tv)
    TextView oneTimeTv;
    @BindView(R.id.month_lv)
    LinearLayout monthLv;
    @BindView(R.id.quarter_check_img)
    ImageView quarterCheckImg;
    @BindView(R.id.quarter_name_tv)
    TextView quarterNameTv;
    @BindView(R.id.quarter_old_price_tv)
    TextView quarterOldPriceTv;
    @BindView(R.id.quarter_price_tv)
    TextView quarterPriceTv;
    @BindView(R.id.two_time_tv)
    TextView twoTimeTv;
    @BindView(R.id.quarter_lv)
    LinearLayout quarterLv;
    @BindView(R.id.year_check_img)
    ImageView yearCheckImg;
    @BindView(R.id.year_name_tv)
    TextView yearNameTv;
    @BindView(R.id.year_old_price_tv)
    TextView yearOldPriceTv;
    @BindView(R.id.year_price_tv)
    TextView yearPriceTv;
    @BindView(R.id.three_time_tv)
    TextView threeTimeTv;
    @BindView(R.id.year_lv)
    LinearLayout yearLv;
    @BindView(R.id.alipay_img)
    ImageView alipayImg;
    @BindView(R.id.alipay_rl)
    RelativeLayout alipayRl;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    @BindView(R.id.wx_rl)
    RelativeLayout wxRl;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.sign_et)
    EditText signEt;
    /**
     * Set to 1 for Alipay or 2 for WeChat Pay by onClick; it stays -1 until the user taps one of
     * them, and submit then does nothing.
     */
    private int payType = -1;
    /**
     * Each plan sets a level and a timeLaba value together: month gives 1 and 1, quarter gives 2
     * and 3, year gives 3 and 12; level goes to onSubmit and timeLaba to onTuisong.
     */
    private int level = 1;  //单次 3个月 12个月
    private int timeLaba = 1;
    /**
     * Filled by the region picker; it stays null until a region is chosen, which is why submit
     * checks it when level is not 3.
     */
    private String area;
    /**
     * Captured from the text box at submit time and read again when payment succeeds, so it must
     * be set before the order is created.
     */
    private String content;
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_rl)
    RelativeLayout areaRl;
    /**
     * Created on each submit and dismissed by whichever presenter callback answers the order
     * request.
     */
    ZLoadingDialog dialog;

    @Override
    protected void initViews() {
        initTitle(false, true, "热门推送");
        // Paint.setFlags replaces all existing paint flags rather than adding one, so any other
        // flags on these old-price views are cleared.
        monthOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加删除线
        quarterOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加删除线
        yearOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加删除线

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Scrolls the recommended-message row horizontally instead of the layout manager's default
        // vertical direction.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        tuijianRlv.setLayoutManager(manager);
        myTuisongItemAdapter = new MyTuisongItemAdapter(messageLabaBeans, mContext);
        tuijianRlv.setAdapter(myTuisongItemAdapter);
        // Starts the asynchronous list request; the adapter is attached first so the result can be
        // shown as soon as onLabaListSuccess appends it.
        mPresenter.onLabaListData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected LabaTuisongPresenter onCreatePresenter() {
        return new LabaTuisongPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_laba_tuisong;
    }


    @OnClick({R.id.month_lv, R.id.quarter_lv, R.id.year_lv, R.id.alipay_rl, R.id.submit_btn, R.id.wx_rl, R.id.area_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.month_lv:
                // Month plan: level 1 with a duration of 1, and a region is still required.
                level = 1;
                timeLaba = 1;
                areaRl.setVisibility(View.VISIBLE);
                monthLv.setBackgroundResource(R.mipmap.icon_my_renzheng_cz_bg);
                monthNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
                monthOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                monthPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                monthCheckImg.setImageResource(R.mipmap.icon_check_true);
                oneTimeTv.setTextColor(mContext.getResources().getColor(R.color.white));

                quarterLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                quarterCheckImg.setImageResource(R.mipmap.icon_check_false);
                quarterNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                quarterOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                quarterPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                twoTimeTv.setTextColor(mContext.getResources().getColor(R.color.text_color));

                yearLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                yearCheckImg.setImageResource(R.mipmap.icon_check_false);
                yearNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                threeTimeTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                break;
            case R.id.quarter_lv:
                // Quarter plan: level 2 with a duration of 3, and the region row stays visible.
                level = 2;
                timeLaba = 3;
                areaRl.setVisibility(View.VISIBLE);
                monthLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                monthNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthCheckImg.setImageResource(R.mipmap.icon_check_false);
                oneTimeTv.setTextColor(mContext.getResources().getColor(R.color.text_color));

                quarterLv.setBackgroundResource(R.mipmap.icon_my_renzheng_cz_bg);
                quarterCheckImg.setImageResource(R.mipmap.icon_check_true);
                quarterNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
                quarterOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                quarterPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                twoTimeTv.setTextColor(mContext.getResources().getColor(R.color.white));

                yearLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                yearCheckImg.setImageResource(R.mipmap.icon_check_false);
                yearNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                threeTimeTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                break;
            case R.id.year_lv:
                level = 3;
                timeLaba = 12;
                // The year plan hides the region row because its push is always sent with the
                // nationwide region string, so no area is needed.
                areaRl.setVisibility(View.GONE);
                monthLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                monthNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthCheckImg.setImageResource(R.mipmap.icon_check_false);
                oneTimeTv.setTextColor(mContext.getResources().getColor(R.color.text_color));

                quarterLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                quarterCheckImg.setImageResource(R.mipmap.icon_check_false);
                quarterNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                quarterOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                quarterPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                twoTimeTv.setTextColor(mContext.getResources().getColor(R.color.text_color));

                yearLv.setBackgroundResource(R.mipmap.icon_my_renzheng_cz_bg);
                yearCheckImg.setImageResource(R.mipmap.icon_check_true);
                yearNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
                yearOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                yearPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                threeTimeTv.setTextColor(mContext.getResources().getColor(R.color.white));
                break;

            case R.id.alipay_rl:
                payType = 1;
                alipayImg.setImageResource(R.mipmap.icon_pay_check_true);
                wxImg.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.wx_rl:
                payType = 2;
                alipayImg.setImageResource(R.mipmap.icon_check_false);
                wxImg.setImageResource(R.mipmap.icon_pay_check_true);
                break;
            case R.id.area_rl:
                // On the first tap the region data is not parsed yet, so a load message is posted
                // and the picker opens by itself once MSG_LOAD_SUCCESS arrives.
                if (isLoaded) {
                    showPickerView();
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.submit_btn:
                // Validation happens in order: empty content first, then a missing region, and
                // each failure shows a toast and returns before any order is created.
                content = signEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(content)) {
                    MyToast.s("喇叭内容不能为空");
                    return;
                }
                // Only levels 1 and 2 need a region; level 3 skips this check because it uses the
                // nationwide region.
                if (level != 3) {
                    if (!CheckUtils.checkStringNoNull(area)) {
                        MyToast.s("投放区域不能为空");
                        return;
                    }
                }
                // The order is created only when NoDoubleClickUtil.isFastClick() returns true;
                // otherwise the tap is ignored without a message.
                if (NoDoubleClickUtil.isFastClick()) {
                    dialog = CommonUtils.getDialog(mContext, "正在创建订单");
                    // Maps payType to the payment channel string sent to onSubmit; with payType
                    // still -1 the new dialog is closed at once and no request is made.
                    int genderCheckedRadioButtonId = payType;
                    if (genderCheckedRadioButtonId == 1) {
                        mPresenter.onSubmit(level, "alipay", "trumpet");
                    } else if (genderCheckedRadioButtonId == 2) {
                        mPresenter.onSubmit(level, "wxpay", "trumpet");
                    } else {
                        dialog.dismiss();
                    }
                }
                break;

        }
    }

    /**
     * Builds a single-column picker over options1Items; this must run on the main thread after
     * initJsonData has filled the list.
     */
    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                // Only the first-level index is used, and an empty province list yields an empty
                // string, which then fails the submit region check.
                areaTv.setText(opt1tx);
                area = opt1tx;
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(options1Items);
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Replaced on the worker thread by initJsonData and read later by the picker on the main
     * thread after the success message.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private static final int MSG_LOAD_DATA = 0x0001;

    private Thread thread;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * Becomes true only after the first successful parse has shown the picker, so later taps open
     * the picker directly.
     */
    private boolean isLoaded = false;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Created on the main thread, so the worker thread's success message is handled here, where
     * showing the picker is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread reference is kept after it finishes, so repeated taps while
                    // parsing is still running never start a second parse.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }

                    break;

                case MSG_LOAD_SUCCESS:
                    // Shows the picker before setting isLoaded, so the first successful load both
                    // opens the picker and enables direct opening afterwards.
                    showPickerView();
                    isLoaded = true;
                    break;

                // A parse failure is only noted here, and the success message from initJsonData
                // follows anyway.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread started by mHandler: it reads the province asset, parses it,
     * stores the result in options1Items, and signals completion.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体


        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;


        // For each province, collects its city names and each city's area list into local lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
        }

        // Sent whatever parseData returned, so an empty or partial list still opens the picker.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    /**
     * Converts each array element back to JSON text and maps it with Gson; an exception stops the
     * loop but keeps the entries already added, so with three elements where the second fails the
     * result holds one entry, and MSG_LOAD_FAILED is posted.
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
    public void onLabaListSuccess(List<MessageLabaBean> messageLabaBeanList) {
        // A null result is skipped, and results are appended rather than replacing earlier ones,
        // so a second call would add duplicates.
        if (messageLabaBeanList != null) {
            messageLabaBeans.addAll(messageLabaBeanList);
        }

        myTuisongItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWxpaySuccess(WxpayBean wxpayBean) {
        // Closes the order dialog before handing off to the WeChat SDK, because the payment screen
        // takes over from here.
        if (dialog != null) {
            dialog.dismiss();
        }
        doWXPay(wxpayBean);
    }

    @Override
    public void onAlipaySuccess(final String dataAlipay) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The order string from the presenter is passed to the Alipay SDK unchanged.
        aliPay(dataAlipay);
    }

    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onLabaSuccess() {
        MyToast.s("推送成功");
        finish();
    }

    private void doWXPay(WxpayBean wxPayReq) {
        // The API is initialised right before each payment request, so doPayPhp never runs on an
        // uninitialised instance.
        WXPay.init(LabaTuisongActivity.this, "YOUR_WECHAT_APP_ID");//初始化微信api
        WXPay.getInstance().doPayPhp(wxPayReq, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                // Same branch as the Alipay success path: level 3 sends the nationwide region and
                // other levels send the picked area, each with timeLaba.
                if (level == 3) {
                    mPresenter.onTuisong(content, "全国", timeLaba);
                } else {
                    mPresenter.onTuisong(content, area, timeLaba);
                }
            }

            @Override
            public void onError(int error_code) {
                // Error codes 1 to 3 each get their own toast; any other code is ignored without a
                // message.
                switch (error_code) {
                    case 1:
                        MyToast.s(mContext, "未安装微信或微信版本过低");
                        break;

                    case 2:
                        MyToast.s(mContext, "参数错误");
                        break;

                    case 3:
                        MyToast.s(mContext, "支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                MyToast.s(mContext, "支付取消");
            }
        });
    }

    private void aliPay(final String dataAlipay) {
        Log.i("aaaa", "aliPay: 支付宝订单信息" + dataAlipay);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, which is why this runs on
                // its own thread and posts its result map back instead of returning it.
                PayTask alipay = new PayTask(LabaTuisongActivity.this);
                Map<String, String> result = alipay.payV2(dataAlipay, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Routes the result to mHandler2, which was created on the main thread, so the
                // result is checked and the push is sent from the main thread.
                mHandler2.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressWarnings("unchecked")
    private Handler mHandler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.i("aaa", "handleMessage: " + resultStatus + "***" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (level == 3) {
                            mPresenter.onTuisong(content, "全国", timeLaba);
                        } else {
                            mPresenter.onTuisong(content, area, timeLaba);
                        }
                    } else {
                        MyToast.s(mContext, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
