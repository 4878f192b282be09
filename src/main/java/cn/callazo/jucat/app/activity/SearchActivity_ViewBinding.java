/*
 * Wires a SearchActivity's views to its fields and click handler, and undoes that wiring on
 * request. The constructor looks up each view by id in the source view, casts it to the field's
 * widget type and stores it on the activity. Six clickable views are both stored on the activity
 * and kept here, while the search button is kept only here. Every click listener calls the single
 * target.onViewClicked, so the activity tells buttons apart by the view passed in. unbind clears
 * the activity's fields, removes the listeners and drops the held views, and a second call throws.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can detach their
   * listeners, including the search button, which has no activity field.
   */
  private View ibtBackView;

  private View ibtDeleteView;

  private View aSearchTvZhView;

  private View aSearchTvDikouView;

  private View aSearchTvPriceView;

  private View aSearchTvSaleNumView;

  private View ibtSearchView;

  /**
   * Binds against the activity's window decor view, so each id below must be found in the
   * activity's content or findRequiredView throws.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception Utils throws when the id is missing,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.ibtBack, "field 'ibtBack' and method 'onViewClicked'");
    target.ibtBack = Utils.castView(view, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    ibtBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aSearchTvSearch = Utils.findRequiredViewAsType(source, R.id.a_search_tvSearch, "field 'aSearchTvSearch'", EditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.a_search_line, "field 'viewLine'");
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hotRv, "field 'hotRv'", RecyclerView.class);
    target.tvHotName = Utils.findRequiredViewAsType(source, R.id.tvHotName, "field 'tvHotName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtDelete, "field 'ibtDelete' and method 'onViewClicked'");
    target.ibtDelete = Utils.castView(view, R.id.ibtDelete, "field 'ibtDelete'", ImageButton.class);
    ibtDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.historyRv, "field 'historyRv'", RecyclerView.class);
    target.tvHistoryName = Utils.findRequiredViewAsType(source, R.id.tvHistoryName, "field 'tvHistoryName'", TextView.class);
    target.layoutText = Utils.findRequiredViewAsType(source, R.id.layoutText, "field 'layoutText'", NestedScrollView.class);
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.searchResultList, "field 'searchResultRv'", RecyclerView.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layoutSearchResult, "field 'layoutSearchResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.a_search_tvZh, "field 'aSearchTvZh' and method 'onViewClicked'");
    target.aSearchTvZh = Utils.castView(view, R.id.a_search_tvZh, "field 'aSearchTvZh'", TextView.class);
    aSearchTvZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_search_tvDikou, "field 'aSearchTvDikou' and method 'onViewClicked'");
    target.aSearchTvDikou = Utils.castView(view, R.id.a_search_tvDikou, "field 'aSearchTvDikou'", TextView.class);
    aSearchTvDikouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_search_tvPrice, "field 'aSearchTvPrice' and method 'onViewClicked'");
    target.aSearchTvPrice = Utils.castView(view, R.id.a_search_tvPrice, "field 'aSearchTvPrice'", TextView.class);
    aSearchTvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_search_tvSaleNum, "field 'aSearchTvSaleNum' and method 'onViewClicked'");
    target.aSearchTvSaleNum = Utils.castView(view, R.id.a_search_tvSaleNum, "field 'aSearchTvSaleNum'", TextView.class);
    aSearchTvSaleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button is looked up only for its click handler, so no activity field is set and
    // only ibtSearchView keeps the reference.
    view = Utils.findRequiredView(source, R.id.ibtSearch, "method 'onViewClicked'");
    ibtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a second call throw IllegalStateException instead of
    // touching fields that are already cleared.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtBack = null;
    target.aSearchTvSearch = null;
    target.viewLine = null;
    target.hotRv = null;
    target.tvHotName = null;
    target.ibtDelete = null;
    target.historyRv = null;
    target.tvHistoryName = null;
    target.layoutText = null;
    target.searchResultRv = null;
    target.layoutSearchResult = null;
    target.aSearchTvZh = null;
    target.aSearchTvDikou = null;
    target.aSearchTvPrice = null;
    target.aSearchTvSaleNum = null;

    // Each anonymous listener captures the activity, so removing the listeners before dropping the
    // references stops these views from holding the activity.
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
    ibtDeleteView.setOnClickListener(null);
    ibtDeleteView = null;
    aSearchTvZhView.setOnClickListener(null);
    aSearchTvZhView = null;
    aSearchTvDikouView.setOnClickListener(null);
    aSearchTvDikouView = null;
    aSearchTvPriceView.setOnClickListener(null);
    aSearchTvPriceView = null;
    aSearchTvSaleNumView.setOnClickListener(null);
    aSearchTvSaleNumView = null;
    ibtSearchView.setOnClickListener(null);
    ibtSearchView = null;
  }
}
