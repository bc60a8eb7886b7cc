/*
 * Checks when coming back from the background reopens the splash, using one MainActivity stopped
 * and restarted. LoadingActivity must start, with a true reLoading extra, only after a stay longer
 * than 2 s while neither FlashApp.isInterstitialShowing nor FlashApp.isLoadingScreenShown is set;
 * a short stay or either flag starts nothing.
 */
package vpn.flash.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

import vpn.flash.android.view.LoadingActivity
import vpn.flash.android.view.MainActivity

/** Coming back from the background after more than 2 s reopens the splash. */
class BackgroundTest : AppHarness() {
    @Test
    fun onlyALongStayInTheBackgroundWithNoSplashOrAdUpReopensTheSplash() {
        val main = launch(MainActivity::class.java)
        idle(200)
        // The 800 ms idle passes the 700 ms after which the process counts as stopped; only then
        // does the real-time wait count as background.
        fun background(realMillis: Long) {
            main.pause().stop()
            idle(800) // the process stops 700 ms after its last activity
            // Real sleep, because the app's waits count System.currentTimeMillis.
            Thread.sleep(realMillis)
            main.restart().resume()
            idle(100)
        }

        background(0)
        // nextStartedActivity also removes what it returns, so each check sees only starts made
        // since the last one.
        assertNull(shadowOf(app).nextStartedActivity)
        FlashApp.isInterstitialShowing = true
        background(2100)
        assertNull(shadowOf(app).nextStartedActivity)
        FlashApp.isInterstitialShowing = false
        FlashApp.isLoadingScreenShown = true
        background(2100)
        assertNull(shadowOf(app).nextStartedActivity)
        FlashApp.isLoadingScreenShown = false

        background(2100)
        val reload = shadowOf(app).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, reload.component!!.className)
        assertTrue(reload.getBooleanExtra("reLoading", false))
    }
}
