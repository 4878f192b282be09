/*
 * Shows match history as a paged list. init fetches page 1 through GameHistoricalRecordViewModel,
 * and the matchRecordData observer either replaces or appends rows depending on page, then
 * advances page for the next request. Pull-to-refresh resets page to 1 and load-more requests the
 * current page, so both paths feed the same observer. Tapping a row opens a personal-record or a
 * battle-details screen, chosen by game_type. dialogProgress drives the loading dialog and ends
 * the refresh spinner.
 */
package cn.callazo.jucat.ui.act

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.callazo.jucat.R
import cn.callazo.jucat.app.utill.TimeUtil
import cn.callazo.jucat.base.BaseActivity
import cn.callazo.jucat.entities.GameHistoricalRecordBean
import cn.callazo.jucat.model.GameHistoricalRecordViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_historical_record.*

class GameHistoricalRecordActivity : BaseActivity() {
    private lateinit var mViewModel: GameHistoricalRecordViewModel


    // Match filter read from the launching intent's "type" extra (0 if absent) and sent with every
    // list request.
    var type = 0

    // Next page to request; it starts at 1, is incremented after each delivered result and is
    // reset to 1 on refresh.
    var page = 1
    private var TOTAL_COUNTER = 0
    private var mCurrentCounter = 0
    private var isErr = true

    private val mRvAdapter: BaseQuickAdapter<GameHistoricalRecordBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<GameHistoricalRecordBean, BaseViewHolder>(R.layout.item_historical_record) {
            override fun convert(helper: BaseViewHolder, item: GameHistoricalRecordBean) {
                // create_time is multiplied by 1000 before formatting, so a stored 60 reaches
                // TimeUtil.format as 60000.
                val time = TimeUtil.format(item.create_time * 1000, "MM-dd HH:mm")
                helper.setVisible(R.id.iv_victory, false)
                    .setText(R.id.tv_top, "Top" + item.ranking)
                    .setText(R.id.tv_kill, "击杀" + item.kill + "\t" + "死亡" + item.death)
                    .setText(R.id.tv_catBi, item.score.toString() + "")
                    .setText(R.id.tv_gameTime, time)
                    .setText(R.id.tv_gameType, if (item.game_type == 1) "个人战" else "团队战")
                if (item.game_type == 1) {
                    helper.setBackgroundRes(R.id.ll_itemBg, R.drawable.shape_bg_purple_5dp)
                } else {
                    helper.setBackgroundRes(R.id.ll_itemBg, R.drawable.shape_bg_record_5dp)
                }
                // Rank 1 passes true for the MVP block and false for the Top label, and other
                // ranks pass the opposite; setting both in every branch keeps a reused row from
                // showing the previous row's state.
                if (item.ranking == 1) {
                    helper.setGone(R.id.ll_mvp, true)
                        .setGone(R.id.tv_top, false)

                } else {
                    helper.setGone(R.id.ll_mvp, false)
                        .setGone(R.id.tv_top, true)
                }
                helper.itemView.setOnClickListener {
                    // game_type 1 opens the personal record screen, which also receives the
                    // formatted time for its header; any other type opens battle details with the
                    // id only.
                    if (item.game_type == 1) {
                        val intent = Intent(this@GameHistoricalRecordActivity, GamePersonalRecordActivity::class.java)
                        intent.putExtra("game_recoro_id", item.id)
                        intent.putExtra("game_time", time)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@GameHistoricalRecordActivity, GameBattleDetailsActivity::class.java)
                        intent.putExtra("game_recoro_id", item.id)
                        startActivity(intent)
                    }

                }
            }
        }
    }

    override fun init() {
        mViewModel = ViewModelProvider(this).get(GameHistoricalRecordViewModel::class.java)
        type = intent.getIntExtra("type", 0)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mRvAdapter
        mRvAdapter.setEmptyView(R.layout.layout_empty_no_task, mRecyclerView)
        mViewModel.requestGameMatchList(page, type)
        initListenerLayoutView()
    }

    private fun initListenerLayoutView() {
        mVpSwipeRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.requestGameMatchList(page, type)
        }
        mViewModel.matchRecordData.observe(this, Observer {
            mRvAdapter.loadMoreComplete()
            // Trace: init loads page 1, which replaces the data and makes page 2; a load-more then
            // appends page 2 and makes page 3; a refresh sets page back to 1, so its result
            // replaces the list again.
            if (page == 1) {
                mRvAdapter.setNewData(it)
            } else {
                mRvAdapter.addData(it)
            }
            mRvAdapter.disableLoadMoreIfNotFullPage(mRecyclerView)
            // An empty result on a later page ends load-more; an empty first page leaves the empty
            // view showing.
            if (page > 1 && it.isNullOrEmpty()) {
                mRvAdapter.loadMoreEnd()
            }
            page++
        })

        mViewModel.dialogProgress.observe(this, Observer {
            if (it) {
                showLoadingDialog(this, false)
            } else {
                // A false value also stops the swipe spinner, so refresh and non-refresh loads
                // both end here.
                mVpSwipeRefreshLayout.isRefreshing = false
                dismissLoadingDialog()
            }
        })

        mRvAdapter.setEnableLoadMore(true)
        // Load-more fires when one item from the end comes into view, and the listener then
        // requests whatever page currently holds.
        mRvAdapter.setPreLoadNumber(1)
        mRvAdapter.setOnLoadMoreListener({
            mViewModel.requestGameMatchList(page, type)

        }, mRecyclerView)


    }

    override fun layoutId(): Int = R.layout.activity_historical_record
}
