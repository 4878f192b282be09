/*
 * Shows the user's profile header and a two-column grid of goods, with buttons that open a coin
 * dialog or a bottom-anchored VIP dialog. onCreateView inflates once, binds the views and calls
 * initView. initView wires the click handlers, builds both dialogs and the grid, and fetches page
 * 1 of the index goods column. onResume refreshes the avatar, name and status from App.get().user
 * each time the fragment comes back, and onClick picks the dialog to show.
 */
package cn.callazo.jucat.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.UpgradeAdapter;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.response.GoodsResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.VipPayAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.OpenVipDialog;
import cn.callazo.jucat.view.TaskCoinDialog;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeVipFrag extends BaseFrag {

    @BindView(R.id.ivLoginAvatar)
    ImageView ivLoginAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvwNum)
    TextView tvwNum;
    @BindView(R.id.lltOpen)
    LinearLayout lltOpen;
    @BindView(R.id.tvwMyCatCoin)
    TextView tvwMyCatCoin;
    @BindView(R.id.btnGetCoin)
    ImageButton btnGetCoin;
    @BindView(R.id.btnOpen)
    ImageButton btnOpen;

    @BindView(R.id.rlvGoodsList)
    RecyclerView rlvGoodsList;

    /**
     * Same list instance the adapter holds; initGoodsDataToView changes it in place.
     */
    private List<Goods> goodsList;
    private UpgradeAdapter upgradeAdapter;
    private View contentView;
    /**
     * Both dialogs are built once in initView and shown again on each click.
     */
    TaskCoinDialog taskCoinDialog;
    OpenVipDialog openVipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds once. Later calls reuse the cached view after detaching it from its
        // old parent, which Android requires before the view can be attached again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_vip, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no user, the header keeps whatever it showed before.
        if(App.get().user!=null){
            GlideApp.with(getActivity()).load(App.get().user.getAvatar())
                    .placeholder(R.mipmap.ic_avatar).apply(new RequestOptions().circleCrop())
                    .into(ivLoginAvatar);
            tvName.setText(App.get().user.getUsername());

           // Status text is set only for user_type 1; other types leave the current text in place.
           if(App.get().user.getUser_type()==1){
               tvStatus.setText("普通会员");
           }
        }
    }

    private void initView(){
        tvDesc.setOnClickListener(this);
        lltOpen.setOnClickListener(this);
        btnGetCoin.setOnClickListener(this);
        btnOpen.setOnClickListener(this);
        taskCoinDialog=new TaskCoinDialog(getActivity());
        openVipDialog=new OpenVipDialog(getActivity());
        goodsList = new ArrayList<>();
        upgradeAdapter = new UpgradeAdapter(getActivity(), goodsList);
        // The span count of 2 matches the first argument of the spacing decoration.
        rlvGoodsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rlvGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        rlvGoodsList.setAdapter(upgradeAdapter);
        // Only page 1 is fetched; no other caller asks for more.
        getGoodsData(1);
    }

    /**
     * Replaces the grid contents with the new page rather than appending.
     */
    private void initGoodsDataToView(List<Goods> gList) {
            goodsList.clear();
        goodsList.addAll( gList);

        upgradeAdapter.notifyDataSetChanged();

    }
    private void getGoodsData(int pageNum){
        HashMap<String,String> map=new HashMap<>();
        map.put("column","index");
        map.put("page",""+pageNum);
        App.get().getJuCatService().goods_list_get_request_index2(map).enqueue(new Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, Response<GoodsResponse> response) {
                GoodsResponse goodsResponse=response.body();
                if(goodsResponse!=null){
                    // An empty or missing goods list leaves the grid unchanged and shows no toast.
                    // Only a null body or a network failure shows the error toast.
                    if(goodsResponse.eGoods!=null&&goodsResponse.eGoods.getGoodsList()!=null&&goodsResponse.eGoods.getGoodsList().size()>0){
                        initGoodsDataToView(goodsResponse.eGoods.getGoodsList());
                    }
                }else{
                    App.toast(getActivity(),"数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<GoodsResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(),"数据获取失败");
            }
        });
    }

    private void popTaskCoinDialog() {
        taskCoinDialog
                .setIsCancelable(false)
                .setChooseListener(new TaskCoinDialog.ChooseListener() {
                    @Override
                    public void onChoose(int choice) {

                    }
                })
                .show();
    }

    private void popOpenVipDialog() {
        // Pins the window to the bottom, removes its decor padding and sets its width to
        // MATCH_PARENT, so the dialog spans the screen width at content height. These settings are
        // reapplied before every show.
        Window window = openVipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        openVipDialog
                .setIsCancelable(false)
                .setChooseListener(new OpenVipDialog.ChooseListener() {
                    @Override
                    public void onChoose(int choice) {
                        // Only the pay choice acts here, by opening VipPayAct.
                        if (choice == OpenVipDialog.ChooseListener.WHICH_PAY) {
                            startActivity(new Intent(getActivity(), VipPayAct.class));
                        }
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // btnOpen and lltOpen both open the same VIP dialog.
        switch (v.getId()){
            case R.id.btnGetCoin: popTaskCoinDialog(); break;
            case R.id.btnOpen: popOpenVipDialog(); break;
            case R.id.lltOpen: popOpenVipDialog(); break;

        }
    }

}
