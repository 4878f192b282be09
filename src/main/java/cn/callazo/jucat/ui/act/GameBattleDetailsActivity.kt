/*
 * Shows a battle's winning and losing sides as two vertical lists, each filled with five empty
 * placeholder rows. init gets an activity-scoped GameBattleDetailsViewModel, then attaches each
 * lazily built adapter to its RecyclerView and loads the rows. Tapping any winning row opens
 * GamePersonalRecordActivity and passes on this screen's "game_recoro_id" extra unchanged.
 */
package cn.callazo.jucat.ui.act

import android.content.Intent

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.callazo.jucat.R
import cn.callazo.jucat.base.BaseActivity
import cn.callazo.jucat.model.GameBattleDetailsViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_battle_details.*

class GameBattleDetailsActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_battle_details

    private val mRvWinningAdapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_battle_datails) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // Only the third row (position 2) gets the highlight image. The else branch resets
                // the background because recycled views would otherwise keep the highlight from an
                // earlier row.
                if (helper.adapterPosition == 2) {
                    helper.setBackgroundRes(R.id.ll_bg, R.mipmap.bg_standings_details)
                } else {
                    helper.setBackgroundRes(R.id.ll_bg, R.color.transparent)
                }
                helper.itemView.setOnClickListener {
                    // intent is this activity's launch intent, so if the extra is absent, null is
                    // forwarded.
                    startActivity(Intent(this@GameBattleDetailsActivity, GamePersonalRecordActivity::class.java).putExtra("game_recoro_id", intent.getStringExtra("game_recoro_id")))
                }
            }
        }
    }
    private val mRvDefeatAdapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_battle_datails) {
            /**
             * Binds nothing, so losing rows show only the layout's default content.
             */
            override fun convert(helper: BaseViewHolder, item: String) {
            }
        }
    }

    private lateinit var mViewModel: GameBattleDetailsViewModel

    override fun init() {
        mViewModel = ViewModelProvider(this).get(GameBattleDetailsViewModel::class.java)
        mRvWinning.layoutManager = LinearLayoutManager(this)
        mRvWinning.adapter = mRvWinningAdapter
        // The five empty strings produce five rows; convert never reads the item values.
        mRvWinningAdapter.setNewData(
            arrayListOf(
                "",
                "",
                "",
                "",
                ""
            )
        )


        mRvDefeat.layoutManager = LinearLayoutManager(this)
        mRvDefeat.adapter = mRvDefeatAdapter
        mRvDefeatAdapter.setNewData(
            arrayListOf(
                "",
                "",
                "",
                "",
                ""
            )
        )


    }

}
