package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

/**
 * Creates a ComposeView containing the provided composable content.
 *
 * @param context The Android context
 * @param content The composable content to render inside the ComposeView
 * @return A ComposeView with the specified content
 */
internal fun createComposeView(context: Context, content: @Composable (Modifier) -> Unit): ComposeView =
    ComposeView(context).apply {
        // The Compose tree is built when the view is composed, so the content lambda runs then,
        // not during this call.
        setContent {
            MaterialTheme {
                // Content always gets a full-width modifier; height is left to the content.
                content(Modifier.fillMaxWidth())
            }
        }
    }
