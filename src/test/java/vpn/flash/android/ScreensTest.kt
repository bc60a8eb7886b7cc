/*
 * Tests the outcome screen for both results, its native ad and the ad's click, then the about and
 * privacy screens' texts and their back arrows, which finish each screen.
 */
package vpn.flash.android

import android.widget.TextView

import com.google.android.gms.ads.nativead.NativeAdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

import flashvpn.app.proxy.R
import app.ads.AdSeat
import app.ads.AdsFuncKt
import app.ui.binding.AboutActivityBindingImpl
import app.ui.binding.OutcomeActivityBindingImpl
import app.ui.binding.PrivacyActivityBindingImpl
import vpn.flash.android.view.AboutActivity
import vpn.flash.android.view.OutcomeActivity
import vpn.flash.android.view.PrivacyActivity

/** The outcome screen with its ad, the privacy and about screens. */
class ScreensTest : AppHarness() {
    @Test
    fun outcomeShowsTheResultAndItsAdWhichAClickClears() {
        // The static result is set before launch so the screen shows it; text and image must match
        // the result.
        fun show(connected: Boolean): OutcomeActivity {
            OutcomeActivity.isConnectedResult = connected
            val outcome = launch(OutcomeActivity::class.java).get()
            idle(100)
            val look = outcome.binding as OutcomeActivityBindingImpl
            assertEquals(app.getString(if (connected) R.string.outcome_con else R.string.outcome_discon), look.mboundView4.text.toString())
            assertEquals(if (connected) R.mipmap.outcome_con else R.mipmap.outcome_discon, shadowOf(look.mboundView3.drawable).createdFromResId)
            return outcome
        }
        show(false)
        val outcome = show(true)
        val binding = outcome.binding as OutcomeActivityBindingImpl
        // The connected result also sets its own background.
        assertEquals(R.drawable.outcome_con, shadowOf(binding.mboundView1.background).createdFromResId)
        val ad = binding.frameLayout.getChildAt(0) as NativeAdView
        // The ad's headline view holds the loaded ad's headline, which starts with "Test ad".
        assertTrue(ad.findViewById<TextView>(R.id.ad_headline).text.startsWith("Test ad"))

        ad.performClick()
        assertEquals(0, binding.frameLayout.childCount)
        // A click removes the ad and counts once on the ConResult seat.
        assertEquals(1, AdsFuncKt.getSiteConfig(AdSeat.ConResult).clickCount)
        // The icon finishes the screen.
        binding.iconView.performClick()
        assertTrue(outcome.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionPrivacyItsTextAndEachBackArrowCloses() {
        val about = launch(AboutActivity::class.java).get()
        idle(100)
        val aboutBinding = about.binding as AboutActivityBindingImpl
        // The about screen's text includes the version 1.0.4.
        assertTrue(aboutBinding.mboundView2.text.contains("1.0.4"))
        // mboundView1 is the back arrow, which finishes the screen.
        aboutBinding.mboundView1.performClick()
        assertTrue(about.isFinishing)

        val privacy = launch(PrivacyActivity::class.java).get()
        idle(100)
        val privacyBinding = privacy.binding as PrivacyActivityBindingImpl
        assertEquals(app.getString(R.string.privacy_text), privacyBinding.privacyText.text.toString())
        // The privacy screen's back arrow likewise finishes it.
        privacyBinding.mboundView1.performClick()
        assertTrue(privacy.isFinishing)
    }
}
