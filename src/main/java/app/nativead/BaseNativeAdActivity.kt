package app.nativead

import android.app.Activity
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import flashvpn.app.proxy.R

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import app.ads.AdCallback
import app.ads.AdEventLogger
import app.ads.AdSeat
import app.ads.AdsFuncKt
import app.ads.model.AdsCache

/**
 * Loads, shows and counts the ads of every screen within the daily limits of AdsConfig.
 */
abstract class BaseNativeAdActivity : ComponentActivity() {

    /** Receives every ad this screen loads or finds cached. */
    @JvmField
    var adListener: ((AdsCache?) -> Unit)? = null

    /**
     * Finishing counts as gone too: a screen being closed is no place to show an ad.
     */
    fun isActivityAlive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    fun isTopActivity(activity: ComponentActivity) = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun showMessage(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

    /**
     * Nothing loads once today's counts reach the seat's or the overall limits; a cached ad of the
     * seat is handed on at once; otherwise the seat's unit ids are tried in order.
     */
    fun loadAd(seat: AdSeat, isNative: Boolean = false, onLoaded: ((AdsCache?) -> Unit)? = null) {
        val siteConfig = AdsFuncKt.getSiteConfig(seat)
        val adsConfig = AdsFuncKt.loadAdsConfig()
        // Counts dated an earlier day count as 0, as recordAdEvent resets them.
        val today = LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        // Either limit blocks the seat, so a seat at its show limit loads nothing even with clicks
        // to spare.
        val seatFull = today == siteConfig.eventDate &&
                (siteConfig.showCount >= siteConfig.showLimit || siteConfig.clickCount >= siteConfig.clickLimit)
        val allFull = today == adsConfig.eventDate &&
                (adsConfig.allShowCount >= adsConfig.allShowLimit || adsConfig.allClickCount >= adsConfig.allClickLimit)
        // The overall limits block every seat, whatever that seat's own counts are.
        if (seatFull || allFull) {
            onLoaded?.invoke(null)
            return
        }
        // Entries with no ad are skipped, whether still loading or already shown.
        val cached = AdsFuncKt.adsCaches.firstOrNull { it.unitId in siteConfig.unitIdArray && it.cacheInfo != null }
        if (cached != null) {
            onLoaded?.invoke(cached)
            adListener?.invoke(cached)
            return
        }
        // Both loaders start at index 0; a failed id hands over to the next index, and past the
        // last id onLoaded gets null.
        if (isNative) requestNativeAd(seat, siteConfig.unitIdArray, 0, onLoaded)
        else loadAdAtIndex(seat, siteConfig.unitIdArray, 0, onLoaded)
    }

    /** As loadAd, but nothing while a load for one of the seat's unit ids is under way. */
    fun loadAdIfNeeded(seat: AdSeat, isNative: Boolean, onLoaded: ((AdsCache?) -> Unit)?) {
        val ids = AdsFuncKt.getSiteConfig(seat).unitIdArray
        // This keeps a second request for the same seat from starting while the first one is
        // pending.
        if (AdsFuncKt.adsCaches.none { it.unitId in ids && it.isLoading }) loadAd(seat, isNative, onLoaded)
    }

    fun loadAdAtIndex(seat: AdSeat, ids: ArrayList<String>, index: Int, onLoaded: ((AdsCache?) -> Unit)?) {
        // An empty id list ends here at once with null, as does a run where every id failed.
        if (index >= ids.size) {
            onLoaded?.invoke(null)
            return
        }
        val id = ids[index]
        // The entry is saved before the request so loadAdIfNeeded sees the id as loading while it
        // is under way.
        AdsFuncKt.saveAdsCache(AdsCache(id, seat, null, null, true, 12))
        InterstitialAd.load(this, id, AdRequest.Builder().build(), AdLoadListener(seat, id, onLoaded, this, ids, index))
    }

    fun requestNativeAd(seat: AdSeat, ids: ArrayList<String>, index: Int, onLoaded: ((AdsCache?) -> Unit)?) {
        if (index >= ids.size) {
            onLoaded?.invoke(null)
            return
        }
        val id = ids[index]
        val adLoader = AdLoader.Builder(this, id)
            .forNativeAd(AdSlot(seat, id, onLoaded, this))
            .withAdListener(AdFailureListener(seat, this, ids, index, onLoaded))
            .build()
        // The loader is kept in the entry, which is saved as loading before loadAd starts it.
        AdsFuncKt.saveAdsCache(AdsCache(id, seat, null, adLoader, true, 4))
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /** Shows a loaded full-screen ad and runs onDone after it closes; without one, onDone runs at once. */
    fun showFullAd(ad: AdsCache?, onDone: () -> Unit) {
        // A missing entry, an entry with no ad or a native ad is not shown here; onDone still runs
        // so the caller's flow goes on.
        val interstitial = ad?.cacheInfo as? InterstitialAd
        if (interstitial == null) {
            onDone()
            return
        }
        // The callback is set before show so the close that runs onDone is not missed.
        interstitial.setFullScreenContentCallback(AdCallback(ad, onDone))
        interstitial.show(this)
    }

    /** Fills the ad layout with a native ad; the show is counted and the ad used up, as AdCallback does. */
    fun populateNativeAdView(ad: AdsCache, view: NativeAdView) {
        // The cast fails on a null or non-native cacheInfo, so only an entry holding a NativeAd
        // may be passed.
        val nativeAd = ad.cacheInfo as NativeAd
        val headline = view.findViewById<TextView>(R.id.ad_headline)
        headline.text = nativeAd.headline
        view.setHeadlineView(headline)
        view.setNativeAd(nativeAd)
        AdEventLogger.logEvent(ad.adsSeat, "scs")
        AdsFuncKt.recordAdEvent(ad.adsSeat, true)
        // Cleared so loadAd's cache lookup no longer finds this ad and the next show loads a fresh
        // one.
        ad.cacheInfo = null
        AdsFuncKt.saveAdsCache(ad)
    }
}
