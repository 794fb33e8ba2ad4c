/*
 * Holds one mutable, process-wide millisecond setting that defaults to 5000.
 */
package com.calrorex.mobiluck

object AdmobConfig {
    var COUNTER_TIME_MILLISECONDS = 5000L
}
