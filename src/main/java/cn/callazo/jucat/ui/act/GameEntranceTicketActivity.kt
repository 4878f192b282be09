/*
 * Shows two lists of entrance tickets for game venues. The header is a three-column grid of the
 * user's ticket balances. The main list is a two-column grid of coupons that can be bought with
 * coin. init seeds the header with placeholder entries and then asks the ViewModel for coupons.
 * Its coupon LiveData refills both lists, and each pull-to-refresh or successful purchase triggers
 * another fetch. A purchase goes from the exchange button to a quantity dialog, then to the
 * PayPwdhelper password prompt, then to getGameBuyCoupons. An error with code "-1" opens the
 * insufficient-balance dialog instead.
 */
package cn.callazo.jucat.ui.act

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.adapter.EntranceTicketAdapter
import cn.callazo.jucat.app.activity.Html5Activity
import cn.callazo.jucat.app.entity.ActionBean
import cn.callazo.jucat.app.errors.ApiError
import cn.callazo.jucat.app.helper.PayPwdhelper
import cn.callazo.jucat.app.utill.ActionUtil
import cn.callazo.jucat.app.utill.StringUtils
import cn.callazo.jucat.app.utill.ToastUtil
import cn.callazo.jucat.app.view.VpSwipeRefreshLayout
import cn.callazo.jucat.base.BaseActivity
import cn.callazo.jucat.entities.EntranceTicketBean
import cn.callazo.jucat.entities.GameCoupon
import cn.callazo.jucat.entities.UserCoupon
import cn.callazo.jucat.entities.UserCouponsBean
import cn.callazo.jucat.model.GameEntranceTicketViewModel
import cn.callazo.jucat.store.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import crossoverone.statuslib.StatusUtil
import kotlinx.android.synthetic.main.activity_entrance_ticket.*

class GameEntranceTicketActivity : BaseActivity() {
    private lateinit var mViewModel: GameEntranceTicketViewModel
    // Index, within the latest gameCoupons list, of the entry whose scene is TYPE_TICKET_5, or
    // null if none. Several such entries overwrite each other, so only the last index survives.
    var highMultiplierIndex: Int? = null
    private val TYPE_TICKET_1 = 1 //初级场
    private val TYPE_TICKET_2 = 2 //中级场
    private val TYPE_TICKET_3 = 3 //高级场
    private val TYPE_TICKET_4 = 4 //团战
    private val TYPE_TICKET_5 = 5 //高倍场
    // Marks the header entry that opens the ticket details screen instead of showing a balance.
    private val TYPE_TICKET_mx = 6
    private val mRvAdapter by lazy {
        EntranceTicketAdapter()
    }
    private val mRvHeaderAdapter by lazy {
        object :
            BaseQuickAdapter<UserCouponsBean, BaseViewHolder>(R.layout.item_ticket_money) {
            /**
             * Items with itemType 1 show their catBi count on tv_money over the pic background.
             * Other items show only the tv_mx image. pic must be non-null for every header item,
             * which all entries seeded in initUserCouponsData satisfy.
             */
            override fun convert(helper: BaseViewHolder, item: UserCouponsBean) {
                if (item.itemType == 1) {
                    helper.setBackgroundRes(R.id.tv_money, item.pic!!)
                        .setText(R.id.tv_money, item.catBi)
                        .setGone(R.id.tv_money, true)
                        .setGone(R.id.tv_mx, false)
                } else {
                    helper.setBackgroundRes(R.id.tv_mx, item.pic!!)
                        .setGone(R.id.tv_money, false)
                        .setGone(R.id.tv_mx, true)

                }

            }

        }
    }

