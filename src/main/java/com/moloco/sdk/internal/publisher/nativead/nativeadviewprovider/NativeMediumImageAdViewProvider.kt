/*
 * Turns static native assets into a medium image template and renders it in a Compose view.
 * createNativeAdView converts each asset into a click-wired template item and returns null as soon
 * as a required one is absent; only then does it build the view. destroy has no state to release,
 * so calls may come in any order.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumImage
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumImageData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class NativeMediumImageAdViewProvider : NativeAdViewProvider {

    override fun destroy() {
        // Nothing to destroy
    }

    override fun createNativeAdView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: NativeAssets,
        onAssetClick: (Int?) -> Unit,
        onVastCompletionStatus: (Boolean) -> Unit,
        isIconOverlayEnabled: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: () -> Unit,
        onError: (AdError, Int) -> Unit
    ): View? {
        // Title, headline, advertiser and CTA are required: any null short-circuits to a null view
        // before anything is composed.
        val title = assets.createTitleAsset(onAssetClick) ?: return null
        val headline = assets.createHeadlineAsset(onAssetClick) ?: return null
        val advertiser = assets.createAdvertiserAsset(onAssetClick) ?: return null
        val cta = assets.createCtaAsset(onAssetClick) ?: return null
        // Description and rating are optional and reach the template as null when absent.
        val description = assets.createDescriptionAsset(onAssetClick)
        val rating = assets.createRatingAsset(onAssetClick)
        // The template receives whatever privacyClickIfEnabled returns for the
        // isIconOverlayEnabled flag.
        val privacyOption = privacyClickIfEnabled(isIconOverlayEnabled, onPrivacyClick)
        val nullButtonClicks = createNullClickAction(onAssetClick)

        // The lambda's it is the fillMaxWidth modifier that createComposeView supplies inside
        // MaterialTheme.
        return createComposeView(context) {
            NativeMediumImage(
                modifier = it,
                data = NativeMediumImageData(
                    title = title,
                    headline = headline,
                    description = description,
                    advertiser = advertiser,
                    starRating = rating,
                    cta = cta,
                    privacyOption = privacyOption,
                    nullButtonClicks = nullButtonClicks
                )
            )
        }
    }
}
