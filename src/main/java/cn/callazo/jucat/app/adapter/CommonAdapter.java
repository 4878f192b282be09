/*
 * Generic quick adapter that hands each row's binding to a callback supplied by the caller, so
 * simple lists need no subclass.
 */
package cn.callazo.jucat.app.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public interface OnItemConvertable<V>{
        void convert(BaseViewHolder helper, V item);
    }
    /**
     * Raw type, so the callback receives T items without a compile-time type check.
     */
    private OnItemConvertable mConvertable;
    /**
     * Sets no callback, so rows bind nothing unless a subclass overrides convert.
     */
    public CommonAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
    public CommonAdapter(@LayoutRes int layoutResId, OnItemConvertable<T> convertable) {
        super(layoutResId);
        mConvertable=convertable;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (mConvertable != null) {
            mConvertable.convert(helper,item);
        }
    }
}
