/*
 * Binds a mixed list of section titles and tickets into two row layouts, picked by each item's
 * itemType. Ticket rows forward taps on tv_exchange to the adapter's child-click listener, so the
 * host screen handles the exchange itself.
 */
package cn.callazo.jucat.adapter

import android.text.Html
import android.widget.ImageView

import cn.callazo.jucat.R
import cn.callazo.jucat.entities.EntranceTicketBean
import cn.callazo.jucat.store.UserManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EntranceTicketAdapter : BaseMultiItemQuickAdapter<EntranceTicketBean, BaseViewHolder>(null) {

    companion object {

        const val TYPE_TITLE = 1

        const val TYPE_TICKET = 2
    }

    init {
        addItemType(TYPE_TITLE, R.layout.item_game_title)
        addItemType(TYPE_TICKET, R.layout.item_entrance_ticket)
    }

    override fun convert(helper: BaseViewHolder, item: EntranceTicketBean) {
        // Items whose itemType is neither TYPE_TITLE nor TYPE_TICKET get no data bound here.
        when (item.itemType) {
            TYPE_TITLE -> {
                // When titleColor is set, its text is appended after the title in a fixed
                // highlight color through an HTML font tag. Otherwise the title is shown plain.
                if (item.titleColor != null) {
                    helper.setText(R.id.tv_title,
                            Html.fromHtml(item.title + "<font color=\"#FCC419\">" + item.titleColor + "</font>"))
                } else {
                    helper.setText(R.id.tv_title, item.title)
                }
            }
            TYPE_TICKET -> {
                helper.setText(R.id.tv_catBi, item.catBi)
                        .addOnClickListener(R.id.tv_exchange)
                UserManager.getInstance().loadImage(mContext, helper.getView<ImageView>(R.id.iv_vouchers), item.imgUrl, 1)
            }
        }
    }

}
