package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Applies a click action to the composable if an `onClick` lambda is provided.
 * If `onClick` is null, it returns the original modifier
 * without adding any click behavior.
 *
 * @param onClick lambda to handle click actions.
 * If null, the composable won't be clickable.
 *
 * @return a modified Modifier with the click action applied, or the original modifier if `onClick` is null.
 */
internal fun Modifier.applyClickIfNotNull(onClick: (() -> Unit)?): Modifier {
    // Keeping the modifier unchanged when null means non-clickable assets get no ripple or click
    // semantics.
    return if (onClick != null) {
        this.clickable(onClick = onClick)
    } else {
        this
    }
}
