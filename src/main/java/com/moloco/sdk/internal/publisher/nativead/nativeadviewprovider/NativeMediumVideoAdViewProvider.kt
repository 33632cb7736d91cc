/*
 * Renders a medium native ad whose main media is a VAST video, built and prepared when the view is
 * requested. createNativeAdView checks the required assets and releases any earlier ad. It then
 * creates a VastRenderAd, relays its state to the caller's callbacks on a main-thread scope, and
 * returns a Compose view holding the ad. renderScope and currentVastAd keep at most one live ad
 * per provider, so a second createNativeAdView replaces the first ad.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideo
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideoData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdErrorCode
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastRenderAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastRenderAdFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NativeMediumVideoAdViewProvider(
    private val externalLinkHandler: ExternalLinkHandler,
) : NativeAdViewProvider {

    /**
     * Both fields are set only by createNativeAdView and cleared by destroy; cancelling the scope
     * stops the state collection.
     */
    private var renderScope: CoroutineScope? = null
    private var currentVastAd: VastRenderAd? = null

    /**
     * Destroys the ad before cancelling its scope; nulling the fields makes repeat calls do
     * nothing.
     */
    override fun destroy() {
        currentVastAd?.destroy()
        currentVastAd = null
        renderScope?.cancel()
        renderScope = null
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
        // These checks run before destroy(), so a missing headline, advertiser, CTA or video
        // returns null while any previously created ad stays alive.
        val headline = assets.createHeadlineAsset(onAssetClick) ?: return null
        val icon = assets.createAdvertiserAsset(onAssetClick) ?: return null
        val cta = assets.createCtaAsset(onAssetClick) ?: return null
        val videoAsset = assets.videos[3] ?: return null
        // Releases the previous ad and cancels its collector before the fields are overwritten,
        // which would otherwise leave them unreachable but still running.
        destroy()
        val scope = MainScope().also { renderScope = it }

        // The ad's own icon overlay is always off; isIconOverlayEnabled only decides the privacy
        // option below.
        val ad = VastRenderAdFactory.create(
            vastAssetUrl = videoAsset.url,
            externalLinkHandler = externalLinkHandler,
            context = context,
            customUserEventBuilderService = customUserEventBuilderService,
            endCardEnabled = true,
            isIconOverlayEnabled = false,
            closeDelaySeconds = 0,
            videoDurationMaxSeconds = 0,
            videoSkipDelaySeconds = 0,
            viewabilityEnabled = false,
            ctaDelayedForSkip = false,
        ).also { currentVastAd = it }
        // Maps states to callbacks: Error reports a load error with 3 as the integer argument,
        // NotReady sends false and Ready sends true; any other state is ignored.
        ad.state.onEach { state ->
            when {
                state is VastAdState.Error -> onError(
                    AdErrorCode.NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR,
                    1 + 2,
                )
                state == VastAdState.NotReady -> onVastCompletionStatus(false)
                state == VastAdState.Ready -> onVastCompletionStatus(true)
            }
        }.launchIn(scope)

        // Preparation starts after the state collector is registered in the scope.
        ad.prepare()

        // Description, rating, privacy option and null-click action are built inside the
        // composable lambda, so they are evaluated when the content composes rather than before
        // returning; the advertiser asset fills the title slot.
        return createComposeView(context) { modifier: Modifier ->
            NativeMediumVideo(
                modifier = modifier,
                data = NativeMediumVideoData(
                    video = NativeMediumVideoData.VideoAsset(
                        vastAd = ad,
                        onClick = videoAsset.createAssetClickAction(
                            onAssetIdClick = onAssetClick,
                        ),
                    ),
                    headline = headline,
                    description = assets.createDescriptionAsset(onAssetClick),
                    title = icon,
                    starRating = assets.createRatingAsset(onAssetClick),
                    cta = cta,
                    privacyOption = privacyClickIfEnabled(isIconOverlayEnabled, onPrivacyClick),
                    nullButtonClicks = createNullClickAction(onAssetClick),
                ),
                visibilityTracker = viewVisibilityTracker,
            )
        }
    }
}
