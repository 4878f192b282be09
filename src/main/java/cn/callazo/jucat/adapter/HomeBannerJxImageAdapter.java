/*
 * Feeds a banner in which every page shows two goods images side by side, taken from one inner
 * list of GoodsBean per page. The type given at construction picks the image field: the original
 * image for TYPE_2, the goods image otherwise. It also picks the tap behavior: open
 * GoodsDetailActivity by goods id for TYPE_1, show a toast otherwise. Views are inflated and
 * activities started with the application-wide App.mContext, not a caller's context.
 */
package cn.callazo.jucat.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.GoodsDetailActivity;
import cn.callazo.jucat.app.entity.GoodsBean;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.store.UserManager;

import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerJxImageAdapter extends BannerAdapter<List<GoodsBean>, HomeBannerJxImageAdapter.BannerViewHolder> {

    /**
     * These are the only two type values compared below; any other type shows goods_image and
     * answers taps with the toast.
     */
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    int type;
    public HomeBannerJxImageAdapter(List<List<GoodsBean>> datas,int type) {
        super(datas);
        this.type=type;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(App.mContext).inflate(R.layout.item_new_home_featured_products, parent, false);
        return new BannerViewHolder(rootView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, List<GoodsBean> data, int position, int size) {
        // Each page shows two goods; a single item is shown twice
        if (data.size() < 2) {
            // The page list must hold at least one item. The copy is added to that list itself, so
            // after the first bind it has two entries and this branch is skipped.
            data.add(data.get(0));
        }
        String picPath01 = data.get(0).getGoods_image();
        String picPath02 = data.get(1).getGoods_image();

        if (type==TYPE_2){
            picPath01 = data.get(0).getOriginal_img();
            picPath02 = data.get(1).getOriginal_img();
        }

        // SizeUtils.dp2px converts 5 dp to pixels for the device density before it is passed to
        // the loader.
        UserManager.getInstance().loadImage(App.getApplication(), holder.imageView1, picPath01, SizeUtils.dp2px(5));
        UserManager.getInstance().loadImage(App.getApplication(), holder.imageView2, picPath02, SizeUtils.dp2px(5));


        // These listeners capture this page's list, so each rebind replaces them with listeners
        // for the new data.
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==TYPE_1){
                    App.mContext.startActivity(new Intent(App.mContext, GoodsDetailActivity.class).putExtra("goods_id", data.get(0).getGoods_id()));
                }else {
                    ToastUtil.makeToast(R.string.feature_gradview_cz_des);
                }
            }
        });

        holder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==TYPE_1){
                    App.mContext.startActivity(new Intent(App.mContext, GoodsDetailActivity.class).putExtra("goods_id", data.get(1).getGoods_id()));
                }else {
                    ToastUtil.makeToast(R.string.feature_gradview_cz_des);
                }
            }
        });

    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1;
        ImageView imageView2;


        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView1 = (ImageView) itemView.findViewById(R.id.iv_01);
            imageView2 = (ImageView) itemView.findViewById(R.id.iv_02);
        }
    }
}