    override fun init() {
        StatusUtil.setUseStatusBarColor(
            this,
            this.resources.getColor(R.color.transparent),
            Color.parseColor("#33000000")
        )
        StatusUtil.setSystemStatus(this, true, true);
        mViewModel = ViewModelProvider(this).get(
            GameEntranceTicketViewModel::class.java
        )
        initViewModelDataObserve()
        val glm = GridLayoutManager(this, 2) //SpanSizeLookup
        mRecyclerView.layoutManager = glm
        mRecyclerView.adapter = mRvAdapter
        // Stops this RecyclerView from dispatching nested scroll events to its parent.
        mRecyclerView.isNestedScrollingEnabled = false
        // Coupon cells (itemType 2) take one of the two spans, so they sit two per row. Title rows
        // take the whole row. Position 0 reads data[0], and later positions are shifted back by
        // the header count: with one header view, position 3 reads data[2].
        glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val data: EntranceTicketBean =
                    mRvAdapter.data[if (position == 0) position else position - mRvAdapter.headerLayoutCount] as EntranceTicketBean
                return if (data.itemType == 2) 1 else glm.spanCount
            }
        }
        mRvHeader.layoutManager = GridLayoutManager(this, 3)
        mRvHeader.adapter = mRvHeaderAdapter

        // The header must be seeded before the first coupon response arrives, because
        // setUserCouponsData only updates entries that already exist.
        initUserCouponsData()
        mViewModel.getGameCoupons()
        initLayoutViewListener()
    }

    private fun initViewModelDataObserve() {
        // A false value also stops the pull-to-refresh spinner, so a refresh ends when its request
        // finishes.
        mViewModel.getDialogProgress().observe(this, Observer { isShow ->
            if (isShow) {
                showLoadingDialog(mActivity, false)
            } else {
                val mVpSwipeRefreshLayout =
                    findViewById<VpSwipeRefreshLayout>(R.id.mVpSwipeRefreshLayout) as VpSwipeRefreshLayout
                mVpSwipeRefreshLayout.isRefreshing = false
                dismissLoadingDialog()
            }
        })
        // The emitted value is ignored; a fresh fetch updates both the coupon grid and the header
        // balances after a purchase.
        mViewModel.getMBuyCoupons().observe(this, Observer { position ->
            mViewModel.getGameCoupons()
            ToastUtil.makeToast("兑换成功")
        })
        // Header balances are updated before the coupon grid is rebuilt from the same response.
        mViewModel.getGameCouponsData().observe(this, Observer {
            setUserCouponsData(it.user_coupons)
            setGameCouponsData(it.game_coupons)
        })
        // Code "-1" means insufficient balance. Any other error is handed to PayPwdhelper, whose
        // text listener here does nothing.
        mViewModel.getMApiError().observe(this, Observer { error: ApiError ->
            if (error.errorCode == "-1") { //余额不足
                showInsufficientBalanceReminderDialog(error.errorMsg)
            } else {
                val instance = PayPwdhelper.newInstance(mActivity)

                instance.setHttpErrorType(mActivity, error)
                instance.setOnTextChangeListener(object : PayPwdhelper.OnClickListener {
                    override fun onTextChange(pastword: String) {

                    }
                })
            }

        })
    }

    private fun initLayoutViewListener() {
        ll_back.setOnClickListener {
            finish()
        }
        iv_rules.setOnClickListener {
            // The rules page opens in Html5Activity, which receives its URL and title through the
            // ActionBean in the "bean" extra.
            val actionBean = ActionBean()
            actionBean.h5_url = "https://api.ticketgame.example/m/game/coupon_rule";
            actionBean.name = getString(R.string.game_rule);
            startActivity(Intent(mActivity, Html5Activity::class.java).putExtra("bean", actionBean));

        }
        val mVpSwipeRefreshLayout =
            findViewById<VpSwipeRefreshLayout>(R.id.mVpSwipeRefreshLayout) as VpSwipeRefreshLayout
        // The spinner started by this gesture is cleared by the dialog-progress observer once the
        // fetch completes.
        mVpSwipeRefreshLayout.setOnRefreshListener {
            mViewModel.getGameCoupons()
        }
        mRvAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_exchange -> {
                    // The item's type is the coupon's scene, copied in setGameCouponsData. It is
                    // mapped to the venue name shown in the dialog. Types without a branch,
                    // including title rows built with type 0, open nothing.
                    val item = adapter.data.get(position) as EntranceTicketBean
                    when (item.type) {
                        TYPE_TICKET_1 -> {
                            showAdmissionTicketExchangeDialog(item, "初级场")
                        }
                        TYPE_TICKET_2 -> {
                            showAdmissionTicketExchangeDialog(item, "中级场")
                        }
                        TYPE_TICKET_3 -> {
                            showAdmissionTicketExchangeDialog(item, "高级场")
                        }
                        TYPE_TICKET_4 -> {
                            showAdmissionTicketExchangeDialog(item, "团战")
                        }
                        TYPE_TICKET_5 -> {
                            showAdmissionTicketExchangeDialog(item, "高倍场")
                        }
                    }
                }
            }
        }
        // Only the TYPE_TICKET_mx entry reacts to taps; the branches for balance entries are
        // empty.
        mRvHeaderAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data.get(position) as UserCouponsBean
            when (item.type) {
                TYPE_TICKET_1 -> {


                }
                TYPE_TICKET_2 -> {

                }
                TYPE_TICKET_3 -> {

                }
                TYPE_TICKET_4 -> {

                }
                TYPE_TICKET_5 -> {

                }
                TYPE_TICKET_mx -> {
                    val intent = Intent(this@GameEntranceTicketActivity, GameTicketDetailsActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    private fun setGameCouponsData(gameCoupons: List<GameCoupon>) {
        // highMultiplierIndex is cleared on every load so that a high-multiplier section from an
        // earlier response is not added again.
        highMultiplierIndex = null
        // The rebuilt list is an "exchange tickets" title row followed by every coupon except the
        // one at highMultiplierIndex. That coupon is appended last, under its own title row.
        // Example: scenes [1, 2, 5, 3] give title, 1, 2, 3, high-multiplier title, 5, with
        // highMultiplierIndex = 2.
        val mData: MutableList<EntranceTicketBean> = ArrayList()
        //兑换入场券提示
        mData.add(EntranceTicketBean("兑换入场券", null, null, null, 0, null, 1))
        for ((i, value) in gameCoupons.withIndex()) {
            // The final argument 2 is the itemType that the span lookup treats as a half-width
            // cell. c_id is assigned after construction because the purchase call needs it later.
            val bean = EntranceTicketBean(null, null, null, value.pay_score, value.scene, value.img, 2)
            bean.c_id=value.c_id
            if (value.scene == TYPE_TICKET_5) {
                highMultiplierIndex = i
            } else {
                mData.add(bean)
            }

        }
        highMultiplierIndex?.let {
            mData.add(EntranceTicketBean("限时高倍场-", "不定时开放", null, null, 0, null, 1))
            // This rebuilds the held-back scene-5 coupon from gameCoupons, so it carries the same
            // fields as the regular cells.
            val              bean=EntranceTicketBean(null, null, null, gameCoupons.get(it).pay_score, gameCoupons.get(it).scene, gameCoupons.get(it).img, 2)
            bean.c_id =gameCoupons.get(it).c_id
            mData.add(bean)
        }

        mRvAdapter.setNewData(mData)
    }

    private fun setUserCouponsData(userCoupon: List<UserCoupon>) {
        // An empty response leaves the header unchanged, so it keeps earlier counts or the initial
        // "0".
        if (userCoupon.isNotEmpty()) {
            // The adapter's own list is changed in place and set again. Each header entry whose
            // type equals a user coupon's scene takes that coupon's surplus as catBi. Entries
            // without a match keep their previous count.
            var mData = mRvHeaderAdapter.data as MutableList<UserCouponsBean>
            for (s in mData) {
                for (t in userCoupon) {
                    if (s.type == t.scene) {
                        s.catBi = t.surplus
                    }
                }
            }
            mRvHeaderAdapter.setNewData(mData)
        }
    }

    fun initUserCouponsData() {
        // Six entries fill two rows of the three-column header: primary, intermediate and team
        // fight, then senior, high multiplier and details. The details entry has itemType 2 and no
        // count, so it renders as an image only.
        var mGrideData: MutableList<UserCouponsBean> = ArrayList()   //GridData
        mGrideData.add(UserCouponsBean(R.mipmap.ic_primary_field, "0", TYPE_TICKET_1, 1))
        mGrideData.add(UserCouponsBean(R.mipmap.ic_intermediate_field, "0", TYPE_TICKET_2, 1))
        mGrideData.add(UserCouponsBean(R.mipmap.ic_team_fight, "0", TYPE_TICKET_4, 1))
        mGrideData.add(UserCouponsBean(R.mipmap.ic_senior_field, "0", TYPE_TICKET_3, 1))
        mGrideData.add(UserCouponsBean(R.mipmap.ic_high_bei_chang, "0", TYPE_TICKET_5, 1))
        mGrideData.add(UserCouponsBean(R.mipmap.ic_quan_detail, null, TYPE_TICKET_mx, 2))
        mRvHeaderAdapter.setNewData(mGrideData)
    }

    /**
     * @param item
     * 兑换房卡弹窗
     */
    fun showAdmissionTicketExchangeDialog(item: EntranceTicketBean, typeName: String) {
        // The dialog and every control inside it are built fresh on each call. The quantity state
        // therefore starts over for each coupon.
        val promptSubmission = LayoutInflater.from(this)
            .inflate(R.layout.dialog_admission_ticket_exchange, null)
        val builderPrompt = AlertDialog.Builder(this)
            .setView(promptSubmission)
        val dialogPrompt: AlertDialog = builderPrompt.create()
        dialogPrompt.setContentView(promptSubmission)
        dialogPrompt.show()
        dialogPrompt.window?.setBackgroundDrawableResource(android.R.color.transparent)
        //数量
        val tv_number = promptSubmission.findViewById<TextView>(R.id.tv_number) as TextView
        val tv_tis = promptSubmission.findViewById<TextView>(R.id.tv_tis) as TextView
        val tv_title = promptSubmission.findViewById<TextView>(R.id.tv_title) as TextView
        val tvCatBi = promptSubmission.findViewById<TextView>(R.id.tvCatBi) as TextView
        // The game_current_Voucher string takes the venue name as its format argument, and the
        // result is rendered as HTML.
        var text: String = resources.getString(R.string.game_current_Voucher)
        text = String.format(text, typeName)
        tv_tis.text = Html.fromHtml(text)
        // The title shows the item's catBi as the coin price in red.
        val stvtitle = "使用<font color='#EF1E34'>" + item.catBi + "猫币</font>兑换" +typeName+  "入场券"
        tv_title.text = Html.fromHtml(stvtitle)
        var user = App.get().getUser_2()
        // The balance line combines the user's score and reward_coin through StringUtils.
        tvCatBi.text =       StringUtils.getStringFromBigDecimalAll(user.score, user.reward_coin)

        UserManager.getInstance()
            .loadImage(this, promptSubmission.findViewById<ImageView>(R.id.iv_type_pic), item.imgUrl, 1)

        //兑换数量
        var number = 1


        promptSubmission.findViewById<ImageView>(R.id.iv_Less).setOnClickListener(View.OnClickListener {
            // The quantity cannot drop below 1; pressing minus at 1 shows a toast instead. The
            // plus button sets no upper limit.
            if (number == 1) {
                ToastUtil.makeToast(resources.getString(R.string.game_prompt))
            } else {
                number--

                tv_number.text = number.toString()
            }

        })
        promptSubmission.findViewById<ImageView>(R.id.iv_add).setOnClickListener(View.OnClickListener {
            number++
            tv_number.text = number.toString()

        })

        promptSubmission.findViewById<ImageView>(R.id.iv_close).setOnClickListener(View.OnClickListener { v: View? -> dialogPrompt.dismiss() })
        // The quantity dialog is closed before the password step begins. The user is read again
        // here so a newly set pay password is seen.
        promptSubmission.findViewById<TextView>(R.id.tv_commit).setOnClickListener(View.OnClickListener {
            dialogPrompt.dismiss()
            var user = App.get().getUser_2()

            // With no pay password, the helper opens in mode 0 and no listener is attached, so
            // this tap makes no purchase.
            if (TextUtils.isEmpty(user.pay_pass)) {
                val payPwdHelper =
                    PayPwdhelper.newInstance(mActivity)
                payPwdHelper.setDialogType(mActivity, 0, 2, "")
            } else {
                val payPwdHelper =
                    PayPwdhelper.newInstance(mActivity)
                payPwdHelper.setDialogType(mActivity, 1, 2, "")

                payPwdHelper.setOnTextChangeListener(object : PayPwdhelper.OnClickListener {
                    override fun onTextChange(pastword: String) {
                        // The purchase sends the chosen quantity, the coupon's c_id (which must be
                        // set) and the entered password. The outcome comes back through the
                        // buy-coupons or ApiError observers.
                        mViewModel.getGameBuyCoupons(number, item.c_id!!, pastword)
                    }

                })
            }
        })


    }

    private fun showInsufficientBalanceReminderDialog(errorMsg: String) {
        val promptSubmission = LayoutInflater.from(this)
            .inflate(R.layout.dialog_insufficient_balance, null)
        val builderPrompt = AlertDialog.Builder(this)
            .setView(promptSubmission)
        val dialogPrompt: AlertDialog = builderPrompt.create()
        dialogPrompt.setContentView(promptSubmission)
        dialogPrompt.show()
        dialogPrompt.window?.setBackgroundDrawableResource(android.R.color.transparent)
        promptSubmission.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(View.OnClickListener { dialogPrompt.dismiss() })
        // The server's message replaces the dialog title only when it is non-empty; otherwise the
        // layout's own title stays.
        if (errorMsg.isNotEmpty()) {
            promptSubmission.findViewById<TextView>(R.id.tv_title).setText(errorMsg)
        }
        // The "go" button closes the dialog and then leaves for the task screen through
        // ActionUtil. The cancel button and the close icon only dismiss it.
        promptSubmission.findViewById<TextView>(R.id.tv_go).setOnClickListener(View.OnClickListener {
            dialogPrompt.dismiss()
            ActionUtil.toJuCatTask(mActivity)
        })
        promptSubmission.findViewById<ImageView>(R.id.iv_closes).setOnClickListener(View.OnClickListener {
            dialogPrompt.dismiss()
        })
    }

    // The synthetic view references used above, such as ll_back and mRecyclerView, resolve against
    // this layout.
    override fun layoutId(): Int {
        return R.layout.activity_entrance_ticket
    }

    override fun supportActionbar(): Boolean {
        return false
    }

}
