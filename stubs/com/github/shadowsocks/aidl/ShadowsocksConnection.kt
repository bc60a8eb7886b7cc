// Stand-in for the Shadowsocks core (com.github.shadowsocks): ShadowsocksConnection, passing Core's states to a callback.
package com.github.shadowsocks.aidl

import android.content.Context
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection(listenForDeath: Boolean) {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
    }

    var bandwidthTimeout = 0L
    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        Core.callbacks += callback
        // Reports Core's state at once; the real connection binds the service first.
        callback.stateChanged(Core.state, null, null)
    }

    fun disconnect(context: Context) {
        callback?.let { Core.callbacks -= it }
        callback = null
    }
}
