/*
 * Holds one mutable static duration shared app-wide, 5000 milliseconds by default.
 */
package com.calrorex.mobiluck.consent;

public class AdmobConfig {
    public static long COUNTER_TIME_MILLISECONDS = 5000;
}
