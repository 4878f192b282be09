/*
 * Fills quick navigation rows from HomeMenuBean items and routes taps by each item's alias. Each
 * row shows a Glide-loaded image and a title, plus score and money badges that are hidden when
 * empty. The detail link posts ON_RANK_CLICK and opens the earnings detail screen with the item's
 * alias. A tap on the row shows a description dialog for indirect_rec and direct_rec. For any
 * other alias it posts ON_RANK_CLICK, then may switch MainActivity tabs, post a further event or
 * open task screens, sending logged-out users to login first.
 */
package cn.callazo.jucat.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.SimpleEventType
import cn.callazo.jucat.app.EventMamager
import cn.callazo.jucat.app.activity.Html_All_Return_purchaseActivity
import cn.callazo.jucat.app.activity.MainActivity
import cn.callazo.jucat.app.activity.MyEarningsDetailActvity
import cn.callazo.jucat.app.activity.TaskDailyWelfareActivity
import cn.callazo.jucat.app.activity.TaskJlbjActivity
import cn.callazo.jucat.app.entity.ActionBean
import cn.callazo.jucat.app.utill.ActionUtil
import cn.callazo.jucat.entities.HomeMenuBean
import cn.callazo.jucat.helper.DialogHelper
import cn.callazo.jucat.ui.act.LoginAct

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FastNavAdapter : BaseQuickAdapter<HomeMenuBean, BaseViewHolder>(R.layout.item_home_rigth_nav) {


    override fun convert(helper: BaseViewHolder, item: HomeMenuBean) {

        Glide.with(mContext).load(item.img).into(helper.getView<ImageView>(R.id.iv_pic))

        helper.setText(R.id.tv_title, item.title)
        //判断是否有 +金币
        if(item.score.isEmpty()){
            helper.setGone(R.id.tv_catBi,false)
        }else {
            helper.setGone(R.id.tv_catBi,true)
                    .setText(R.id.tv_catBi,item.score.toString())
        }
        //判断是否有 +余额
        if(item.money.isEmpty()){
            helper.setGone(R.id.tv_money,false)
        }else {
            helper.setGone(R.id.tv_money,true)
                    .setText(R.id.tv_money,"余额:￥${item.money}")
        }


        // indirect_rec and direct_rec get their own entrance icon, matching their tap behavior
        // below: they show a dialog instead of navigating.
        if (item.alias == "indirect_rec" || item.alias == "direct_rec") {
            helper.setImageResource(R.id.iv_entrance, R.mipmap.ic_interpretation_new)
        } else {
            helper.setImageResource(R.id.iv_entrance, R.mipmap.ic_entrance)
        }
        //明细
        helper.getView<TextView>(R.id.tv_detail).setOnClickListener {
            EventMamager.getInstance().postEvent(SimpleEventType.ON_RANK_CLICK)
            // shop is always 1 from here, and alias passes the tapped item's alias on to the
            // detail screen.
            mContext.startActivity(Intent(mContext, MyEarningsDetailActvity::class.java)
                    .putExtra("shop", 1)
                    .putExtra("alias",item.alias)
            )
        }
        helper.getView<LinearLayout>(R.id.ll_toPage).setOnClickListener {
            // These two aliases stop after the dialog and post no ON_RANK_CLICK event, unlike
            // every other alias.
            if ((item.alias == "indirect_rec" || item.alias == "direct_rec")) {
                // The context is cast to Activity for the dialog, so the adapter must be bound
                // with an Activity context.
                DialogHelper.instance.showHomeKnowDialog(item.describe, mContext as Activity)
                return@setOnClickListener
            }else {
                EventMamager.getInstance().postEvent(SimpleEventType.ON_RANK_CLICK)

                //点击跳页
                when (item.alias) {
                    "team_bonus" -> { //脉冲
                        (mContext as MainActivity).onTabId(MainActivity.THIRD)
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_RANK_YX)
                    }
                    "return_score" -> { //全返购
                        mContext.startActivity(Intent(mContext, Html_All_Return_purchaseActivity::class.java)
                                .putExtra("bean",ActionBean().apply {
                                   // The uid query value is left empty when getUser_2 returns
                                   // null, so the page still opens without an id.
                                   h5_url = "http://api.app-server.example/m/activity/return_score?view=android&uid=${if (App.get().getUser_2()!=null) App.get().getUser_2().uid else ""}"
                                    name = mContext.resources.getString(R.string.title_task_qfg)
                                 }))
                    }
                    "ranking" -> { //排行榜
                        (mContext as MainActivity).onTabId(MainActivity.THIRD)
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_RANK)
                    }
                    "rebate_mall" -> EventMamager.getInstance().postEvent(SimpleEventType.ON_EARN_DETAIL_FL)//收益明细打开分购金
                    "jaichi_bonus","level_bonus","day_bonus" //分红(加持红)和创始人分红
                      -> { (mContext as MainActivity).onTabId(MainActivity.THIRD)
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_RANK_RED)
                    }
                    "task" -> { //吉猫任务
                        // task, task_package and daily each check getUser_2 and open LoginAct when
                        // it is null. The other branches do no login check.
                        if (App.get().getUser_2() == null) {
                            mContext.startActivity(Intent(mContext, LoginAct::class.java))
                        } else {
                            ActionUtil.toJuCatTask(mContext)
                        }
                    }
                    "task_package" -> { //吉猫任务
                        if (App.get().getUser_2() == null) {
                            mContext.startActivity(Intent(mContext, LoginAct::class.java))
                        } else {
                            mContext.startActivity(Intent(mContext, TaskJlbjActivity::class.java))
                        }
                    }
                    "daily" -> { //每日福利
                        if (App.get().getUser_2() == null) {
                            mContext.startActivity(Intent(mContext, LoginAct::class.java))
                        } else {
                            mContext.startActivity(Intent(mContext, TaskDailyWelfareActivity::class.java))
                        }
                    }
                }
            }
        }
    }
}
