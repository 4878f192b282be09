/*
 * Immutable value pair of an integer scene and a string surplus, compared by value.
 */
package cn.callazo.jucat.entities

data class UserCoupon(
    val scene: Int,
    val surplus: String
)
