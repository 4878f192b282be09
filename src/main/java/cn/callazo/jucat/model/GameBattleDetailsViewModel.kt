package cn.callazo.jucat.model

import com.obsania.page.base.ProgressViewModel

/**
 * The battle details screen creates this model but reads nothing from it yet.
 */
class GameBattleDetailsViewModel : ProgressViewModel()
