/*
 * Defines the text pieces of a native ad as thin wrappers around one AdText composable. Each
 * wrapper fixes the color, weight and font size, and passes through the caller's modifier, text
 * and optional click handler.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.moloco.sdk.R

/**
 * Shared dark gray used by both sponsor and title texts. The sponsor label uses its own lighter
 * gray instead.
 */
private val sponsorColor: Color = Color(0xFF505050)

private val sponsorStyle = FontWeight.Medium

private val titleStyle = FontWeight.Bold

@Composable
internal fun SponsorLabel(modifier: Modifier = Modifier) {
    // The label text comes from a string resource, and the label can never be clicked because
    // onClick is always null.
    AdText(
        modifier = modifier,
        text = stringResource(id = R.string.sponsor_label),
        color = Color(0xFF969696),
        fontWeight = sponsorStyle,
        fontSize = 8.sp,
        onClick = null
    )
}

@Composable
internal fun SponsorTextSmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    // The small variant uses larger text than the medium one (12 sp versus 10 sp). This matches
    // the icons, where small is 64 dp and medium is 42 dp.
    AdText(
        modifier = modifier,
        text = text,
        color = sponsorColor,
        fontWeight = sponsorStyle,
        fontSize = 12.sp,
        onClick = onClick
    )
}

@Composable
internal fun SponsorTextMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    AdText(
        modifier = modifier,
        text = text,
        color = sponsorColor,
        fontWeight = sponsorStyle,
        fontSize = 10.sp,
        onClick = onClick
    )
}

@Composable
internal fun TitleSmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    // Titles reuse the sponsor color but use bold weight. As with sponsor text, the small size is
    // larger: 15 sp versus 12 sp.
    AdText(
        modifier = modifier,
        text = text,
        color = sponsorColor,
        fontWeight = titleStyle,
        fontSize = 15.sp,
        onClick = onClick
    )
}

@Composable
internal fun TitleMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null
) {
    AdText(
        modifier = modifier,
        text = text,
        color = sponsorColor,
        fontWeight = titleStyle,
        fontSize = 12.sp,
        onClick = onClick
    )
}
