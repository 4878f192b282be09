/*
 * Holds one entry-ticket row for a multi-type list, and reports the itemType given to the
 * constructor as that row's view type.
 */
package cn.callazo.jucat.entities

import com.chad.library.adapter.base.entity.MultiItemEntity

class EntranceTicketBean(
    var title: String?,
    var titleColor: String?,
    var pic: Int?,
    var catBi: String?,
    var type: Int,
    var imgUrl: String?,
    private val itemType: Int,
) :
    MultiItemEntity {

    /**
     * Stays null unless it is set after construction.
     */
    var c_id: Int?=null

    override fun getItemType() = itemType
}
