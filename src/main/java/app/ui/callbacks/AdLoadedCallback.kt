/*
 * Shows the loaded native ad for the MainHome seat in the activity's frame layout. It does nothing
 * when the activity is not on top, when the cache holds no info, or when the cache belongs to
 * another seat.
 */
package app.ui.callbacks

import app.ads.AdSeat
import app.ads.model.AdsCache
import com.google.android.gms.ads.nativead.NativeAdView
import flashvpn.app.proxy.R
import vpn.flash.android.view.MainActivity

internal class AdLoadedCallback(private val activity: MainActivity) :
    (AdsCache?) -> Unit {

    override fun invoke(adCacheData: AdsCache?) {

        if (!activity.isTopActivity(activity)) return

        val isValidAd = adCacheData?.let {
            it.cacheInfo != null && AdSeat.MainHome == it.adsSeat
        } ?: false

        if (isValidAd) {
            val layout = activity.layoutInflater.inflate(R.layout.layout_main_ad, null)

            activity.nativeAdView = layout as NativeAdView
            activity.populateNativeAdView(adCacheData!!, activity.nativeAdView!!)

            // Clearing first leaves a single ad view in the frame.
            activity.binding.frameLayout.removeAllViews()
            activity.binding.frameLayout.addView(activity.nativeAdView)
        }
    }
}
