/*
 * Holds the Level and Score parts of one response and extends Entity.
 */
package cn.callazo.jucat.app.entity

data class RedBaoBean(
        val level: Level,
        val score: Score
) : Entity()
