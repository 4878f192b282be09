/*
 * Shows order menu entries as icon-and-name cells and opens the orders screen filtered by the
 * tapped entry. The menu id alone picks both the icon and the "type" extra: ids 1, 2, 3, 4 and 7
 * map to types 0 through 4, always with tab 1. Any other id gets no icon and ignores clicks.
 */
package cn.callazo.jucat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.HomeMenu;
import cn.callazo.jucat.ui.act.MyOrderAct;

import java.util.List;

public class OrderHomeMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomeMenu> homeMenuList;

    public OrderHomeMenuAdapter(Context context, List<HomeMenu> homeMenuList) {
        this.context = context;
        this.homeMenuList = homeMenuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_order_menu, parent, false);
        return new GuessLikeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuessLikeHolder homeMenuHolder = (GuessLikeHolder) holder;
        HomeMenu homeMenu = homeMenuList.get(position);
        // Icons come from bundled resources chosen by fixed id, with the same resource as
        // placeholder so nothing else flashes while it loads.
        if (homeMenu.getId() == 1) {
            GlideApp.with(context)
                    .load(R.mipmap.icon_order_def)
                    .placeholder(R.mipmap.icon_order_def)
                    .into(homeMenuHolder.ivMenuImg);
        } else if (homeMenu.getId() == 2) {
            GlideApp.with(context)
                    .load(R.mipmap.icon_taobao_def)
                    .placeholder(R.mipmap.icon_taobao_def)
                    .into(homeMenuHolder.ivMenuImg);
        } else if (homeMenu.getId() == 3) {
            GlideApp.with(context)
                    .load(R.mipmap.icon_jd_def)
                    .placeholder(R.mipmap.icon_jd_def)
                    .into(homeMenuHolder.ivMenuImg);
        } else if (homeMenu.getId() == 4) {
            GlideApp.with(context)
                    .load(R.mipmap.icon_pdd_def)
                    .placeholder(R.mipmap.icon_pdd_def)
                    .into(homeMenuHolder.ivMenuImg);
        } else if (homeMenu.getId() == 7) {
            GlideApp.with(context)
                    .load(R.mipmap.icon_meituan_def)
                    .placeholder(R.mipmap.icon_meituan_def)
                    .into(homeMenuHolder.ivMenuImg);
        } else {
            // Clearing the pending request and the drawable keeps a recycled cell from showing, or
            // later receiving, the icon of the entry it held before.
            GlideApp.with(context).clear(homeMenuHolder.ivMenuImg);
            homeMenuHolder.ivMenuImg.setImageDrawable(null);
        }

        homeMenuHolder.tvwName.setText(homeMenu.getName());
        // The click handler reads the entry back from this tag, so it matches what the cell
        // currently shows.
        homeMenuHolder.itemView.setTag(homeMenu);
        homeMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeMenu homeMenu = (HomeMenu) v.getTag();
                if (homeMenu.getId() == 1) {
                    // Each branch differs only in the type extra; for example id 3 sends type 2.
                    context.startActivity(new Intent(context, MyOrderAct.class).putExtra("tab" , 1).putExtra("type" , 0));
                }else if (homeMenu.getId() == 2) {
                    context.startActivity(new Intent(context, MyOrderAct.class).putExtra("tab" , 1).putExtra("type" , 1));
                }else if (homeMenu.getId() == 3) {
                    context.startActivity(new Intent(context, MyOrderAct.class).putExtra("tab" , 1).putExtra("type" , 2));
                }else if (homeMenu.getId() == 4) {
                    context.startActivity(new Intent(context, MyOrderAct.class).putExtra("tab" , 1).putExtra("type" , 3));
                }else if (homeMenu.getId() == 7) {
                    // Id 7 maps to type 4, so ids 5 and 6 fall through and the tap does nothing.
                    context.startActivity(new Intent(context, MyOrderAct.class).putExtra("tab" , 1).putExtra("type" , 4));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeMenuList.size();
    }

    /**
     * The id equals the position, so it changes whenever entries are inserted, removed or moved.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Views are looked up once per holder with findViewById and reused on every bind.
     */
    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuImg;
        TextView tvwName;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            ivMenuImg = itemView.findViewById(R.id.ivMenuImg);
            tvwName = itemView.findViewById(R.id.tvwName);

        }
    }
}
