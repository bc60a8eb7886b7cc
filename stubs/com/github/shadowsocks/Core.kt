// Stand-in for the Shadowsocks core (com.github.shadowsocks): Core, keeping the VPN state and reporting it; no tunnel.
package com.github.shadowsocks

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import kotlin.reflect.KClass

object Core {
    lateinit var app: Application
    var state = BaseService.State.Idle
    internal val callbacks = mutableListOf<ShadowsocksConnection.Callback>()

    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
    }

    fun updateNotificationChannels() {
        app.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("service-vpn", "VPN service", NotificationManager.IMPORTANCE_LOW))
    }

    @JvmStatic
    fun startService() {
        // Unlike the real core, which starts the VPN service, this only posts states: a missing
        // profile or empty host gives Stopped with a message, otherwise Connecting then Connected.
        val profile = ProfileManager.getProfile(DataStore.profileId)
        if (profile == null || profile.host.isEmpty()) {
            report(BaseService.State.Stopped, null, "No server address in the selected profile")
        } else {
            report(BaseService.State.Connecting, profile.name, null)
            report(BaseService.State.Connected, profile.name, null)
        }
    }

    @JvmStatic
    fun stopService() {
        report(BaseService.State.Stopping, null, null)
        report(BaseService.State.Stopped, null, null)
    }

    // the state changes and reaches every connected callback on the main thread
    private fun report(state: BaseService.State, profileName: String?, msg: String?) {
        Handler(Looper.getMainLooper()).post {
            this.state = state
            callbacks.toList().forEach { it.stateChanged(state, profileName, msg) }
        }
    }
}
