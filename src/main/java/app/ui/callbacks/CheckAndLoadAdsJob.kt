/*
 * After 100 ms, and only if the activity is still on top, logs a home-seat event and requests ads
 * for a result seat and the home seat. The home-seat request reports back through
 * AdLoadedCallback.
 */
package app.ui.callbacks

import app.ads.AdEventLogger
import app.ads.AdSeat
import kotlinx.coroutines.delay
import vpn.flash.android.FlashApp
import vpn.flash.android.view.MainActivity

internal class CheckAndLoadAdsJob(private val activity: MainActivity) {

    suspend fun invoke() {
        delay(100)

        if (!activity.isTopActivity(activity)) return

        val homeSeat = AdSeat.MainHome
        AdEventLogger.logEvent(homeSeat, "sc")

        // The result seat is DisResult while connected, otherwise ConResult.
        val resultSeat = if (FlashApp.isConnected) AdSeat.DisResult else AdSeat.ConResult
        val allowInHome = true


        activity.loadAd(resultSeat, allowInHome)
        activity.loadAdIfNeeded(homeSeat, allowInHome, AdLoadedCallback(activity))
    }
}
