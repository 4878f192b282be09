/*
 * Records one finished game: kills, deaths, ranking, score as text, and creation and end times as
 * Long.
 */
package cn.callazo.jucat.entities

data class GameHistoricalRecordBean(
    val death: Int,
    val end_time: Long,//结束时间
    val game_type: Int,
    val id: String,
    val kill: Int,
    val ranking: Int,
    val score: String,
    val create_time:Long
)
