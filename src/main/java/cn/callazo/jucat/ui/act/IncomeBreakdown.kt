package cn.callazo.jucat.ui.act

/**
 * （收入明细）
 */
class IncomeBreakdown
