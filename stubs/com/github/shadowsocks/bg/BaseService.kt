// Stand-in for the Shadowsocks core (com.github.shadowsocks): BaseService, holding the service's states.
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
