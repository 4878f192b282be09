/*
 * Describes one coupon offered for a game, with its price kept as text in pay_score.
 */
package cn.callazo.jucat.entities

data class GameCoupon(
    val c_id: Int,
    val img: String,
    val name: String,
    val scene: Int,
    val pay_score:String
)
