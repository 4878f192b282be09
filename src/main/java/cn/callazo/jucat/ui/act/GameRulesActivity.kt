/*
 * Displays the static game-rules layout, with no setup work in init.
 */
package cn.callazo.jucat.ui.act

import cn.callazo.jucat.R
import cn.callazo.jucat.base.BaseActivity

class GameRulesActivity : BaseActivity() {
    override fun init() {

    }

    override fun layoutId(): Int = R.layout.activity_game_rules
}
