/*
 * Shows the signed-in user's team members as a paged, searchable list, with a header of level tabs
 * and three sort buttons. initLazyView reads type and time from the host activity's intent, builds
 * the views, then calls get_fans_total. That call fills the level tabs, and its first entry sets
 * level and loads page 1 through getFans_new. Tab clicks, sort clicks, the search action, filter
 * choices and pull-to-refresh all set pageSize to 1 and call getFans_new with the shared fields
 * type, level, time, mobial and sort; load-more reuses the current pageSize. requestSeq numbers
 * each request so that only the newest response changes the list.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.FansAdapter;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.FansTotalBean;
import cn.callazo.jucat.app.entity.TeamFansBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.platform.bugly.BuglyExceptionManager;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.FansBean;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.InviteFriendAct;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.PopupArrow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class TeamFansListFragment extends BaseFragment {

    TextView tvwNormalNum, tvwVIPNum, tvwFounderNum, tvName;
    EditText etPhone;
    LinearLayout lltFilter;
    TextView tvwFilter;
    ImageView imvHead;
    @BindView(R.id.f_order_list)
    RecyclerView recyclerView;

    @BindView(R.id.f_order_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerViewHead;
    CommonAdapter mHeadAdapter;
    RadioGroup fFansHeadRg;
    /**
     * Direction flags, one per sort button, flipped on each checked click; true means that button
     * last sent its odd sort code ("1", "3" or "5").
     */
    boolean isGxje = false;
    boolean isGxz = false;
    boolean isHyz = false;
    RadioButton fFansheadGxje;
    RadioButton fFansheadGxz;
    RadioButton fFansheadHyz;
    View viewHead;
    /**
     * Index of the highlighted level tab in mHeadAdapter; the tab binder compares each row's
     * adapter position with it.
     */
    int position = 0;

    FansTotalBean totalBean;
    private List<FansBean> fansBeans = new ArrayList<>();


    /**
     * Next page number to request; 1 means the response replaces the list, and each successful
     * non-empty page advances it by one.
     */
    int pageSize = 1;

    /**
     * Incremented by every getFans_new call; each callback compares it with the value it captured
     * to tell whether a newer request has started.
     */
    int requestSeq = 0;


    int type = 0;
    int typeZ = 0;
    int time = 0;
    /**
     * Trimmed text of etPhone, updated on every edit but sent as the search key only when a
     * request is made.
     */
    String mobial = "";
    /**
     * Starts as the "level" argument from onAttach, then is overwritten by get_fans_total and by
     * tab clicks.
     */
    String level = "";
    /**
     * Empty until a sort button is clicked; afterwards one of "1" to "6", sent with every request.
     */
    String sort = "";

    /**
     * The level is stored under "level" in the arguments, which onAttach reads back, so creating
     * the fragment another way leaves getArguments() null and onAttach throws.
     */
    public static TeamFansListFragment newInstance(String level) {
        Bundle args = new Bundle();
        args.putString("level", level);
        TeamFansListFragment fragment = new TeamFansListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutId() {
        return R.layout.f_order_layout;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        level = getArguments().getString("level");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        // The first two tests are implied by the third, so only ON_ORDER_REFLU_NUM resets
        // pageSize; no request is started here, so the reset only affects the next load-more.
        if (event.type != SimpleEventType.ON_COMPANY_CHOOSE && event.type != SimpleEventType.ON_RESET_LOGIN
                && event.type == SimpleEventType.ON_ORDER_REFLU_NUM) {
            pageSize = 1;
        }
    }


    @Override
    public void initLazyView() {
        // Both default to 0 and are read before initView, because the listeners and get_fans_total
        // send them as strings, e.g. type 0 becomes "0".
        type = getActivity().getIntent().getIntExtra("type", 0);
        time = getActivity().getIntent().getIntExtra("time", 0);
        initView();
        get_fans_total();
    }

    private void initView() {
        // These views are looked up in the host activity, not in this fragment's layout, so the
        // activity layout must contain them; a missing lltFilter makes the setOnClickListener call
        // below throw.
        tvwNormalNum = ((TextView) getActivity().findViewById(R.id.tvwNormalNum));
        tvwVIPNum = ((TextView) getActivity().findViewById(R.id.tvwVIPNum));
        tvwFounderNum = ((TextView) getActivity().findViewById(R.id.tvwFounderNum));
        etPhone = ((EditText) getActivity().findViewById(R.id.etPhone));
        lltFilter = ((LinearLayout) getActivity().findViewById(R.id.lltFilter));
        tvwFilter = ((TextView) getActivity().findViewById(R.id.tvwFilter));
        lltFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popFilter();
            }
        });
        mAdapter = new FansAdapter(mActivity);
        recyclerView.addItemDecoration(new ListSpacingItemDecoration(24));
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        // The header is inflated without a parent and added to mAdapter below, so it scrolls
        // together with the member rows.
        viewHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_fans, null, false);
        recyclerViewHead = viewHead.findViewById(R.id.layout_head_fans_list);
        tvName = viewHead.findViewById(R.id.layout_head_fans_tvwUserName);
        imvHead = viewHead.findViewById(R.id.layout_head_fans_ivUserImg);
        fFansHeadRg = viewHead.findViewById(R.id.layout_head_fans_rg);
        fFansheadGxje = viewHead.findViewById(R.id.layout_head_fans_rbtGxje);
        fFansheadGxz = viewHead.findViewById(R.id.layout_head_fans_rbtGxz);
        fFansheadHyz = viewHead.findViewById(R.id.layout_head_fans_rbtHyz);


        // Requires a signed-in user: getUser_2() is dereferenced here without a null check.
        UserManager.getInstance().loadHeadImage(getActivity().getApplicationContext(), imvHead, App.get().getUser_2().getAvatar());
        tvName.setText(App.get().getUser_2().getNickname() + "的团队");


        // Each tab shows a name and its count in parentheses, e.g. count 12 gives "(12)"; the tab
        // whose row equals position gets the highlighted background and white text, the others a
        // transparent background and grey text.
        mHeadAdapter = new CommonAdapter<FansTotalBean>(R.layout.layout_text_, (viewHolder, item) -> {
            LinearLayout layout = (LinearLayout) viewHolder.getView(R.id.layout);
            TextView tv = (TextView) viewHolder.getView(R.id.layout_tvT);
            TextView tn = (TextView) viewHolder.getView(R.id.layout_tvTN);
            tv.setText(item.getName());
            tn.setText("(" + item.getNum() + ")");
            // highlight the currently selected level tab
            if (position == viewHolder.getAdapterPosition()) {
                layout.setBackgroundResource(R.drawable.shape_bg_rect16_ffeab865);
                tv.setTextColor(getResources().getColor(R.color.white));
                tn.setTextColor(getResources().getColor(R.color.white));
            } else {
                layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv.setTextColor(getResources().getColor(R.color.c_666666));
                tn.setTextColor(getResources().getColor(R.color.c_666666));
            }
        });
        recyclerViewHead.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerViewHead.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        recyclerViewHead.setAdapter(mHeadAdapter);
        mHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a tab stores its bean, sets level from getLevel() as a string, moves
                // the highlight by rebinding all tabs, and reloads page 1 for that level.
                totalBean = (FansTotalBean) adapter.getData().get(position);
                level = totalBean.getLevel() + "";
                TeamFansListFragment.this.position = position;
                level = totalBean.getLevel() + "";
                mHeadAdapter.notifyDataSetChanged();

                pageSize = 1;
                getFans_new(type + "", level, time + "", mobial, pageSize);
            }
        });
        // Each sort button resets the other two buttons' icons and, when it is checked, flips its
        // own flag: from the start, a first click on this button sends "1" with ic_sorting_new and
        // a second sends "2" with ic_sorting_down. The other buttons keep their flags, so coming
        // back to a button continues its own toggle. Page 1 is reloaded even when the button is
        // unchecked.
        fFansheadGxje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fFansheadGxz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_rbt_bg_f_r), null);
                fFansheadHyz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_rbt_bg_f_r), null);
                if (fFansheadGxje.isChecked()) {
                    if (isGxje) {
                        isGxje = false;
                        sort = "2";
                        fFansheadGxje.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_sorting_down), null);
                    } else {
                        isGxje = true;
                        sort = "1";
                        fFansheadGxje.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_sorting_new), null);
                    }
                }
                pageSize = 1;
                getFans_new(type + "", level, time + "", mobial, pageSize);
            }
        });
        // Same toggle as the first button with codes "3" then "4".
        fFansheadGxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fFansheadGxje.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_rbt_bg_f_r), null);
                fFansheadHyz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_rbt_bg_f_r), null);
                if (fFansheadGxz.isChecked()) {
                    if (isGxz) {
                        isGxz = false;
                        sort = "4";
                        fFansheadGxz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_sorting_down), null);
                    } else {
                        isGxz = true;
                        sort = "3";
                        fFansheadGxz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_sorting_new), null);
                    }
                }
                pageSize = 1;
                getFans_new(type + "", level, time + "", mobial, pageSize);
            }
        });
        // Same toggle as the first button with codes "5" then "6".
        fFansheadHyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fFansheadGxje.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_rbt_bg_f_r), null);
                fFansheadGxz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.selector_rbt_bg_f_r), null);
                if (fFansheadHyz.isChecked()) {
                    if (isHyz) {
                        isHyz = false;
                        sort = "6";
                        fFansheadHyz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_sorting_down), null);
                    } else {
                        isHyz = true;
                        sort = "5";
                        fFansheadHyz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_sorting_new), null);
                    }
                }
                pageSize = 1;
                getFans_new(type + "", level, time + "", mobial, pageSize);
            }
        });
        // The empty view carries an invite button; setHeaderAndEmpty(true) keeps the header with
        // tabs and sort buttons visible while the list is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null, false);
        mAdapter.addHeaderView(viewHead);
        TextView btnInvite = emptyView.findViewById(R.id.btnInvite);
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, InviteFriendAct.class));
            }
        });
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only records the text; nothing is requested until the search action below.
                mobial = etPhone.getText().toString().trim();
            }
        });
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Runs on the keyboard's search action or on a hardware Enter key-down; the
                // keyboard is hidden, page 1 is reloaded, and true consumes the event so no other
                // handler sees it.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) etPhone.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    pageSize = 1;
                    getFans_new(type + "", level, time + "", mobial, pageSize);
                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FansBean queryBean = (FansBean) adapter.getItem(position);

            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1; the spinner is stopped in the request's
                // onFinish.
                pageSize = 1;
                getFans_new(type + "", level, time + "", mobial, pageSize);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // pageSize is not reset here because the success handler has already advanced it
                // past the last loaded page, e.g. 2 after page 1 loaded.
                getFans_new(type + "", level, time + "", mobial, pageSize);


            }
        }, recyclerView);
    }

    /**
     * Tags each item with type 1 and the current agent type and appends it to the fansBeans field,
     * clearing that field first when pageSize is 1; the adapter receives the list passed in, not
     * the accumulated field.
     */
    private void initGoodsDataToView(List<FansBean> fansBeans, int pageSizeZ) {
        if (pageSize == 1) {
            this.fansBeans.clear();
        }
        for (FansBean bean : fansBeans) {
            bean.setType(1);
            bean.setAgent_type(type);
            this.fansBeans.add(bean);
        }


        mAdapter.setNewData(fansBeans);
    }

    private void get_fans_total() {


        // An empty uid is sent when no user is signed in.
        String uid = App.get().getUser_2() == null ? "" : App.get().getUser_2().getUid();
        Api.api().get_fans_total(uid, type, new SimpleRequestListener<List<FansTotalBean>>() {

            @Override
            public void onSuccess(List<FansTotalBean> result) {
                // The tabs are replaced even by an empty result; only a non-empty one selects the
                // first entry and loads page 1, while position keeps its current value for the
                // highlight.
                mHeadAdapter.setNewData(result);
                if (Lists.isNotEmpty(result)) {
                    totalBean = result.get(0);
                    level = totalBean.getLevel() + "";
                    pageSize = 1;
                    getFans_new(type + "", level, time + "", mobial, pageSize);
                }
            }
        });
    }

    private void getFans_new(String type, String level, String time, String key, int pageSizeZ) {
        // Captured here so the callbacks can tell whether a later call has replaced this request.
        final int seq = ++requestSeq;

        Api.api().getFans_new(App.get().getUser_2().getUid(), type, level, time, pageSizeZ, key, sort, new SimpleRequestListener<TeamFansBean>() {
            @Override
            public void onSuccess(TeamFansBean result) {
                // Responses of requests superseded by a later request are dropped. Otherwise
                // resync with the page this request asked for.
                if (seq != requestSeq) {
                    return;
                }
                // Resyncing with this request's page keeps the counter correct however earlier
                // calls advanced it. Example: page 1 succeeds, so pageSize becomes 1 and then 2;
                // the next load-more asks for page 2, and its success sets 2 and then 3.
                pageSize = pageSizeZ;
                if (pageSize == 1) {

                    // First-page items are tagged type 1 and replace the list, even when the list
                    // is empty, which brings up the empty view; a null result leaves the list and
                    // pageSize unchanged.
                    if (result != null) {
                        if (Lists.isNotEmpty(result.getList())) {


                            for (FansBean bean : result.getList()) {
                                bean.setType(1);
                                bean.setAgent_type(TeamFansListFragment.this.type);
                            }
                        }
                        mAdapter.setNewData(result.getList());
                        pageSize++;

                    }

                } else {
                    // Later pages are tagged type 3 and appended; an empty or null page marks the
                    // end so load-more stops asking.
                    if (result != null && Lists.isNotEmpty(result.getList())) {
                        for (FansBean bean : result.getList()) {
                            bean.setType(3);
                            bean.setAgent_type(TeamFansListFragment.this.type);
                        }
                        mAdapter.addData(result.getList());
                        mAdapter.loadMoreComplete();
                        pageSize++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs for superseded requests too, closing the loading dialog and stopping the
                // refresh spinner through a post on swipeRefresh's queue.
                super.onFinish();
                dismissLoadingDialog();
                swipeRefresh.post(() ->
                        swipeRefresh.setRefreshing(false)
                );
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(_mActivity, false);
            }

            @Override
            public void onError(ApiError error) {
                // The error is reported with the endpoint name and the uid, or "0" without a user.
                // Only a current request for a page above 1 marks load-more as failed; a failed
                // first page leaves the list as it was.
                BuglyExceptionManager.defaultRequestError("api/user_get_request/get_fans", "uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0"), error.errorMsg, error.errorMsg);
                if (pageSizeZ != 1 && seq == requestSeq) {
                    mAdapter.loadMoreFail();
                }
            }
        });


    }

    /**
     * Shows the filter popup anchored below tvwFilter. A choice sets the label and reloads page 1
     * with the same fields every other reload uses; the chosen option itself is not sent.
     */
    private void popFilter() {
        PopupArrow popupArrow = new PopupArrow(getActivity());
        popupArrow.setBlurBackgroundEnable(false);
        popupArrow.setBackground(null);
        popupArrow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        popupArrow.showPopupWindow(tvwFilter);

        // The listener is attached after the popup is shown; onChoose ignores any position other
        // than WHICH_YJ and WHICH_RT.
        popupArrow.setChooseListener(new PopupArrow.ChooseListener() {
            @Override
            public void onChoose(int position) {
                switch (position) {
                    case PopupArrow.ChooseListener.WHICH_YJ:
                        tvwFilter.setText("贡献佣金");
                        pageSize = 1;
                        getFans_new(type + "", level, time + "", mobial, pageSize);
                        break;
                    case PopupArrow.ChooseListener.WHICH_RT:
                        tvwFilter.setText("注册时间");
                        pageSize = 1;
                        getFans_new(type + "", level, time + "", mobial, pageSize);
                        break;
                }
            }
        });
    }

}
