/*
 * Runs the example activity inside a JVM test.
 */
package com.velsavio.example

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The host app's part, played by Robolectric: launches ExampleActivity and runs the main thread
 * until nothing is left to do, printing the log.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    @Test
    fun launch() {
        // Set before launch so that even the earliest messages appear on stdout.
        ShadowLog.stream = System.out
        Robolectric.buildActivity(ExampleActivity::class.java).setup()
        // Runs queued main-looper tasks until none remain, so posted callbacks get to run.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
