/*
 * Waits on host and ad readiness flags shared through Ref holders. If the activity is still on top
 * and a host was chosen, it saves a profile built from that host and starts the service. Otherwise
 * it sets the connection state to IDLE.
 */
package app.ui.callbacks

import app.ads.VpnState
import app.ads.model.VpnHost
import app.log.Logger
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import com.github.shadowsocks.Core
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import vpn.flash.android.view.MainActivity

internal class ConnectServiceJob(
    private val timeout: Ref.LongRef,
    private val hostReady: Ref.BooleanRef,
    private val adReady: Ref.BooleanRef,
    private val activity: MainActivity,
    private val profileHolder: Ref.ObjectRef<VpnHost?>
) {
    /**
     * Polls every 10 ms until timeout.element milliseconds elapse; the bound is re-read each
     * loop.
     */
    suspend fun invoke() {
        val startTime = System.currentTimeMillis()

        while (System.currentTimeMillis() - startTime < timeout.element) {
            delay(10)
            if (hostReady.element && adReady.element) {
                // Both flags ready shortens the wait to 3000 ms from start. Ready at 1200 ms means
                // polling continues until 3000 ms; ready at 4000 ms means the loop ends on its
                // next check.
                timeout.element = 3000L
            }
        }

        val profile = profileHolder.element


        if (activity.isTopActivity(activity) && profile != null) {
            val vpnProfile = Profile()
            vpnProfile.id = 1L
            vpnProfile.name = profile.name
            vpnProfile.host = profile.host
            Logger.uprootedLogger.debug("profile---${vpnProfile.toJson()}")
            ProfileManager.createProfile(vpnProfile)
            // This profile shadows the VpnHost above. A blank profile is created if reading id 1
            // back returns null, so DataStore.profileId always receives an id.
            var profile = ProfileManager.getProfile(vpnProfile.id)
            if (profile == null) {
                profile = Profile()
                ProfileManager.createProfile(profile)
            }
            DataStore.profileId = profile.id



            Core.startService()
        } else {
            activity.setConnectionState(VpnState.IDLE)
        }
    }

}
