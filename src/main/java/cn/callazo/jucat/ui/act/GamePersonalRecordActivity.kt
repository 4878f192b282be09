/*
 * Shows the per-player results of one personal match. init reads the match id and time from the
 * intent and requests the match detail through GamePersonalRecordViewModel, and the data observer
 * replaces the whole list with each result. Pull-to-refresh repeats the same request, and
 * dialogProgress shows the loading dialog or ends the spinner. Rows mark the rank-1 player and
 * highlight the row whose uid matches App.get().getUser_2().uid.
 */
package cn.callazo.jucat.ui.act

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.base.BaseActivity
import cn.callazo.jucat.entities.GamePersonalRecordBean
import cn.callazo.jucat.model.GamePersonalRecordViewModel
import cn.callazo.jucat.store.UserManager
import cn.callazo.jucat.utils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_game_personal_record.*

class GamePersonalRecordActivity : BaseActivity() {
    private lateinit var mViewModel: GamePersonalRecordViewModel
    private var mTime: String? = null
    // Match id from the "game_recoro_id" extra; the intent must carry it as a String, because each
    // request dereferences it with !!.
    private var mId: String? = null
    private val mRvAdapter: BaseQuickAdapter<GamePersonalRecordBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<GamePersonalRecordBean, BaseViewHolder>(R.layout.item_game_personal_record) {
            override fun convert(helper: BaseViewHolder, item: GamePersonalRecordBean) {
                helper
                        .setText(R.id.tv_level, item.ranking.toString() + "")
                        .setText(R.id.tv_userName, item.nickname)
                        .setText(R.id.tv_kill, item.kill.toString() + "")
                        .setText(R.id.tv_death, item.death.toString() + "")
                        .setText(R.id.tv_catBi, "+" + item.score)
                UserManager.getInstance().loadHeadImage(mContext, helper.getView<View>(R.id.iv_avatar) as ImageView, item.avatar)
                // Rank 1 shows the MVP icon instead of the level number; both views are set in
                // each branch so reused rows do not keep stale visibility.
                if (item.ranking == 1) {
                    helper.setGone(R.id.tv_level, false).setGone(R.id.iv_mvp, true)
                } else {
                    helper.setGone(R.id.tv_level, true).setGone(R.id.iv_mvp, false)
                }
                LogUtils.i("uid+++00000++::" + item.uid + "===getUser::" + App.get().getUser_2().uid)
                // TextUtils.equals treats two nulls as equal; rows that do not match get a
                // transparent background, so a reused highlighted row is cleared.
                if (TextUtils.equals(App.get().getUser_2().uid, item.uid)) {
                    helper.setBackgroundRes(R.id.ll_personal_bg, R.mipmap.bg_personal_stand)
                    LogUtils.i("uid::" + item.uid + "===getUser::" + App.get().getUser_2().uid)
                } else {
                    helper.setBackgroundColor(R.id.ll_personal_bg, ContextCompat.getColor(mContext, R.color.transparent))
                }
            }
        }
    }

    override fun init() {
        mViewModel = ViewModelProvider(this).get(GamePersonalRecordViewModel::class.java)
        mId = intent.getStringExtra("game_recoro_id")
        mTime = intent.getStringExtra("game_time")
        mPersonalRv.layoutManager = LinearLayoutManager(this)
        mPersonalRv.adapter = mRvAdapter
        mRvAdapter.setEmptyView(R.layout.layout_empty_no_task, mPersonalRv)
        // The header combines the fixed label with the time text passed from the history list.
        tv_time.text = "个人战:" + mTime
        mViewModel.requestMatchDetail(mId!!)
        initListenerLayoutView()
    }

    private fun initListenerLayoutView() {
        mVpSwipeRefreshLayout.setOnRefreshListener {
            mViewModel.requestMatchDetail(mId!!)
        }
        mViewModel.data.observe(this, Observer {
            // There is no paging here: every delivery, including one from a refresh, replaces the
            // list.
            mRvAdapter.setNewData(it)
        })

        mViewModel.dialogProgress.observe(this, Observer {
            if (it) {
                showLoadingDialog(this, false)
            } else {
                mVpSwipeRefreshLayout.isRefreshing = false
                dismissLoadingDialog()
            }
        })


    }

    override fun layoutId(): Int = R.layout.activity_game_personal_record
}
