/*
 * Shows a list of games above a banner of featured games, both loaded from the same getGameList
 * endpoint, and opens a game's link in an outside app when tapped. init sets up the banner and
 * list, shows one loading dialog, then sends two requests that differ only in the is_show flag: 1
 * fills the banner and 0 fills the list. Each reply's onFinish dismisses that one dialog, so
 * whichever request finishes first hides it for both. A banner page tap or a list item's play
 * button passes that entry's link to initUrl.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.GameAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.GameBean;
import cn.callazo.jucat.entities.GameImageBannerEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kelin.banner.BannerEntry;
import com.kelin.banner.transformer.ScrollPaintingPageTransformer;
import com.kelin.banner.view.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PlayGameActivity extends BaseActivity {

    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.vp_view_pager)
    BannerView bannerView;

    /**
     * type and page are the fixed query values sent by init; getGameList takes is_show as a
     * parameter that shadows this field, so the callbacks read the parameter.
     */
    int type = 3;
    int page = 1;
    int is_show = 0;

    @Override
    public void init() {
        initView();
        showLoadingDialog(this, true);
        // The banner and list requests run at the same time; their order of arrival does not
        // matter because each writes a different view.
        getGameList(type, page, 1);
        getGameList(type, page, 0);
    }

    private void initView() {

        // Looks up the same banner view the binding assigns; the transformer and click listener
        // below need it non-null.
        bannerView = findViewById(R.id.vp_view_pager);
        bannerView.setPageTransformer(true, new ScrollPaintingPageTransformer());
        bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(BannerEntry bannerEntry, int position) {
                // The cast holds because setEntries is only given GameImageBannerEntry objects
                // built in getGameList.
                GameImageBannerEntry gameEntry = (GameImageBannerEntry) bannerEntry;
                initUrl(gameEntry.getDonwnUrl());
            }
        });

        mAdapter = new GameAdapter();
        rlvDataLst.setLayoutManager(new LinearLayoutManager(PlayGameActivity.this));
        rlvDataLst.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameBean gameBean = (GameBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Only the play button child is handled; clicks on other child views of a row
                    // do nothing.
                    case R.id.item_game_imgPlay:
                        initUrl(gameBean.getUrl());
                        break;
                }
            }
        });
    }

    private void initUrl(String url) {
        // Wraps the parsed link in an ACTION_VIEW intent; if no installed app can handle it,
        // startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void getGameList(int type, int page, int is_show) {
        Api.api().getGameList(type, page, is_show, new SimpleRequestListener<List<GameBean>>() {
            @Override
            public void onSuccess(List<GameBean> result) {

                if (is_show == 1) {
                    List<BannerEntry> bannerEntries = Lists.newArrayList();
                    for (GameBean gameBean : result) {
                        // Each game becomes one banner page carrying its name, description, image
                        // and url, in the order the server returned them.
                        bannerEntries.add(new GameImageBannerEntry(gameBean.getName(), gameBean.getDescribe(), gameBean.getImage(), gameBean.getUrl()));
                    }
                    bannerView.setEntries(bannerEntries);
                } else if (is_show == 0) {
                    mAdapter.setNewData(result);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.a_game_layout;
    }
}
