// Stand-in for the Shadowsocks core (com.github.shadowsocks): ProfileManager, keeping profiles in memory by id.
package com.github.shadowsocks.database

object ProfileManager {
    private val profiles = mutableMapOf<Long, Profile>()

    fun createProfile(profile: Profile) {
        profiles[profile.id] = profile
    }

    fun getProfile(id: Long): Profile? = profiles[id]
}
