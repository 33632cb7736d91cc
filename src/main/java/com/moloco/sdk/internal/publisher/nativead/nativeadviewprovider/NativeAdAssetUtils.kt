/*
 * Builds a template icon from the image stored under key 1, with a click action made from that
 * asset and onAssetIdClick; yields null when no such image exists.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets

private const val TITLE_ASSET_ID = 1

internal fun NativeAssets.createTitleAsset(
    onAssetIdClick: (Int?) -> Unit,
): NativeAdData.Icon? {
    val asset = images[TITLE_ASSET_ID] ?: return null
    return NativeAdData.Icon(
        uri = asset.uri,
        onClick = asset.createAssetClickAction(onAssetIdClick = onAssetIdClick),
    )
}
