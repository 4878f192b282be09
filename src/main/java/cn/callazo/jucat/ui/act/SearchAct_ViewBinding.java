/*
 * Binds each view field of a SearchAct to the view with the matching id under a root view, and
 * clears those fields again on unbind. The one-argument constructor takes the window's decor view
 * as the root and hands off to the two-argument constructor, which does every lookup. unbind nulls
 * the same fields and the stored target, so each instance can be unbound once. Lookups run in
 * constructor order, and the first missing or wrongly typed view stops binding with an exception,
 * leaving the later fields unset.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchAct_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; set by the constructor and set to null by unbind, which
     * uses that null as its already-unbound marker.
     */
    private SearchAct target;

    @UiThread
    public SearchAct_ViewBinding(SearchAct target) {
        // Searching from the decor view reaches any view in the activity's content layout, so
        // setContentView must already have run when this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAct_ViewBinding(SearchAct target, View source) {
        this.target = target;

        // Each lookup casts the found view to the given class; the quoted field text only labels
        // the exception thrown when the id is absent or the view has another type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.tvwAction = Utils.findRequiredViewAsType(source, R.id.tvwAction, "field 'tvwAction'", TextView.class);
        target.lltHotHistory = Utils.findRequiredViewAsType(source, R.id.lltHotHistory, "field 'lltHotHistory'", LinearLayout.class);
        // tflAllSearch and tflSearchHistory come from the flow-layout library, not the platform
        // widgets, so their class must match the layout's tag.
        target.tflAllSearch = Utils.findRequiredViewAsType(source, R.id.tflAllSearch, "field 'tflAllSearch'", TagFlowLayout.class);
        target.lltSearchContent = Utils.findRequiredViewAsType(source, R.id.lltSearchContent, "field 'lltSearchContent'", LinearLayout.class);
        target.lltDel = Utils.findRequiredViewAsType(source, R.id.lltDel, "field 'lltDel'", LinearLayout.class);
        target.tflSearchHistory = Utils.findRequiredViewAsType(source, R.id.tflSearchHistory, "field 'tflSearchHistory'", TagFlowLayout.class);
        target.ivSearchLogo = Utils.findRequiredViewAsType(source, R.id.ivSearchLogo, "field 'ivSearchLogo'", ImageView.class);
        target.tvwImgText = Utils.findRequiredViewAsType(source, R.id.tvwImgText, "field 'tvwImgText'", TextView.class);
        // The RadioGroup and its four RadioButton children are bound as separate fields, so code
        // can read the group's selection or address one button directly.
        target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
        target.rbTaoBao = Utils.findRequiredViewAsType(source, R.id.rbTaoBao, "field 'rbTaoBao'", RadioButton.class);
        target.rbPDD = Utils.findRequiredViewAsType(source, R.id.rbPDD, "field 'rbPDD'", RadioButton.class);
        target.rbJD = Utils.findRequiredViewAsType(source, R.id.rbJD, "field 'rbJD'", RadioButton.class);
        target.rbVIP = Utils.findRequiredViewAsType(source, R.id.rbVIP, "field 'rbVIP'", RadioButton.class);
        // This row binds a LinearLayout container with its TextView label for each entry, plus an
        // ImageView for the price entry.
        target.lltFilterTopTaoBao = Utils.findRequiredViewAsType(source, R.id.lltFilterTopTaoBao, "field 'lltFilterTopTaoBao'", LinearLayout.class);
        target.lltAllTaoBao = Utils.findRequiredViewAsType(source, R.id.lltAllTaoBao, "field 'lltAllTaoBao'", LinearLayout.class);
        target.tvwAllTaoBao = Utils.findRequiredViewAsType(source, R.id.tvwAllTaoBao, "field 'tvwAllTaoBao'", TextView.class);
        target.lltRenQiTaoBao = Utils.findRequiredViewAsType(source, R.id.lltRenQiTaoBao, "field 'lltRenQiTaoBao'", LinearLayout.class);
        target.tvwRenQiTaoBao = Utils.findRequiredViewAsType(source, R.id.tvwRenQiTaoBao, "field 'tvwRenQiTaoBao'", TextView.class);
        target.lltSaleNumTaoBao = Utils.findRequiredViewAsType(source, R.id.lltSaleNumTaoBao, "field 'lltSaleNumTaoBao'", LinearLayout.class);
        target.tvwSaleNumTaoBao = Utils.findRequiredViewAsType(source, R.id.tvwSaleNumTaoBao, "field 'tvwSaleNumTaoBao'", TextView.class);
        target.lltPriceTaoBao = Utils.findRequiredViewAsType(source, R.id.lltPriceTaoBao, "field 'lltPriceTaoBao'", LinearLayout.class);
        target.tvwPriceTaoBao = Utils.findRequiredViewAsType(source, R.id.tvwPriceTaoBao, "field 'tvwPriceTaoBao'", TextView.class);
        target.ivPriceTaoBao = Utils.findRequiredViewAsType(source, R.id.ivPriceTaoBao, "field 'ivPriceTaoBao'", ImageView.class);
        // The RecyclerView and its SmartRefreshLayout wrapper are bound separately, so the adapter
        // and the refresh listeners can be set on different objects.
        target.rlvGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsList, "field 'rlvGoodsList'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        target.rltNoGuessLike = Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing this.target keeps the fields below reachable after
        // the marker is reset.
        SearchAct target = this.target;
        // A second call finds target null and throws, so each binding instance unbinds at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; this list has to match
        // the assignments made in the constructor.
        target.btnBack = null;
        target.edtSearch = null;
        target.tvwAction = null;
        target.lltHotHistory = null;
        target.tflAllSearch = null;
        target.lltSearchContent = null;
        target.lltDel = null;
        target.tflSearchHistory = null;
        target.ivSearchLogo = null;
        target.tvwImgText = null;
        target.rgTrade = null;
        target.rbTaoBao = null;
        target.rbPDD = null;
        target.rbJD = null;
        target.rbVIP = null;
        target.lltFilterTopTaoBao = null;
        target.lltAllTaoBao = null;
        target.tvwAllTaoBao = null;
        target.lltRenQiTaoBao = null;
        target.tvwRenQiTaoBao = null;
        target.lltSaleNumTaoBao = null;
        target.tvwSaleNumTaoBao = null;
        target.lltPriceTaoBao = null;
        target.tvwPriceTaoBao = null;
        target.ivPriceTaoBao = null;
        target.rlvGoodsList = null;
        target.swipeRefresh = null;
        target.main = null;
        target.rltNoGuessLike = null;
    }
}
