/*
 * Shows a paged list of game-ticket usage records, one row per item with its scene, game, user and
 * time. init gets the ViewModel, sets up the list, requests page 1 and then wires the listeners.
 * Swipe-to-refresh and load-more both ask the ViewModel for the current page. The
 * ticketDetailsData observer fills the adapter and advances page, so page is state shared by all
 * three paths. dialogProgress shows or hides the loading dialog and stops the refresh spinner.
 */
package cn.callazo.jucat.ui.act

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.callazo.jucat.R
import cn.callazo.jucat.base.BaseActivity
import cn.callazo.jucat.entities.GameTicketDetailsBeanItem
import cn.callazo.jucat.model.GameTicketDetailsViewModel
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wkkun.divider.LinerItemDecoration
import kotlinx.android.synthetic.main.activity_ticket_details.*

/**
 * （游戏券消费明细）
 */
class GameTicketDetailsActivity : BaseActivity() {

    private lateinit var mViewModel: GameTicketDetailsViewModel
    // Next page to request: refresh resets it to 1, and the data observer increments it after each
    // result.
    var page = 1

    // 我的游戏券里面的详情列表-- 消费明细 adapter
    private val mRvAdapter by lazy {
        object : BaseQuickAdapter<GameTicketDetailsBeanItem, BaseViewHolder>(R.layout.item_ticket_details) {
            override fun convert(helper: BaseViewHolder, item: GameTicketDetailsBeanItem) {
                helper.setText(R.id.tv_gameType, item.game_scene).setText(R.id.tv_name, item.join_game)
                    .setText(R.id.tv_use, item.user)
                    .setText(R.id.tv_time, item.use_time)
            }
        }
    }

    override fun layoutId() = R.layout.activity_ticket_details

    override fun init() {
        mViewModel = ViewModelProvider(this).get(GameTicketDetailsViewModel::class.java)

        // 初始化RV
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        //设置adapter
        mRecyclerView.adapter = mRvAdapter

        mRecyclerView.addItemDecoration(
            LinerItemDecoration.Builder(this, LinearLayoutManager.VERTICAL)
                .setDividerWidthPx(SizeUtils.dp2px(10f))
                .showLastDivider(true)
                .showTopDivider(true)
                .build()
        )

        // 设置空视图
        mRvAdapter.setEmptyView(
            R.layout.layout_empty_no_task,
            mRecyclerView
        )

        // The observers are added after this call, but LiveData gives its latest value to a newly
        // active observer, so the result is not lost.
        mViewModel.getGameCouponsList(page)

        // 监听 Activity 上面程显示的view
        initListenerLayoutView()

    }

    private fun initListenerLayoutView() {
        //下拉刷新
        mVpSwipeRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getGameCouponsList(page)

        }

        mViewModel.ticketDetailsData.observe(this, Observer {
            mRvAdapter.loadMoreComplete()

            // A result that arrives while page is 1 replaces the list. For example, after a
            // refresh page is 1, the rows are replaced and page becomes 2, so the next load-more
            // asks for page 2.
            if (page == 1) {
                mRvAdapter.setNewData(it)
            } else {
                mRvAdapter.addData(it)
                // An empty page means there is nothing further to load.
                if (it.isNullOrEmpty()) mRvAdapter.loadMoreEnd()
            }
            // Turns off load-more when the rows do not fill the screen.
            mRvAdapter.disableLoadMoreIfNotFullPage(mRecyclerView)

            page++
        })

        //加载框
        mViewModel.dialogProgress.observe(this, Observer {
            if (it) {
                showLoadingDialog(this,
                    false
                )
            } else {
                dismissLoadingDialog()
                // Hiding the dialog also ends the swipe-refresh spinner.
                mVpSwipeRefreshLayout.isRefreshing = false
            }
        })

        //以下为mRvAdapter 对象操作  方法

        //启用 loadMore 功能
        mRvAdapter.setEnableLoadMore(true)
        // Starts load-more while one item is still left below the visible rows.
        mRvAdapter.setPreLoadNumber(1)

        //监听loadMore 对象
        mRvAdapter.setOnLoadMoreListener(
            {
                mViewModel.getGameCouponsList(page)
            },
            mRecyclerView
        )

    }
}
