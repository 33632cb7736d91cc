/*
 * Holds a native ad's text, icon, optional rating and call to action, each with its own click
 * callback, plus optional impression and dismiss hooks.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

open class NativeAdData(
    val title: Label,
    val subtitle: Label?,
    val icon: Icon,
    val rating: Rating?,
    val cta: CallToAction,
    val onImpression: (() -> Unit)?,
    val onDismiss: (() -> Unit)?
) {

    class Label(
        val text: String,
        val onClick: (() -> Unit)?
    )

    class Icon(
        val uri: String,
        val onClick: (() -> Unit)?
    )

    class Rating(
        val rating: Float,
        val count: Int,
        val onClick: (() -> Unit)?
    )

    /**
     * Only this click callback is non-null, so the call to action always has a handler.
     */
    class CallToAction(
        val text: String,
        val onClick: () -> Unit
    )
}
