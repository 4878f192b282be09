/*
 * Form screen for entering or editing one delivery address and sending it to the server. When the
 * launching intent carries an "address" extra, the form is prefilled and its id is sent so the
 * request targets that record; otherwise a new one is added. The region picker needs three
 * parallel lists, which a one-off worker thread builds from the asset province.json and reports
 * back through mHandler, which then raises isLoaded. Picker choices land in opt1tx, opt2tx and
 * opt3tx. addAddress checks them together with the text fields before submit posts everything and,
 * on the success code, returns RESULT_OK and closes.
 */
package cn.callazo.jucat.ui.act;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.Address;
import cn.callazo.jucat.entities.ProvinceBean;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.GetJsonDataUtil;
import cn.callazo.jucat.utils.LogUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressAct extends BaseAct {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etReceivePerson)
    EditText etReceivePerson;
    @BindView(R.id.etRegion)
    TextView etRegion;

    //标题
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    /**
     * Province level of the picker. Index i here matches options2Items.get(i), the city names of
     * that province, and options3Items.get(i).get(k), the area names of city k, so all three lists
     * must grow in step.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Null means add mode; non-null switches the title, prefills the fields and adds the "id"
     * parameter in submit.
     */
    private Address address = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_address);
        ButterKnife.bind(this);
        // No extra gives null, which selects add mode.
        address = (Address) getIntent().getSerializableExtra("address");
        initView();
    }

    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;

    /**
     * Checked by onClick before the picker opens, since the lists are filled on the worker thread
     * and are only ready after MSG_LOAD_SUCCESS.
     */
    private static boolean isLoaded = false;

    /**
     * Created at most once per instance by the MSG_LOAD_DATA case, so the lists are parsed and
     * appended only once.
     */
    private Thread thread;

    private void initView() {

        if (address == null) {
            tvwTitle.setText("添加地址");
        } else {
            tvwTitle.setText("修改地址");

            // Seeding the region from the stored record lets a save without reopening the picker
            // pass the region check in addAddress.
            opt1tx = address.getProvince();
            opt2tx = address.getCity();
            opt3tx = address.getDistrict();
            etRegion.setText(opt1tx + opt2tx + opt3tx);

            etAddress.setText(address.getStreet());
            // Puts the cursor after the existing text; the street, name and mobile getters must
            // not return null here, or length() throws.
            etAddress.setSelection(address.getStreet().length());

            etReceivePerson.setText(address.getName());
            etReceivePerson.setSelection(address.getName().length());

            etPhone.setText(address.getMobile());
            etPhone.setSelection(address.getMobile().length());
        }

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
        btnBack.setOnClickListener(this);
        etRegion.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        isLoaded = false;
        // Queued rather than run inline, so the worker starts only when the main thread handles
        // this message after onCreate returns.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued messages so nothing is handled after destroy; it does not interrupt a
            // worker thread that is still parsing.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Created on the main thread, so handleMessage runs there; the worker thread reaches isLoaded
     * only through the messages it posts.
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
                                initJsonData();//子线程中解析省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // isLoaded is static; initView resets it for each new instance of this
                    // activity.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // parseData posts this before initJsonData posts MSG_LOAD_SUCCESS, so a parse
                    // error still ends with isLoaded set and the picker offering whatever
                    // provinces were read before the error.
                    break;
            }
        }
    };

    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each level falls back to "" when its list is empty, which addAddress then
                // rejects. Example: picking (2, 0, 1) reads province 2, city 0 of that province
                // and area 1 of that city.
                opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                opt2tx = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
                // This guard tests options2Items for emptiness; options3Items has the same size
                // because initJsonData adds to both once per province.
                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3) : "";

                String tx = opt1tx + opt2tx + opt3tx;
                etRegion.setText(tx);
            }
        })
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();
        // The picker pairs the three lists by index, so they must keep the shape built in
        // initJsonData.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {// 遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int k = 0; k < jsonBean.get(i).getCityList().size(); k++) {//遍历该省份的所有城市

                String cityName = jsonBean.get(i).getCityList().get(k).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the area names into a fresh list for the third level.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(k).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Posted from the worker thread; the handler applies it on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Converts each array element to a ProvinceBean with Gson. Any exception, such as invalid JSON
     * or a non-object element whose optJSONObject is null, stops the loop, keeps the entries
     * already read and posts MSG_LOAD_FAILED; unparseable input yields an empty list.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private void addAddress() {
        // The region comes from the picker or prefill fields, not from the etRegion text.
        String province = opt1tx;
        String city = opt2tx;
        String district = opt3tx;
        String street = etAddress.getText().toString().trim();
        String name = etReceivePerson.getText().toString().trim();
        String mobile = etPhone.getText().toString().trim();

        // Checks run in this order and stop at the first gap with a toast; null counts as empty,
        // and trimming makes whitespace-only input empty too.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
            App.toast(this, "请选择地区");
            return;
        }

        if (TextUtils.isEmpty(street)) {
            App.toast(this, "请输入详细地址");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            App.toast(this, "请输入收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            App.toast(this, "请输入收货人手机号");
            return;
        }

        submit(street, mobile, name);
    }

    private void submit(String street, String mobile, String name) {
        HashMap<String, String> param = new HashMap<>();
        // Session values come from the user held by App; "id" is added only in edit mode.
        param.put("uid", App.get().getUser_2().getUid() + "");
        if (address != null) {
            param.put("id", address.getId() + "");
        }
        param.put("province", opt1tx);
        param.put("city", opt2tx);
        param.put("district", opt3tx);
        param.put("street", street);
        param.put("mobile", mobile);
        param.put("name", name);
        param.put("token", App.get().getUser_2().getToken());
        param.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // views and toasts can be used directly.
        App.get().getJuCatService().user_address_add(param).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // Code 1 sets RESULT_OK for the caller and closes the form. The toast below
                    // still runs for every non-null body, with "添加成功" or "添加失败" by code when
                    // taskMsg is empty.
                    if (baseResponse.code == Contant.SUCCESS) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    App.toast(AddAddressAct.this, TextUtils.isEmpty(baseResponse.taskMsg) ? (baseResponse.code == Contant.SUCCESS ? "添加成功" : "添加失败") : baseResponse.taskMsg);
                } else {
                    // Retrofit returns a null body for non-2xx responses, which lands here.
                    App.toast(AddAddressAct.this, "添加失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network errors and response conversion failures arrive here; the form stays
                // open.
                LogUtils.e(t.getMessage());
                App.toast(AddAddressAct.this, "添加失败");
            }
        });
    }

    /**
     * Null until the picker or prefill sets them; the checks in addAddress treat null as empty.
     */
    String opt1tx, opt2tx, opt3tx;//省份, 地市, 地区

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in initView reach here.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.etRegion:
                // Tapping before the lists are ready shows a wait toast instead of an empty
                // picker.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(AddAddressAct.this, "数据加载中，请稍候", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btnSave:
                addAddress();
                break;
        }
    }
}
