/*
 * Runs the splash screen under Robolectric and checks, through its progress bar, the analytics log
 * and the activities it starts, that it hands over to MainActivity exactly once, or not at all
 * when reloading.
 */
package vpn.flash.android

import android.content.Intent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import app.ui.binding.LoadingBinding
import vpn.flash.android.view.LoadingActivity
import vpn.flash.android.view.MainActivity

/** The splash fills its bar, shows the start ad and hands over to the main screen. */
class StartTest : AppHarness() {
    @Test
    fun splashFillsItsBarShowsTheStartAdThenOpensTheMainScreen() {
        val splash = launch(LoadingActivity::class.java).get()
        val bar = (splash.binding as LoadingBinding).progressBar
        idle(300)
        // After 300 ms the bar has moved but not yet reached its max.
        assertTrue(bar.progress in 1 until bar.max)
        idle(10_000, 50) { splash.isFinishing }
        assertTrue(splash.isFinishing)
        // The FirebaseAnalytics stub logs each event name under the tag FA, which ShadowLog
        // records.
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg == "flash_ad_loading_scs" })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The application context itself started nothing.
        assertTrue(shadowOf(app).nextStartedActivity == null)

        val reload = launch(LoadingActivity::class.java, Intent(app, LoadingActivity::class.java).putExtra("reLoading", true)).get()
        idle(10_000, 50) { reload.isFinishing }
        assertTrue(reload.isFinishing)
        assertNull(shadowOf(reload).nextStartedActivity)
    }

    @Test
    fun aSplashSentToTheBackgroundWaitsThenOpensTheMainScreenOnceOnReturn() {
        val controller = launch(LoadingActivity::class.java)
        val splash = controller.get()
        idle(300)
        controller.pause().stop()
        // While stopped for five seconds the splash must neither finish nor hand over.
        idle(5_000, 50)
        assertFalse(splash.isFinishing)
        controller.restart().resume()
        idle(10_000, 50) { splash.isFinishing }
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // nextStartedActivity consumes each start, so a null here means MainActivity was started
        // just once.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
