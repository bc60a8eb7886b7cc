/*
 * Tests the ad bookkeeping of AdsFuncKt and AdCallback on a running app: the stored default
 * config, the show and click counts kept both overall and per seat for one day, their reset on a
 * later day, and loadAd's fallback across a seat's unit ids. Analytics events are read back from
 * Robolectric's log. Each test starts from the harness's reset of AdsFuncKt.adsConfig and
 * adsCaches, so every count begins at zero.
 */
package app.ads

import com.github.shadowsocks.preference.DataStore
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

import app.ads.model.AdsCache
import app.ads.model.AdsConfig
import vpn.flash.android.AppHarness
import vpn.flash.android.view.AboutActivity

/** The ads' stored config, daily counts and limits, fallback unit ids and analytics events. */
class AdsTest : AppHarness() {
    /**
     * Same yyyyMMdd form as the eventDate that loadAd compares, so a counter dated with this value
     * counts for today.
     */
    private val today = LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE)

    /**
     * Analytics events arrive as log lines tagged "FA"; only their messages are compared.
     */
    private fun events() = ShadowLog.getLogsForTag("FA").map { it.msg }

    @Test
    fun defaultConfigIsStoredAndShowsAndClicksCountPerSeatAndDay() {
        assertEquals(Gson().toJson(AdsFuncKt.loadAdsConfig()), DataStore.privateStore.getString("adsConfig"))
        // cacheInfo is a plain object so the show has something to clear; the done action does
        // nothing.
        val callback = AdCallback(AdsCache("id", AdSeat.ConFull, Any(), null, false, 0)) {}
        callback.onAdShowedFullScreenContent()
        callback.onAdClicked()
        // Only the show logs an event; the click adds to the counts without logging.
        assertEquals(listOf("flash_ad_consuc_scs"), events())
        // The show uses the ad up: the one cache entry saved back holds no ad.
        assertNull(AdsFuncKt.adsCaches.single().cacheInfo)

        // With the static config set back to its starting value, loadAdsConfig must still report
        // the counts the callback recorded.
        AdsFuncKt.adsConfig = AdsConfig(0, 0, 0, 0, null, null, 63)
        val config = AdsFuncKt.loadAdsConfig()
        val seat = config.siteContent.flashConGg
        // One show and one click on the ConFull seat land in the overall counts and in flashConGg;
        // flashDisGg stays at 0.
        assertEquals(listOf(1, 1, 1, 1, 0), listOf(config.allShowCount, config.allClickCount, seat.showCount, seat.clickCount,
            config.siteContent.flashDisGg.showCount))

        // Dating both counters to an earlier day makes the next event start the day over.
        config.eventDate = "20000101"
        seat.eventDate = "20000101"
        callback.onAdClicked()
        // The click zeroes each counter before counting itself, so shows read 0 and clicks 1.
        assertEquals(listOf(0, 1, 0, 1), listOf(config.allShowCount, config.allClickCount, seat.showCount, seat.clickCount))
    }

    @Test
    fun loadAdFallsBackPastABadUnitIdAndLoadsNothingAtTheSeatLimit() {
        // The bad id is stored first in the seat's list, so loadAd tries it at index 0 and must
        // fall back to the next id.
        val stored = AdsFuncKt.loadAdsConfig()
        val good = stored.siteContent.flashConGg.unitIdArray[0]
        stored.siteContent.flashConGg.unitIdArray.add(0, "bad-unit")
        DataStore.privateStore.putString("adsConfig", Gson().toJson(stored))
        AdsFuncKt.adsConfig = AdsConfig(0, 0, 0, 0, null, null, 63)
        val screen = launch(AboutActivity::class.java).get()
        var loaded: AdsCache? = null
        screen.loadAd(AdSeat.ConFull) { loaded = it }
        // The load answers asynchronously; idle moves the looper and real time so the failure and
        // the success both arrive.
        idle(100)
        assertEquals(good, loaded!!.unitId)
        assertTrue(loaded!!.cacheInfo is InterstitialAd)
        // The successful load logs the seat's "rs" event once; the failed id logs nothing.
        assertEquals(listOf("flash_ad_consuc_rs"), events())

        // With the cache empty loadAd cannot answer from it, and a today-dated showCount at the
        // limit makes the seat full.
        AdsFuncKt.adsCaches.clear()
        AdsFuncKt.loadAdsConfig().siteContent.flashConGg.apply { eventDate = today; showCount = showLimit }
        var answered = false
        screen.loadAd(AdSeat.ConFull) { answered = it == null }
        idle(100)
        assertTrue(answered)
        // loadAd returned before loadAdAtIndex could save a loading entry, so the cache stays
        // empty.
        assertTrue(AdsFuncKt.adsCaches.isEmpty())
    }
}
