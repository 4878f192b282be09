/*
 * Shows area names as a single-choice list. setCheck records one selected position and redraws
 * every row; convert then colours that row and updates each bound item's check flag to match.
 */
package cn.callazo.jucat.app.adapter;

import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.Areabean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AreaAdapter extends BaseQuickAdapter<Areabean, BaseViewHolder> {
    public AreaAdapter(){
        super(R.layout.item_area_text_layout,null);
    }

    /**
     * -1 matches no row, so nothing is highlighted until setCheck runs.
     */
    int position=-1;

    public void setCheck(int position){
        this.position=position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, Areabean item) {
        TextView textView=helper.getView(R.id.tvName);
        textView.setText(item.getName());
        // Example: after setCheck(2), the row at position 2 gets the red colour and flag true, and
        // every other bound row turns grey with flag false.
        if (helper.getAdapterPosition()==position){
            item.setIsCheck(true);
            textView.setTextColor(mContext.getResources().getColor(R.color.c_ffef1d33));
        }else {
            item.setIsCheck(false);
            textView.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        }
    }
}
