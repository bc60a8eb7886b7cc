// Stand-in for the Shadowsocks core (com.github.shadowsocks): Profile, one server to connect to.
package com.github.shadowsocks.database

import com.google.gson.Gson

class Profile {
    var id = 0L
    var name: String? = null
    var host = ""

    fun toJson(): String = Gson().toJson(this)
}
