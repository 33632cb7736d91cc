/*
 * Lays out the small native ad: the icon on the left, then a column with the title above a row.
 * That row holds the sponsor text and rating on the left and the call-to-action button on the
 * right. The ad data flows unchanged into the leaf composables, each with its own click callback.
 * NativeContainer receives the impression and dismiss callbacks and whether a subtitle exists, and
 * it supplies hasSubtitle to the content lambda.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.CTASmall
import com.moloco.sdk.internal.publisher.nativead.ui.RatingView
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageSmall
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorTextSmall
import com.moloco.sdk.internal.publisher.nativead.ui.TitleSmall

@Composable
fun NativeSmall(
    modifier: Modifier = Modifier,
    data: NativeAdData
) {
    NativeContainer(
        modifier = modifier,
        hasSubtitle = data.subtitle != null,
        onImpression = data.onImpression,
        onDismiss = data.onDismiss,
    ) { hasSubtitle ->
        Row(
            modifier = Modifier.padding(
                start = PaddingHorizontal,
                top = if (hasSubtitle) {
                    // With a subtitle the row has no top inset, giving top 0dp and bottom 18dp;
                    // without one, both insets are PaddingLarge, 18dp.
                    0.dp
                } else {
                    PaddingLarge
                },
                end = PaddingHorizontal,
                bottom = PaddingLarge
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            IconImageSmall(
                imageUri = data.icon.uri,
                onClick = data.icon.onClick
            )

            // Title and subtitle
            Column(
                modifier = Modifier.padding(start = PaddingSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleSmall(
                    text = data.title.text,
                    onClick = data.title.onClick
                )

                // Subtitle, rating and install button
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives this column all the width that CTASmall does not take,
                    // which keeps the button at the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null subtitle or rating simply omits its view, so this column may end
                        // up empty and only the CTA shows.
                        data.subtitle?.let {
                            SponsorTextSmall(
                                text = it.text,
                                onClick = it.onClick
                            )
                        }

                        data.rating?.let {
                            // toInt truncates toward zero, so a rating of 4.7 is passed as 4.
                            RatingView(
                                rating = it.rating.toInt(),
                                count = it.count,
                                onClick = it.onClick
                            )
                        }
                    }

                    // CTA
                    CTASmall(
                        modifier = Modifier.padding(start = PaddingSmall),
                        text = data.cta.text,
                        onClick = data.cta.onClick
                    )
                }
            }
        }
    }
}

/**
 * Package-level spacing: PaddingLarge is the row's bottom inset, and also its top inset when there
 * is no subtitle; PaddingSmall separates the icon from the text and the text from the CTA.
 */
val PaddingLarge = 18.dp
val PaddingSmall = 10.dp
