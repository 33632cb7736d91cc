/*
 * Holds one shared composable lambda that draws a centered play/pause button inside a Box and
 * crossfades between two drawables when the playing flag changes. The lambda is built once at file
 * level and exposed through an object, so every caller gets the same instance.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlButton

/**
 * Takes the current playing state and a click handler. It needs BoxScope because it aligns itself
 * to the center of the box.
 */
private val playbackControlLambda: @Composable BoxScope.(Boolean, () -> Unit) -> Unit =
    { playing, onClick ->
        val modifier = Modifier
            .align(Alignment.Center)
            .padding(4.dp)
        Crossfade(targetState = playing, modifier = modifier) { isPlaying ->
            ControlButton(
                icon = painterResource(
                    if (isPlaying) {
                        // The drawable is chosen from the crossfade's own state rather than the
                        // outer flag, so the outgoing and incoming frames each keep their icon
                        // during the transition.
                        R.drawable.playback_control_playing
                    } else {
                        R.drawable.playback_control_paused
                    }
                ),
                onClick = onClick,
                contentDescription = "play/pause",
                backgroundColor = Color.Unspecified
            )
        }
    }

internal object NativeVideoPlaybackControlSingletons {
    val playbackControl = playbackControlLambda
}
