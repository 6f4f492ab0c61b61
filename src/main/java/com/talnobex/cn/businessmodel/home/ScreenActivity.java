/*
 * Shows a filter screen: criteria arrive as a ScreenEventbus extra named "screen", fill three
 * range seekbars, a province multi-select list and four text choices, and leave as a new
 * ScreenEventbus posted on the default EventBus when submit is pressed. loadData builds the
 * province list from the province.json asset and asks the presenter for option lists, which
 * onSuccess copies into the lists three pickers read. Seekbar listeners keep the latest ranges in
 * heightArea, weightArea and ageArea, and the submit branch of onClick reads them. A Handler and
 * worker thread path parses the same asset off the main thread, then opens a single-column
 * province picker.
 */
package com.talnobex.cn.businessmodel.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.JsonBean;
import com.talnobex.cn.bean.RegisterInfoBean;
import com.talnobex.cn.bean.RegisterLikeBean;
import com.talnobex.cn.bean.eventbus.ScreenEventbus;
import com.talnobex.cn.businessmodel.contract.ScreenContract;
import com.talnobex.cn.businessmodel.presenter.ScreenPresenter;
import com.talnobex.cn.popupwindow.RegisterLikeDialog;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.GetJsonDataUtil;
import com.talnobex.cn.view.MySeekBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Implements the screen view so the presenter can deliver the option lists through onSuccess or
 * report onFail.
 */
public class ScreenActivity extends BaseActivity<ScreenPresenter> implements ScreenContract.screenView {

