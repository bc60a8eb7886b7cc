// Stand-in for the Shadowsocks core (com.github.shadowsocks): DataStore, with its private store in the app's SharedPreferences.
package com.github.shadowsocks.preference

import android.content.Context
import com.github.shadowsocks.Core

object DataStore {
    @JvmField
    val privateStore = PrivateStore()
    var profileId = 0L
}

class PrivateStore {
    private val preferences get() = Core.app.getSharedPreferences("privateStore", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
