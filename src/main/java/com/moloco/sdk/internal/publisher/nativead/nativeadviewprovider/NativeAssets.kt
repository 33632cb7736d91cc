package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets

/**
 * Creates an [NativeAdData.Label] for the native ad headline.
 *
 * @param onAssetIdClick function to wrap the headline click with and required ID [Int] of the
 * asset to be clicked.
 * @return a [NativeAdData.Label] that can be used in the UI.
 */
internal fun NativeAssets.createHeadlineAsset(onAssetIdClick: (Int?) -> Unit): NativeAdData.Label? {
    // The headline is read from labels under key 4; a missing entry yields null, which the caller
    // treats as fatal.
    val heading = labels[4]
    return heading?.let {
        NativeAdData.Label(
            text = it.value,
            onClick = it.createAssetClickAction(onAssetIdClick),
        )
    }
}

/**
 * Creates an [NativeAdData.Label] for the label asset with ID 6.
 *
 * @param onAssetIdClick function to wrap the label click with and required ID [Int] of the
 * asset to be clicked.
 * @return a [NativeAdData.Label] that can be used in the UI.
 */
internal fun NativeAssets.createSecondaryLabelAsset(onAssetIdClick: (Int?) -> Unit): NativeAdData.Label? {
    // Label under key 6. The small provider never calls this, so it affects only other callers.
    val label = labels[6]
    return label?.let {
        NativeAdData.Label(
            text = it.value,
            onClick = it.createAssetClickAction(onAssetIdClick),
        )
    }
}

/**
 * Creates an [NativeAdData.Label] for the native ad description.
 *
 * @param onAssetIdClick function to wrap the description click with and required ID [Int] of the
 * asset to be clicked.
 * @return a [NativeAdData.Label] that can be used in the UI.
 */
internal fun NativeAssets.createDescriptionAsset(onAssetIdClick: (Int?) -> Unit): NativeAdData.Label? {
    // The description comes from texts under key 5, not from labels.
    val desc = texts[5]
    return desc?.let {
        NativeAdData.Label(
            text = it.value,
            onClick = it.createAssetClickAction(onAssetIdClick),
        )
    }
}

/**
 * Creates an [NativeAdData.Icon] for the native ad logo.
 *
 * @param onAssetIdClick function to wrap the icon click with and required ID [Int] of the
 * asset to be clicked.
 * @return a [NativeAdData.Icon] that can be used in the UI.
 */
internal fun NativeAssets.createAdvertiserAsset(onAssetIdClick: (Int?) -> Unit): NativeAdData.Icon? {
    // The icon is image asset 0; its painter is used as is.
    val advertiser = images[0]
    return advertiser?.let {
        NativeAdData.Icon(
            painter = it.value,
            onClick = it.createAssetClickAction(onAssetIdClick),
        )
    }
}

/**
 * Creates an [NativeAdData.Rating] for the native ad rating.
 *
 * @param onAssetIdClick function to wrap the rating click with and required ID [Int] of the
 * asset to be clicked.
 * @return a [NativeAdData.Rating] that can be used in the UI.
 */
internal fun NativeAssets.createRatingAsset(onAssetIdClick: (Int?) -> Unit): NativeAdData.Rating? {
    // The rating is text asset 7, parsed as a float on a fixed 5 scale. Unparseable text such as
    // "n/a" becomes 0f rather than dropping the rating; "4.5" shows 4.5 of 5.
    val rating = texts[7]
    return rating?.let {
        NativeAdData.Rating(
            value = it.value.toFloatOrNull() ?: 0f,
            max = 5,
            onClick = it.createAssetClickAction(onAssetIdClick),
        )
    }
}

/**
 * Creates an [NativeAdData.CallToAction] for the native ad CTA.
 *
 * @param onAssetIdClick a function  to wrap the CTA click with and required ID [Int] of the
 * asset to be clicked.
 * @return a [NativeAdData.CallToAction] that can be used in the UI.
 */
internal fun NativeAssets.createCtaAsset(onAssetIdClick: (Int?) -> Unit): NativeAdData.CallToAction? {
    // Unlike the other assets, the CTA click is always set and reports the asset ID even when the
    // asset defines no onClick, so the button stays clickable.
    val cta = texts[8]
    return cta?.let {
        NativeAdData.CallToAction(
            text = it.value,
            onClick = { onAssetIdClick(it.id) },
        )
    }
}

/**
 * Creates an onClick lambda for an asset.
 *
 * @param onAssetIdClick a function to wrap the asset click with and required ID [Int] of the
 * asset to be clicked.
 * @return a lambda that can be used as an onClick for an asset, or null if the asset has no click.
 */
internal fun NativeAsset.createAssetClickAction(onAssetIdClick: (Int?) -> Unit): (() -> Unit)? =
    onClick?.let {
        { onAssetIdClick(this.id) }
    }

/**
 * Creates an onClick action that reports a click without an asset ID.
 *
 * @param onAssetIdClick a function that receives the click with a null asset ID.
 * @return a lambda that can be used as an onClick action.
 */
internal fun createNullClickAction(onAssetIdClick: (Int?) -> Unit): (() -> Unit)? {
    // Never returns null despite the nullable return type.
    return { onAssetIdClick(null) }
}

/**
 * Returns the `onPrivacyClick` lambda if `enabled` is true, otherwise returns null.
 *
 * @param enabled determines whether to return the `onPrivacyClick` lambda.
 * @param onPrivacyClick The lambda function to be returned if `enabled` is true.
 * @return the `onPrivacyClick` lambda if `enabled` is true, otherwise null.
 */
internal fun privacyClickIfEnabled(
    enabled: Boolean,
    onPrivacyClick: () -> Unit,
): (() -> Unit)? = if (enabled) onPrivacyClick else null
