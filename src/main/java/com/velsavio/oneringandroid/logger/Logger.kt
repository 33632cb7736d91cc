/*
 * Writes Logcat lines under a fixed tag and drops those below a threshold that can be changed.
 */
package com.velsavio.oneringandroid.logger

import android.util.Log

/**
 * Writes to android.util.Log under one tag, dropping messages below [level].
 */
class Logger(private val tag: String, var level: LogLevel = LogLevel.INFO) {

    fun log(level: LogLevel, message: String) {
        // Example: at threshold INFO, a DEBUG message returns here while WARN passes.
        if (level < this.level) return
        when (level) {
            LogLevel.DEBUG -> Log.d(tag, message)
            LogLevel.INFO -> Log.i(tag, message)
            LogLevel.WARN -> Log.w(tag, message)
            LogLevel.ERROR -> Log.e(tag, message)
        }
    }
}
