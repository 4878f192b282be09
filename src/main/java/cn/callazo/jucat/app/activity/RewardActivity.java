/*
 * Shows a paged list of RewardUserBean records for the logged-in user and lets the user search for
 * another user by id and open that user's RewardDetailActivity. The list is loaded by
 * get_reward_user_list starting from page 1 on every onResume and on pull-to-refresh, while
 * load-more continues from the shared page counter; each response is matched against the page it
 * was requested for. Each row shows one of two layouts, chosen by whether the record's uid equals
 * the logged-in user's uid. A successful search fills a hidden header and stores the found user in
 * userBean for the header's button. An ON_LOOK_TASK_ZQ event closes the screen.
 */
package cn.callazo.jucat.app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.DSUserBean;
import cn.callazo.jucat.app.entity.RewardUserBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardActivity extends BaseActivity {

    @BindView(R.id.a_reward_etCont)
    EditText edtCont;
    /**
     * Trimmed search text, refreshed after every edit; stays null until the first edit, so a
     * keyboard search before any typing passes null to get_search_user.
     */
    String cont;

    //search result
    @BindView(R.id.layout_head_fans_layoutTop)
    View viewTop;
    @BindView(R.id.layout_head_ds_ivUserImg)
    ImageView imvHead;
    @BindView(R.id.layout_head_ds_tvwUserName)
    TextView tvName;
    @BindView(R.id.layout_head_ds_tvId)
    TextView tvId;
    @BindView(R.id.layout_head_ds_tvDS)
    TextView tvDS;

    /**
     * Set only by a successful search; the header holding tvDS stays hidden until then, so its
     * click handler reads a filled value in normal use.
     */
    DSUserBean userBean;

    @BindView(R.id.a_reward_tvDos)
    TextView tvDos;

    @BindView(R.id.a_reward_list)
    RecyclerView recyclerView;
    /**
     * The next page to request: reset to 1 on resume and refresh, and advanced only after a page-1
     * response or a non-empty later page.
     */
    int page = 1;

    @BindView(R.id.a_reward__swipeRefresh)
    SwipeRefreshLayout swipeRefresh;


    /**
     * Runs on the main thread; every other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_LOOK_TASK_ZQ) {
            finish();
        }
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.a_reward_layout;
    }

    /**
     * Adds a help icon on the right of the title bar that opens RewardHelpActivity, then wires up
     * the list and search views.
     */
    @Override
    public void init() {
        ImageView ivRightMenu = new ImageView(this);
        ivRightMenu.setImageResource(R.mipmap.ic_doubt);
        addRightMenu(ivRightMenu);
        ivRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, RewardHelpActivity.class));
            }
        });
        initView();
    }

    int color;

    private void initView() {
        // 搜索结果
        viewTop.setVisibility(View.GONE);
        // Each row holds a left and a right layout, and exactly one is made visible per item.
        mAdapter = new CommonAdapter<RewardUserBean>(R.layout.item_reward_layout_, (helper, item) -> {
            LinearLayout layoutLeft = helper.getView(R.id.item_reward_layoutLeft);
            ImageView imvHead = helper.getView(R.id.item_reward_imvHead);
            TextView tvName = helper.getView(R.id.item_reward_tvUserName);
            TextView tvMb = helper.getView(R.id.item_reward_tvMb);
            TextView tvDes = helper.getView(R.id.item_reward_tvDes);
            TextView tvDoHl = helper.getView(R.id.item_reward_tvDoHl);
            TextView tvTime = helper.getView(R.id.item_reward_tvTime);
            LinearLayout layoutOn = helper.getView(R.id.item_reward_layoutRight);
            ImageView imvHead_ = helper.getView(R.id.item_reward_r_imvHead);
            TextView tvMb_ = helper.getView(R.id.item_reward_r_tvMb);
            TextView tvDes_ = helper.getView(R.id.item_reward_r_tvDes);

            // A null item leaves the row as is, so a recycled row keeps the previous item's
            // contents.
            if (item == null) return;

            // create_time is multiplied by 1000L to get milliseconds; the long literal makes the
            // product long, since an int product overflows once the value passes about 2,147,483.
            tvTime.setText(AppUtil.formatDateToString(item.getCreate_time() * 1000L, "yyyy年MM月dd日 HH:mm"));

            // Both uids are turned into strings before comparing, so numeric and text ids compare
            // by their printed form; a match means the record is the user's own and is drawn on
            // the right using nickname2 and reward_uid.
            if (TextUtils.equals("" + App.get().getUser_2().getUid(), "" + item.getUid())) {
                layoutLeft.setVisibility(View.GONE);
                layoutOn.setVisibility(View.VISIBLE);

                UserManager.getInstance().loadHeadImage(mActivity, imvHead_, item.getAvatar());
                tvMb_.setText(String.format(getString(R.string.reward_txt_s_mb), item.getUser_get_score()));

                tvDes_.setText(getString(R.string.reward_txt_s_dsg) + item.getNickname2() + "(" + item.getReward_uid() + ")");
            } else {
                layoutLeft.setVisibility(View.VISIBLE);
                layoutOn.setVisibility(View.GONE);

                UserManager.getInstance().loadHeadImage(mActivity, imvHead, item.getAvatar());

                tvName.setText(item.getNickname() + "(" + item.getUid() + ")");
                tvMb.setText(String.format(getString(R.string.reward_txt_s_mb), item.getUser_get_score()));
                tvDes.setText(getString(R.string.reward_txt_s_dsgn));

                // The listener is set again on every bind so a recycled row never opens the
                // previous item's user; only the left layout gets one.
                tvDoHl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DSUserBean bean = new DSUserBean();
                        bean.setAvatar(item.getAvatar());
                        bean.setUid(item.getUid());
                        bean.setNickname(item.getNickname());
                        startActivity(new Intent(mActivity, RewardDetailActivity.class).putExtra("bean", bean));
                    }
                });
            }
        });
        recyclerView.addItemDecoration(new ListSpacingItemDecoration(24));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Shown by the adapter whenever it holds no records, including after page 1 comes back
        // empty.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_ds, null, false);
        mAdapter.setEmptyView(emptyView);

        tvDS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finding yourself shows a toast instead of opening the detail screen.
                if (TextUtils.equals("" + App.get().getUser_2().getUid(), "" + userBean.getUid())) {
                    ToastUtil.makeToast(getString(R.string.reward_txt_s_bndszj));
                } else
                    startActivity(new Intent(mActivity, RewardDetailActivity.class).putExtra("bean", userBean));
            }
        });

        edtCont.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cont = edtCont.getText().toString().trim();
            }
        });
        edtCont.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on an Enter key-down; the hardware
                // Enter key-up is ignored, so one press searches once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ((InputMethodManager) edtCont.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Uses the cached cont rather than reading the field, unlike the button below;
                    // returning true consumes the action.
                    get_search_user(cont);
                    return true;
                }
                return false;
            }
        });
        tvDos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field directly, so it works even before any edit has set cont.
                get_search_user(edtCont.getText().toString().trim());
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                get_reward_user_list();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page the counter holds, so the loaded data continues from the
                // last page that succeeded.
                get_reward_user_list();
            }
        }, recyclerView);

    }

    /**
     * Reloads from page 1 every time the screen comes back to the front, for example on return
     * from RewardDetailActivity, discarding any pages loaded before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        get_reward_user_list();
    }

    public void get_search_user(String rewardUid) {
        Api.api().get_search_user(rewardUid, new SimpleRequestListener<DSUserBean>() {
            @Override
            public void onSuccess(DSUserBean data) {
                if (data != null) {
                    viewTop.setVisibility(View.VISIBLE);
                    userBean = data;
                    tvName.setText(data.getNickname());
                    tvId.setText(String.format(getString(R.string.mine_txt_id), data.getUid()+""));
                    UserManager.getInstance().loadHeadImage(mActivity, imvHead, data.getAvatar());
                }
            }

            @Override
            public void onError(ApiError error) {
                viewTop.setVisibility(View.GONE);
                ToastUtil.makeToast(error.getErrorShowMsg());
            }
        });
    }

    public void get_reward_user_list() {
        // Captured so the callbacks can compare it with page; for example, if a refresh resets
        // page to 1 while a page-3 load is in flight, the page-3 response sees 3 != 1 and is
        // dropped.
        final int reqPage = page;
        Api.api().get_reward_user_list(
                App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0", "1", page, new SimpleRequestListener<List<RewardUserBean>>() {
                    @Override
                    public void onSuccess(List<RewardUserBean> data) {
                        // A response for a page other than the one now expected is dropped.
                        if (reqPage != page) return;
                        // Page 1 replaces the whole list and moves to page 2 even when the data is
                        // empty.
                        if (page == 1) {
                            mAdapter.setNewData(data);
                            page++;
                        } else {
                            // A non-empty later page is appended and the counter advances; an
                            // empty one calls loadMoreEnd, which stops further load-more requests.
                            if (Lists.isNotEmpty(data)) {
                                mAdapter.addData(data);
                                mAdapter.loadMoreComplete();
                                page++;
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // Only a failed later page that is still current marks load-more as
                        // failed; page is left unchanged, so the retry asks for the same page.
                        if (reqPage == page && page != 1) mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error alike so the refresh spinner always stops;
                        // the post defers it to the view's message queue, and the null check skips
                        // it when the view is no longer bound.
                        if (swipeRefresh != null) swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                    }
                });
    }
}
