/*
 * Gives the whole SDK one shared context slot and one logger tagged MAdsSDK, whose threshold
 * setLoggerLevel moves.
 */
package com.velsavio.madsandroidsdk.utils

import android.content.Context
import com.velsavio.oneringandroid.logger.LogLevel
import com.velsavio.oneringandroid.logger.Logger

/**
 * Process-wide helpers shared by the SDK and its mediations: the context given at start and the
 * SDK's logger.
 */
object MediationUtils {

    /**
     * Set by AMediationManager.initializeManager from the start parameters; null before any start.
     */
    var context: Context? = null
        /**
         * Only code in this module can assign it; any caller can read it.
         */
        internal set

    private val logger = Logger("MAdsSDK")

    fun log(level: LogLevel, message: String) {
        logger.log(level, message)
    }

    fun logFromMessages(level: LogLevel, message: LogMessages, vararg args: Any) {
        // The template is formatted before the level filter runs, so arguments are formatted even
        // for messages the logger drops.
        logger.log(level, message.text.format(*args))
    }

    fun setLoggerLevel(level: LogLevel) {
        logger.level = level
    }
}
