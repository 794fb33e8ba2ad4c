/*
 * Holds app-wide static state (a dev-variant flag, a revenue float, a LiveData message) and a
 * helper that counts how often a character occurs in a string.
 */
package com.calrorex.mobiluck;

import androidx.lifecycle.MutableLiveData;

public class AppUtil {
    public static Boolean VARIANT_DEV = Boolean.TRUE;
    public static float currentTotalRevenue001Ad;
    public static MutableLiveData<String> messageInit = new MutableLiveData<>();


    /**
     * This is a linear scan over a copy of the characters. A null str throws at toCharArray. For
     * example, "1101" and '1' give 3.
     */
    public static int countCharInStr(String str, char c) {
        char[] array = str.toCharArray();
        int count = 0;
        for (char c1 : array) {
            if (c1 == c) {
                count++;
            }
        }
        return count;
    }
}
