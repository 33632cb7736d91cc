/*
 * Builds the small native ad view from parsed native assets. The NativeAssets extension helpers
 * turn each asset into a NativeAdData piece, and their click lambdas report the asset ID through
 * onAssetClick. The pieces are then handed to the NativeSmall composable inside a compose view.
 * Optional assets that are missing just leave their slot null.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmall
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdRenderError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class NativeSmallAdViewProvider : NativeAdViewProvider {
    override fun createNativeAdView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: NativeAssets,
        onAssetClick: (Int?) -> Unit,
        onVastCompletionStatus: (Boolean) -> Unit,
        privacyEnabled: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: () -> Unit,
        onError: (AdRenderError, Int) -> Unit,
    ): View? {
        // The headline, icon and CTA are required; without any of them no view is created.
        val titleLabel = assets.createHeadlineAsset(onAssetClick) ?: return null
        val icon = assets.createAdvertiserAsset(onAssetClick) ?: return null
        val ctaLabel = assets.createCtaAsset(onAssetClick) ?: return null
        // Null when texts has no entry 5, so NativeSmall gets no subtitle.
        val subtitle = assets.createDescriptionAsset(onAssetClick)
        // A rating text that does not parse as a float becomes 0 out of a max of 5, rather than
        // removing the rating.
        val rating = assets.createRatingAsset(onAssetClick)
        // Null when privacyEnabled is false, so that slot gets no lambda.
        val privacy = privacyClickIfEnabled(privacyEnabled, onPrivacyClick)
        // Dismiss clicks go to onAssetClick with a null asset ID, apart from any asset.
        val dismiss = createNullClickAction(onAssetClick)

        return createComposeView(context) {
            NativeSmall(
                modifier = it,
                data =
                    NativeAdData(
                        title = titleLabel,
                        subtitle = subtitle,
                        icon = icon,
                        rating = rating,
                        cta = ctaLabel,
                        onImpression = privacy,
                        onDismiss = dismiss,
                    ),
            )
        }
    }

    /**
     * The provider keeps no state between calls, so there is nothing to release.
     */
    override fun destroy() {
        /* ignored */
    }
}
