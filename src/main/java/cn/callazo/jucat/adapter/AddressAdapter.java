/*
 * Lists the user's saved addresses and lets each row be deleted, edited, or made the default.
 * Deleting and setting the default call the server through App's service with the logged-in user's
 * uid, token and login time. On success these calls send an empty message 1 to the Handler so its
 * owner can refresh. Editing is passed to the Handler as message 2 with the address. Each row's
 * checked state comes from the address JSON saved under the "address" preference key, which
 * setDefaultAddress rewrites after a successful call.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.entities.Address;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Address> addresses;
    /**
     * Receives 1 after a successful delete or default change, and 2 with the Address to edit.
     */
    private Handler mHander;
    public AddressAdapter(Context context, List<Address> addresses,Handler handler) {
        this.context = context;
        this.addresses = addresses;
        this.mHander = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address,
                parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskHolder taskHolder = (TaskHolder) holder;
        Address address = addresses.get(position);
        taskHolder.tvwTaskTitle.setText("姓名："+address.getName());//姓名
        taskHolder.tvwPhone.setText(address.getMobile());//电话
        // The address parts are joined with no separators, in the order province, city, district,
        // street.
        taskHolder.tvwAddress.setText("收货地址："+address.getProvince()+address.getCity()
                +address.getDistrict()+address.getStreet());//地址

        // the locally saved default address decides which item is checked
        String addressJson = PrefsManager.get().getString("address");

        // Three cases end unchecked with the gray background: no saved JSON, JSON that parses to
        // null, or a saved address whose id differs. Only a matching id gives the checked state
        // and the other background.
        if(!TextUtils.isEmpty(addressJson)){

            Address local = new Gson().fromJson(addressJson, Address.class);
            if(local == null){
                taskHolder.cbDefault.setChecked(false);
                taskHolder.cbDefault.setBackgroundResource(R.mipmap.select_button_gray);
            }else{
                if(local.getId() == address.getId()){
                    taskHolder.cbDefault.setChecked(true);
                    taskHolder.cbDefault.setBackgroundResource(R.mipmap.select_button);
                }else{
                    taskHolder.cbDefault.setChecked(false);
                    taskHolder.cbDefault.setBackgroundResource(R.mipmap.select_button_gray);
                }
            }
        }else{
            taskHolder.cbDefault.setChecked(false);
            taskHolder.cbDefault.setBackgroundResource(R.mipmap.select_button_gray);
        }


        // Each button carries its row's Address as a tag, so a click acts on the object from that
        // row's latest bind rather than on a captured position.
        taskHolder.tvwDel.setTag(address);
        taskHolder.tvwDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Address address_t = (Address) v.getTag();
                delAddress(address_t);
            }
        });

        taskHolder.tvwModify.setTag(address);
        taskHolder.tvwModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Address address_t = (Address) v.getTag();
                // The address to edit is handed to the Handler's owner as obj. This adapter does
                // not change its list here.
                Message message = new Message();
                message.what = 2;
                message.obj = address_t;
                mHander.sendMessage(message);
            }
        });
        taskHolder.lltCheck.setTag(address);
        taskHolder.lltCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Address address_t = (Address) v.getTag();
                setDefaultAddress(address_t);
            }
        });

    }

    /**
     * 删除地址接口
     * @param address
     */
    private void delAddress(Address address) {

        // Both requests send the same four fields. Numeric values are turned into strings by
        // concatenating them with an empty string.
        Map<String, String> data = new HashMap<>();
        data.put("uid", "" + App.get().getUser_2().getUid());
        data.put("id", "" + address.getId());
        data.put("token", App.get().getUser_2().getToken());
        data.put("loginTime", "" + App.get().getUser_2().getLogin_time());

        // Retrofit runs the request asynchronously. The list is not changed here, so removing the
        // row is left to whoever handles message 1.
        App.get().getJuCatService().user_get_request_deleteClass(data).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
               BaseResponse baseResponse = response.body();
               if(baseResponse != null){
                    // Only code 1 notifies the handler. Any non-null body shows taskMsg, or the
                    // success or failure text by code when taskMsg is empty.
                    if(baseResponse.code == Contant.SUCCESS){
                        //删除成功
                        mHander.sendEmptyMessage(1);
                    }
                    App.toast(context, TextUtils.isEmpty(baseResponse.taskMsg) ? (baseResponse.code == Contant.SUCCESS ? "删除成功" : "删除失败") :baseResponse.taskMsg);
               }else{
                   // A response with no parsed body, such as one with an HTTP error status, counts
                   // as a failure.
                   App.toast(context, "删除失败");
               }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or conversion failures are logged and then reported with the same
                // failure text as a bad response.
                LogUtils.e(t.getMessage());
                App.toast(context, "删除失败");
            }
        });
    }

    /**
     * 设为默认地址
     * @param address
     */
    private void setDefaultAddress(final Address address) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", "" + App.get().getUser_2().getUid());
        data.put("id", "" + address.getId());
        data.put("token", App.get().getUser_2().getToken());
        data.put("loginTime", "" + App.get().getUser_2().getLogin_time());

        // Only the address id marks which address to change, alongside the session fields.
        App.get().getJuCatService().user_get_request_editClass(data).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if(baseResponse != null){
                    if(baseResponse.code == Contant.SUCCESS){
                        //修改成功
                        mHander.sendEmptyMessage(1);
                        // The full chosen address is saved as JSON only after a success code.
                        // onBindViewHolder compares row ids against this saved copy.
                        PrefsManager.get().save("address",new Gson().toJson(address));
                    }
                    App.toast(context, TextUtils.isEmpty(baseResponse.taskMsg) ? (baseResponse.code == Contant.SUCCESS ? "设置成功" : "设置失败") :baseResponse.taskMsg);
                }else{
                    App.toast(context, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Transport failures leave the saved default untouched and only show the failure
                // text.
                App.toast(context, "设置失败");
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Holder for item_address rows. ButterKnife.bind fills the annotated fields, and a missing id
     * in that layout makes bind throw.
     */
    class TaskHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvwTaskTitle)
        TextView tvwTaskTitle;
        @BindView(R.id.tvwPhone)
        TextView tvwPhone;
        @BindView(R.id.tvwAddress)
        TextView tvwAddress;
        @BindView(R.id.cbDefault)
        CheckBox cbDefault;

        @BindView(R.id.tvwModify)
        TextView tvwModify;
        @BindView(R.id.tvwDel)
        TextView tvwDel;
        @BindView(R.id.lltCheck)
        LinearLayout lltCheck;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
