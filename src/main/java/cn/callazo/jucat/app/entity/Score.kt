package cn.callazo.jucat.app.entity

/**
 *  加持红包 可获得的分数
 */
data class Score(var is_get: Int,
                 var node: String,
                 var score: String
)
