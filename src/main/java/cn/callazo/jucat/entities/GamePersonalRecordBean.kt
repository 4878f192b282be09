/*
 * Records one player's result in a match, with that player's nickname, avatar and uid; its times
 * are Int rather than the Long used in the historical record.
 */
package cn.callazo.jucat.entities

data class GamePersonalRecordBean(
    val create_time: Int,//创建时间
    val death: Int,//死亡
    val end_time: Int,//结束时间
    val game_type: Int,
    val id: Int,
    val kill: Int,
    val match_id: Int,
    val nickname: String,
    val ranking: Int,//排名
    val score: String,//分数
    val avatar: String,
    val uid:String
)
