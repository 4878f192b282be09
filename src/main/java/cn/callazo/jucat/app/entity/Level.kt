package cn.callazo.jucat.app.entity

/**
 *  加持红包 可提现钱
 */
data class Level(
        val is_get:Int,
        var money:String
)
