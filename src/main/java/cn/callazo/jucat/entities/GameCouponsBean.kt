/*
 * Pairs the coupons a game offers with the coupons the user holds, as two separate lists.
 */
package cn.callazo.jucat.entities

data class GameCouponsBean(
    val game_coupons: List<GameCoupon>,
    val user_coupons: List<UserCoupon>
)
