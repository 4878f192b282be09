/*
 * Chart point built on the charting library's Entry, adding create_time and num strings that stay
 * null until assigned.
 */
package cn.callazo.jucat.entities

import com.github.mikephil.charting.data.Entry

class LinechartBean: Entry() {
    var create_time:String?=null
    var num:String?=null
}
