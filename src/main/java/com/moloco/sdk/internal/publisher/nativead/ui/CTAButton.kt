package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.buttonBackgroundColor

/**
 * Renders a  text to a clickable CTA button.
 *
 * @param modifier Is applied to the Button() of CTAMedium
 * @param text is displayed as text in the Button()
 * @param onClick will be triggered upon customer interaction
 */
@Composable
internal fun CTAMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Fills the width at a fixed 33dp height, so long text is cut to one line, not wrapped.
    CTA(
        modifier.fillMaxWidth().height(33.dp),
        MediumCtaShape,
        MediumTextSize,
        text,
        onClick,
    )
}

/**
 * Shape slot for the medium CTA, with square corners.
 */
private val MediumCtaShape = RectangleShape

/**
 * Used as the button's font size.
 */
private val MediumTextSize = 12.sp

/**
 * Renders a  text to a clickable CTA button.
 *
 * @param modifier Is applied to the Button() of CTASmall
 * @param text is displayed as text in the Button()
 * @param onClick will be triggered upon customer interaction
 */
@Composable
internal fun CTASmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Fixed 94x30dp; the text must fit one line inside this box.
    CTA(
        modifier.size(94.dp, 30.dp),
        SmallCtaShape,
        SmallTextSize,
        text,
        onClick,
    )
}

/**
 * Shape slot for the small CTA, with slightly rounded corners.
 */
private val SmallCtaShape = RoundedCornerShape(3.dp)

private val SmallTextSize = 10.sp

/**
 * Composable function to create a CTA (Call To Action) button.
 *
 * @param modifier Modifier for the button.
 * @param shape The shape of the button.
 * @param textSize The font size of the text.
 * @param text The text displayed on the button.
 * @param onClick The action to be performed on click.
 */
@Composable
private fun CTA(
    modifier: Modifier,
    shape: Shape,
    textSize: TextUnit,
    text: String,
    onClick: () -> Unit,
) {
    // The colour comes from buttonBackgroundColor().
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = buttonBackgroundColor(),
                contentColor = Color.White,
            ),
        contentPadding = CtaPadding,
    ) {
        // onClick is null so the text adds no click handler of its own and the Button's onClick
        // handles the tap.
        AdText(
            text = text,
            maxLines = 1,
            fontWeight = FontWeight.Bold,
            fontSize = textSize,
            onClick = null,
        )
    }
}

/**
 * Shared by both sizes: 10dp each side, leaving 74dp of text width in the 94dp small button.
 */
private val CtaPadding = PaddingValues(horizontal = 10.dp)
