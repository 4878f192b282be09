/*
 * Serves as the pull-to-refresh header for a SmartRefreshLayout: a centered row of a 25 dp logo, a
 * 4 dp gap and a status text, at least 60 dp high. The layout drives it through the RefreshHeader
 * callbacks. Only onStateChanged, onFinish and setPrimaryColors change anything, and each of them
 * sets only the text or its color. The other callbacks are empty, so the logo never animates.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class JuCatHeader extends LinearLayout implements RefreshHeader {
    private TextView mHeaderText;
    private ImageView mProgressView;
    public JuCatHeader(Context context) {
        super(context);
        initView(context);
    }

    public JuCatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JuCatHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * All three constructors call this, so the header looks the same whether it is built in code
     * or inflated from XML.
     */
    private void initView(Context context){
        setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mProgressView = new ImageView(context);
        mProgressView.setImageResource(R.mipmap.ic_refresh_logo);
        // Child order matters in this horizontal LinearLayout: the logo comes first, then a blank
        // 4 dp view that acts as a gap, then the text.
        addView(mProgressView, SmartUtil.dp2px(25), SmartUtil.dp2px(25));
        addView(new View(context), SmartUtil.dp2px(4), SmartUtil.dp2px(4));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setMinimumHeight(SmartUtil.dp2px(60));
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header moves along with the content as it is pulled instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mHeaderText.setText("刷新完成");
        } else {
            mHeaderText.setText("刷新失败");
        }
        return 500;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) { }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) { }

    @Override
    public void setPrimaryColors(int... colors) { mHeaderText.setTextColor(getResources().getColor(R.color.bg_banner)); }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) { /* no op */ }
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) { }
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) { }
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Refreshing and ReleaseToRefresh share one text. Any state not listed, such as the finish
        // state, keeps whatever text onFinish set.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("享赚生活 一橘两得");
                break;
            case Refreshing:
                mHeaderText.setText("下拉刷新...");
                break;

            case ReleaseToRefresh:
                mHeaderText.setText("下拉刷新...");
                break;
        }
    }
}
