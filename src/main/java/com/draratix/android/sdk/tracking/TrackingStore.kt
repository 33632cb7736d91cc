/*
 * Keeps tracking state in memory: auto-click and visible-state entries in synchronized
 * collections, plus a mutex token.
 */
package com.draratix.android.sdk.tracking

import java.util.Collections
import kotlinx.coroutines.sync.Mutex

internal class TrackingStore() : TrackingRepository {
    override val autoClicks: MutableList<TrackedObject> =
        Collections.synchronizedList(mutableListOf<TrackedObject>())
    override val visibleStateMap: MutableSet<TrackedObject> =
        Collections.synchronizedSet(mutableSetOf<TrackedObject>())
    /**
     * Nullable var, so the token can be cleared or replaced; it starts unlocked.
     */
    override var trackingRemovalToken: Mutex? = Mutex()
}
