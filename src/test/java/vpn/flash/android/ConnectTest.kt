/*
 * Drives MainActivity's power button end to end. The first test denies and then grants the VPN
 * permission, waits for the host check to ping loopback hosts, for the service to reach Connected,
 * for the connection ad and for OutcomeActivity. The second starts from a connected profile and
 * tries the disconnect popup's three ways out. Permission answers are fed back with Robolectric's
 * receiveResult on the activity started for a result.
 */
package vpn.flash.android

import android.app.Activity

import com.github.shadowsocks.Core
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

import flashvpn.app.proxy.R
import app.ads.HostCheckManager
import app.ads.VpnState
import app.ads.model.VpnHost
import app.ui.binding.PopupDialogBindingImpl
import vpn.flash.android.view.MainActivity
import vpn.flash.android.view.OutcomeActivity

/** Connecting through the power button, and disconnecting through its popup. */
class ConnectTest : AppHarness() {
    private fun events() = ShadowLog.getLogsForTag("FA").map { it.msg }

    /**
     * nextStartedActivity removes what it returns, so a start found here is not found again.
     */
    private fun outcomeStarted(main: MainActivity) =
        shadowOf(main).nextStartedActivity?.component?.className == OutcomeActivity::class.java.name

    /**
     * Clicks power; given a result code, answers the activity started for a result, the permission
     * request, with it.
     */
    private fun MainActivity.power(result: Int? = null) {
        binding.powerButton.performClick()
        idle(50)
        if (result != null) shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, result, null)
    }

    @Test
    fun powerChecksTheLocalHostsStartsTheVpnShowsTheAdAndTheOutcome() {
        // The host check pings what the stored list names: this machine's loopback hosts behind Fast-Connect.
        HostCheckManager.saveHostList(arrayListOf(VpnHost(null, "Fast-Connect", null, true, 0, 21),
            VpnHost("usa", "Local A", "127.0.0.2", false, 0, 24), VpnHost("uk", "Local B", "127.0.0.3", false, 0, 24)))
        val main = launch(MainActivity::class.java).get()
        idle(200)

        main.power(Activity.RESULT_CANCELED)
        idle(100)
        // A cancelled permission shows the denial toast and leaves the state IDLE.
        assertEquals(app.getString(R.string.vpn_permission_denied), ShadowToast.getTextOfLatestToast())
        assertEquals(VpnState.IDLE, main.connectionState)

        main.power(Activity.RESULT_OK)
        assertEquals(VpnState.Connecting, main.connectionState)
        // With Fast-Connect chosen, the stored last host is empty.
        assertEquals("", DataStore.privateStore.getString("lastHost"))
        val hosts = HostCheckManager.getHostList()
        val start = System.nanoTime()
        // Pings run on real threads, so this polls in real time, for at most 10 s, until both
        // loopback hosts lose the 10000 mark.
        while (hosts.drop(1).any { it.reachTime == 10000L } && System.nanoTime() - start < 10e9) Thread.sleep(50)
        assertTrue(hosts.drop(1).none { it.reachTime == 10000L })
        // Waits up to 20 s of looper and real time, stopping as soon as the state is Connected.
        idle(20_000) { main.connectionState == VpnState.Connected }
        assertEquals(VpnState.Connected, main.connectionState)
        assertEquals(R.mipmap.flash_connected, shadowOf(main.binding.powerButton.drawable).createdFromResId)
        // The profile started points at one of the two measured loopback hosts.
        assertTrue(ProfileManager.getProfile(DataStore.profileId)!!.host in listOf("127.0.0.2", "127.0.0.3"))
        // The outcome screen follows the connection ad, whose show logs "flash_ad_consuc_scs".
        idle(5000, 10) { outcomeStarted(main) }
        assertTrue(events().contains("flash_ad_consuc_scs"))
        assertTrue(OutcomeActivity.isConnectedResult)
        assertTrue(FlashApp.isConnected)
    }

    @Test
    fun thePopupsNoAndDimLayerKeepTheVpnAndItsYesStopsItAndShowsTheOutcome() {
        // A loopback profile with id 1 is made current so the service can be started directly,
        // without the power button.
        ProfileManager.createProfile(Profile().apply { id = 1; name = "Local"; host = "127.0.0.1" })
        DataStore.profileId = 1
        val main = launch(MainActivity::class.java).get()
        Core.startService()
        idle(500)
        assertEquals(VpnState.Connected, main.connectionState)
        // Takes the connection's outcome start out of the way, so the later null check sees only
        // what the popup causes.
        idle(1000, 10) { outcomeStarted(main) }

        main.power()
        var popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        (popup.contentView.getTag(R.id.dataBinding) as PopupDialogBindingImpl).negativeButton.performClick()
        // The popup's No button closes it.
        assertFalse(popup.isShowing)
        main.power()
        popup = shadowOf(app).latestPopupWindow
        (popup.contentView.getTag(R.id.dataBinding) as PopupDialogBindingImpl).mboundView0.performClick()
        // A tap on the popup's root view, the dim layer, closes it too.
        assertFalse(popup.isShowing)
        idle(500)
        assertEquals(VpnState.Connected, main.connectionState)
        // Neither way out stopped the VPN or started the outcome screen.
        assertNull(shadowOf(main).nextStartedActivity)

        main.power()
        popup = shadowOf(app).latestPopupWindow
        (popup.contentView.getTag(R.id.dataBinding) as PopupDialogBindingImpl).positiveButton.performClick()
        assertFalse(popup.isShowing)
        // Yes moves the state to Stopping at once; IDLE follows when the service has stopped.
        assertEquals(VpnState.Stopping, main.connectionState)
        idle(10_000) { main.connectionState == VpnState.IDLE }
        assertEquals(VpnState.IDLE, main.connectionState)
        assertEquals(R.mipmap.flash_default, shadowOf(main.binding.powerButton.drawable).createdFromResId)
        idle(5000, 10) { outcomeStarted(main) }
        // Disconnecting shows its own ad seat, logged as "flash_ad_dissuc_scs", and the outcome
        // reports not connected.
        assertTrue(events().contains("flash_ad_dissuc_scs"))
        assertFalse(OutcomeActivity.isConnectedResult)
    }
}