    @BindView(R.id.height_seekbar)
    MySeekBar heightSeekbar;
    @BindView(R.id.height_info_tv)
    TextView heightInfoTv;
    @BindView(R.id.weight_info_tv)
    TextView weightInfoTv;
    @BindView(R.id.weight_seekbar)
    MySeekBar weightSeekbar;
    @BindView(R.id.age_info_tv)
    TextView ageInfoTv;
    @BindView(R.id.age_seekbar)
    MySeekBar ageSeekbar;
    /**
     * Criteria handed in by the caller; getParcelableExtra gives null when there is no "screen"
     * extra, which selects the default branch of loadData.
     */
    ScreenEventbus screenEventbus;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_rl)
    RelativeLayout sexRl;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_rl)
    RelativeLayout areaRl;
    @BindView(R.id.sfyxl_tv)
    TextView sfyxlTv;
    @BindView(R.id.sfyxh_rl)
    RelativeLayout sfyxhRl;
    @BindView(R.id.xbqx_con_tv)
    TextView xbqxConTv;
    @BindView(R.id.xbqx_rl)
    RelativeLayout xbqxRl;
    @BindView(R.id.sflz_con_tv)
    TextView sflzConTv;
    @BindView(R.id.sflz_rl)
    RelativeLayout sflzRl;
    @BindView(R.id.submit_btn)
    Button submitBtn;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_screen;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "筛选");
    }

    /**
     * Province entries with a selection flag, built once in loadData and handed by reference to
     * the area dialog on each open.
     */
    List<RegisterLikeBean> AreaBeans = new ArrayList<>();
    List<String> sexList = new ArrayList<>();
    /**
     * This list and the two below are filled only by onSuccess; until then they are empty, and
     * their pickers show nothing and set an empty string.
     */
    List<String> XbqxList = new ArrayList<>();
    List<String> HaiziList = new ArrayList<>();
    List<String> LingzhengList = new ArrayList<>();

    @Override
    protected void loadData() {
        screenEventbus = getIntent().getParcelableExtra("screen");

        // The response reaches onSuccess, which refills HaiziList, XbqxList and LingzhengList for
        // the pickers.
        mPresenter.onGetRegisterData();
        // This parses the assets file on the main thread. If parsing fails, parseData returns an
        // empty list, and AreaBeans is left empty.
        String pro = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(pro);

        if (screenEventbus != null) {
            areaTv.setText(screenEventbus.getArea());

            // A non-empty area string is split on commas, and a province is marked selected only
            // when its name equals one part exactly; for "A,B" against provinces A, B and C the
            // flags are true, true, false. Parts that match no province are dropped.
            if (CheckUtils.checkStringNoNull(screenEventbus.getArea())) {
                String[] split = screenEventbus.getArea().split(",");

                for (JsonBean bean : jsonBean) {
                    boolean flag = false;
                    RegisterLikeBean likeBean = new RegisterLikeBean();
                    for (int i = 0; i < split.length; i++) {
                        if (bean.getName().equals(split[i])) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        likeBean.setSelect(true);

                    } else {
                        likeBean.setSelect(false);
                    }
                    likeBean.setName(bean.getName());
                    AreaBeans.add(likeBean);
                }

            } else {
                // A saved event with no area starts every province unselected, as the default
                // branch below does.
                for (JsonBean bean : jsonBean) {

                    RegisterLikeBean likeBean = new RegisterLikeBean();
                    likeBean.setSelect(false);
                    likeBean.setName(bean.getName());
                    AreaBeans.add(likeBean);
                }
            }



            // A saved range must be a "min,max" pair of integers; a missing part or a non-number
            // throws here. The position is the value minus a base of 120 for height, 30 for weight
            // and 18 for age, so a height of "150,190" gives positions 30 and 70.
            String[] s = screenEventbus.getHeight().split(",");
            heightSeekbar.setPos(Integer.parseInt(s[0]) - 120, Integer.parseInt(s[1]) - 120);

            String[] weight = screenEventbus.getWeight().split(",");
            weightSeekbar.setPos(Integer.parseInt(weight[0]) - 30, Integer.parseInt(weight[1]) - 30);

            String[] age = screenEventbus.getAge().split(",");
            ageSeekbar.setPos(Integer.parseInt(age[0]) - 18, Integer.parseInt(age[1]) - 18);

            // Sex code "2" and "1" map to the two labels; any other code leaves sexTv as laid out.
            // The submit branch maps the labels back to the same codes.
            if (CheckUtils.checkStringNoNull(screenEventbus.getSex())) {
                if (screenEventbus.getSex().equals("2")) {
                    sexTv.setText("女");
                } else if (screenEventbus.getSex().equals("1")) {
                    sexTv.setText("男");
                }
            }
            // The three choice texts are shown as saved, so they must be strings from the same
            // option lists for submit to send them back unchanged.
            sfyxlTv.setText(screenEventbus.getChild());
            xbqxConTv.setText(screenEventbus.getSexfor());
            sflzConTv.setText(screenEventbus.getMarry());
        }else {

            for (JsonBean bean : jsonBean) {
                RegisterLikeBean likeBean = new RegisterLikeBean();
                likeBean.setSelect(false);
                likeBean.setName(bean.getName());
                AreaBeans.add(likeBean);
            }
            // Defaults are seekbar positions, not centimetres, kilograms or years; they pass
            // through the same offsets as the saved ranges above.
            heightSeekbar.setPos(35, 60);
            weightSeekbar.setPos(5, 60);
            ageSeekbar.setPos(2, 22);
        }

        // Each listener rebuilds the label and a "small,big" string from the two indicators'
        // marks, the same comma form loadData parses when the event returns.
        heightSeekbar.setListener(new MySeekBar.OnSeekFinishListener() {
            @Override
            public void seekPos(MySeekBar.CircleIndicator small, MySeekBar.CircleIndicator big) {
                heightInfoTv.setText("身高" + small.getPoint().getMark() + "-" + big.getPoint().getMark() + "cm");
                heightArea = small.getPoint().getMark() + "," + big.getPoint().getMark();
            }
        });
        weightSeekbar.setListener(new MySeekBar.OnSeekFinishListener() {
            @Override
            public void seekPos(MySeekBar.CircleIndicator small, MySeekBar.CircleIndicator big) {
                weightInfoTv.setText("体重" + small.getPoint().getMark() + "-" + big.getPoint().getMark() + "kg");
                weightArea = small.getPoint().getMark() + "," + big.getPoint().getMark();
            }
        });
        ageSeekbar.setListener(new MySeekBar.OnSeekFinishListener() {
            @Override
            public void seekPos(MySeekBar.CircleIndicator small, MySeekBar.CircleIndicator big) {
                ageInfoTv.setText("年龄" + small.getPoint().getMark() + "-" + big.getPoint().getMark());
                ageArea = small.getPoint().getMark() + "," + big.getPoint().getMark();
            }
        });
    }

    @Override
    protected ScreenPresenter onCreatePresenter() {
        return new ScreenPresenter(mContext);
    }

    /**
     * Each range stays null until its seekbar listener has run at least once; submit copies
     * whatever is here into the event.
     */
    private String heightArea;
    private String weightArea;
    private String ageArea;

    @OnClick({R.id.area_rl, R.id.sex_rl, R.id.sflz_rl, R.id.sfyxh_rl, R.id.xbqx_rl, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area_rl:
                final RegisterLikeDialog registerLikeDialog = new RegisterLikeDialog(this);
                // The dialog receives the same AreaBeans instances. Selections made there stay on
                // those objects, so reopening the dialog keeps them.
                registerLikeDialog.setData(AreaBeans, false);
                registerLikeDialog.show();
                // The confirmed string replaces areaTv's text, which submit sends as the area and
                // loadData later splits on commas.
                registerLikeDialog.setOnClickback(new RegisterLikeDialog.onClickback() {
                    @Override
                    public void onConfirm(String name) {
                        areaTv.setText(name);
                    }
                });
                break;
            case R.id.sex_rl:
                // Rebuilt on every tap so repeated opens never add duplicate entries.
                sexList.clear();
                sexList.add("男");
                sexList.add("女");
                selectSex();
                break;
            case R.id.sflz_rl:
                selectLingzheng();
                break;
            case R.id.sfyxh_rl:
                selectSfyHaizi();

                break;
            case R.id.xbqx_rl:
                selectXbqx();

                break;
            case R.id.submit_btn:
                // A fresh event, not the incoming one; sex is left unset when sexTv shows neither
                // label.
                ScreenEventbus screenEventbus2 = new ScreenEventbus();
                if (sexTv.getText().toString().equals("男")) {
                    screenEventbus2.setSex("1");
                } else if (sexTv.getText().toString().equals("女")) {
                    screenEventbus2.setSex("2");
                }
                screenEventbus2.setArea(areaTv.getText().toString());
                screenEventbus2.setChild(sfyxlTv.getText().toString());
                screenEventbus2.setSexfor(xbqxConTv.getText().toString());
                screenEventbus2.setMarry(sflzConTv.getText().toString());
                screenEventbus2.setHeight(heightArea);
                screenEventbus2.setWeight(weightArea);
                screenEventbus2.setAge(ageArea);
                screenEventbus2.setSucess(true);
                // The caller gets the criteria only through EventBus subscribers; the activity
                // finishes straight after posting and returns no activity result.
                EventBus.getDefault().post(screenEventbus2);
                finish();
                break;
        }
    }

    /**
     * Builds a new single-column picker on each call; the callback uses the first-column index
     * into sexList and falls back to an empty string when the list is empty.
     */
    private void selectSex() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexList.size() > 0 ? sexList.get(options1) : "";
                sexTv.setText(tx);
            }

        }).setTitleText("性别取向").setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(sexList);//添加数据源
        pvOptions.show();
    }

    /**
     * Same picker pattern as selectSex, over XbqxList as last filled by onSuccess, writing the
     * choice to xbqxConTv.
     */
    private void selectXbqx() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = XbqxList.size() > 0 ? XbqxList.get(options1) : "";
                xbqxConTv.setText(tx);
            }

        }).setTitleText("性别取向").setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(XbqxList);//添加数据源
        pvOptions.show();
    }

    /**
     * Same picker pattern over HaiziList, writing the choice to sfyxlTv.
     */
    private void selectSfyHaizi() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = HaiziList.size() > 0 ? HaiziList.get(options1) : "";
                sfyxlTv.setText(tx);
            }

        }).setTitleText("是否要孩子").setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(HaiziList);//添加数据源
        pvOptions.show();
    }

    /**
     * Same picker pattern over LingzhengList, writing the choice to sflzConTv.
     */
    private void selectLingzheng() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = LingzhengList.size() > 0 ? LingzhengList.get(options1) : "";
                sflzConTv.setText(tx);
            }

        }).setTitleText("是否领证").setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(LingzhengList);//添加数据源
        pvOptions.show();
    }

    /**
     * Worker thread started at most once by the MSG_LOAD_DATA case; it is never reset, so later
     * MSG_LOAD_DATA messages do not parse again.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Replaced wholesale by initJsonData on the worker thread and read by showPickerView once
     * MSG_LOAD_SUCCESS arrives.
     */
    private List<JsonBean> options1Items = new ArrayList<>();

    /**
     * Set only after the province picker has been shown from loaded data.
     */
    private boolean isLoaded = false;

    /**
     * Created when the activity is constructed, so it runs on that thread's looper;
     * MSG_LOAD_SUCCESS sent from the worker is handled there, where views may be touched.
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
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    showPickerView();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:

            }
        }
    };

    /**
     * Uses options1Items as initJsonData left it; the chosen province's picker text replaces
     * areaTv, overwriting any comma-separated multi-select string.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";


                areaTv.setText(tx);

            }
        }).setTitleText("").setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color)) //设置选中项文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.text_color4))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }


    /**
     * Runs on the worker thread: reads and parses the asset, publishes the list to options1Items,
     * walks every province's cities and areas, then posts MSG_LOAD_SUCCESS so the picker opens on
     * the handler's thread. A null city or area list throws here, and then no success message is
     * sent.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Each array element is turned back into text and mapped to JsonBean with Gson. On any
     * exception the list built so far is returned, empty if the text is not a JSON array, and
     * MSG_LOAD_FAILED is posted.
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

    /**
     * Contents are replaced rather than the list objects, because the pickers read these same
     * fields each time they open; a null array from the bean would throw in addAll.
     */
    @Override
    public void onSuccess(RegisterInfoBean registerInfoBean) {
        HaiziList.clear();
        HaiziList.addAll(registerInfoBean.getChildArr());
        XbqxList.clear();
        XbqxList.addAll(registerInfoBean.getSexforArr());
        LingzhengList.clear();
        LingzhengList.addAll(registerInfoBean.getMarryArr());
    }

    @Override
    public void onFail() {

    }
}
