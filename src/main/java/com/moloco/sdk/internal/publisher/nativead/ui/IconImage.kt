/*
 * Renders an ad icon that Coil loads asynchronously from a URI string, in two fixed sizes, each
 * clipped to its own rounded-corner shape. Both public variants add a size to the caller's
 * modifier and pass it to one private composable, which clips the icon, attaches the optional
 * click handler and crops the image to fill its bounds.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale

private val mediumIconCorner = RoundedCornerShape(5.dp)

private val smallIconCorner = RoundedCornerShape(7.dp)


/**
 * The medium icon image size is 42.dp
 */
@Composable
internal fun IconImageMedium(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: (() -> Unit)? = null
) {
    // The size is appended after the caller's modifier chain, so the caller's own modifiers come
    // first in the chain.
    IconImage(
        modifier.size(42.dp), imageUri, mediumIconCorner, onClick
    )
}

/**
 * The small icon image size is 64.dp
 */
@Composable
internal fun IconImageSmall(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: (() -> Unit)? = null
) {
    IconImage(
        modifier.size(64.dp), imageUri, smallIconCorner, onClick
    )
}

@Composable
private fun IconImage(modifier: Modifier = Modifier, imageUri: String, corner: RoundedCornerShape, onClick: (() -> Unit)?){
    // Crop scales the image to cover the whole square and trims any overflow. Clipping comes
    // before the click handling in the chain.
    AsyncImage(
        model = imageUri,
        contentDescription = "ad icon",
        modifier = modifier.clip(corner).applyClickIfNotNull(onClick),
        contentScale = ContentScale.Crop
    )
}
