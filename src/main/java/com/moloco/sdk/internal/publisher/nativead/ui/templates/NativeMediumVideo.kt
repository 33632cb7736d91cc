/*
 * Fills the media slot of the NativeMedium template with a video. The composable passes its
 * modifier and data to NativeMedium along with a content lambda, and that lambda draws a
 * VideoRenderer for data.video's player. Every click on the video goes to the same
 * data.video.onClick, whether it arrives through the modifier or through any of the three
 * VideoClickHandlers slots.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.applyClickIfNotNull
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoClickHandlers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoRenderer

@Composable
fun NativeMediumVideo(
    modifier: Modifier = Modifier,
    data: NativeMediumVideoData,
    viewVisibilityTracker: ViewVisibilityTracker
) {
    NativeMedium(modifier, data) {
        // Media
        with(data.video) {
            // Padding comes before weight, so the 6dp vertical and PaddingHorizontal side insets
            // sit inside the weighted slot. weight(1f) relies on the layout scope that
            // NativeMedium's lambda provides, and gives the video the space left after the other
            // children. The viewVisibilityTracker is handed through unchanged.
            VideoRenderer(
                player,
                Modifier
                    .padding(horizontal = PaddingHorizontal, vertical = 6.dp)
                    .weight(1f)
                    .fillMaxWidth()
                    .applyClickIfNotNull(onClick),
                Color.Black,
                null,
                muteButton = null,
                progressBar = null,
                ctaButton = null,
                clickHandlers = VideoClickHandlers(
                    data.video.onClick,
                    data.video.onClick,
                    data.video.onClick
                ),
                replayButton = null,
                viewVisibilityTracker = viewVisibilityTracker
            )
        }
    }
}
