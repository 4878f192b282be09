/*
 * Immutable value record holding one ticket entry's ids, counters and text fields, with data-class
 * equality, copying and string output.
 */
package cn.callazo.jucat.entities

data class GameTicketDetailsBeanItem(
    val add_time: Int,
    val coupon_id: Int,
    val game_scene: String,
    val game_type: Int,
    val id: Int,
    val join_game: String,
    val num: Int,
    val state: Int,
    val type: Int,
    val ugc_id: Int,
    val uid: Int,
    val use_time: String,
    val user: String
)
