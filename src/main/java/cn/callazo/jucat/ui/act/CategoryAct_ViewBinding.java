/*
 * Connects CategoryAct's annotated view fields to the views in its layout and clears them again.
 * Each constructor looks up each field's view by id under the given root, which is the window's
 * decor view by default, and casts it to the field's type. unbind nulls every field once and
 * throws if it is called a second time.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryAct_ViewBinding implements Unbinder {
    private CategoryAct target;

    @UiThread
    public CategoryAct_ViewBinding(CategoryAct target) {
        // Searches the whole window, so it must run after setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryAct_ViewBinding(CategoryAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout, and the field name
        // given here appears in that error message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", ImageButton.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
        target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", MyRecyclerView.class);
        target.rlvRecommendList = Utils.findRequiredViewAsType(source, R.id.rlvRecommendList, "field 'rlvRecommendList'", MyRecyclerView.class);
        target.rlvGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsList, "field 'rlvGoodsList'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        CategoryAct target = this.target;
        // Clearing target first makes any later unbind call fail at once instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvwTitle = null;
        target.btnAction = null;
        target.swipeRefresh = null;
        target.ivGoodsImg = null;
        target.rlvCategoryList = null;
        target.rlvRecommendList = null;
        target.rlvGoodsList = null;
    }
}
