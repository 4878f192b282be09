/*
 * List item for a multi-type adapter, holding mutable pic, catBi and type values.
 */
package cn.callazo.jucat.entities

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserCouponsBean(pic: Int?,catBi:String?,type:Int,private val itemType: Int) : MultiItemEntity {
    var pic:Int?=pic
    var catBi:String?=catBi
    var type:Int=type
    /**
     * The view type is fixed at construction, because itemType is private and read-only.
     */
    override fun getItemType(): Int = itemType
}
