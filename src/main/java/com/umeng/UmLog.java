/*
 * Debug logger whose d method discards every message, silencing all UmLog output.
 */
package com.umeng;

public class UmLog {

    public static void d(String msg) {
    }
}
