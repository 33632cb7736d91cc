/*
 * Runs the given callback directly on whatever thread calls run.
 */
package com.velsavio.baconandroidsdk

internal class ScheduleToMainThreadCoroutine (
    private val callback: () -> Unit
) {
    fun run() {
        callback.invoke()
    }
}
