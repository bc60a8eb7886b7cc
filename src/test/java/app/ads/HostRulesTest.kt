/*
 * Tests the host-side rules of app.ads without any screen: PingReader turning ping output into a
 * host's reachTime, OptimalHostSelector choosing among the fastest hosts, HostCheckManager keeping
 * the host list and the checked host in DataStore under "vpnHost", and how long HostCheckJob waits
 * before calling back. Hosts come from host(), whose default reachTime of 10000 is the value
 * ConnectTest waits to see replaced after a check.
 */
package app.ads

import com.github.shadowsocks.preference.DataStore
import com.google.gson.Gson

import java.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

import app.ads.model.VpnHost
import vpn.flash.android.AppHarness

/** The rules the host check and the host row rest on. */
class HostRulesTest : AppHarness() {
    /**
     * Address doubles as the name suffix; reachTime 10000 and unchecked by default.
     */
    private fun host(address: String, reachTime: Long = 10000, checked: Boolean = false) =
        VpnHost("flag", "Host $address", address, checked, reachTime, 0)

    @Test
    fun pingReaderTakesTheAverageOfTheSummary() {
        val host = host("127.0.0.1")
        val results = mutableListOf<VpnHost>()
        val output = """
            PING 127.0.0.1 (127.0.0.1) 56(84) bytes of data.
            64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=10.1 ms

            --- 127.0.0.1 ping statistics ---
            3 packets transmitted, 3 received, 0% packet loss, time 2003ms
            rtt min/avg/max/mdev = 10.123/23.456/30.000/2.000 ms
        """.trimIndent()
        // The reader is driven directly through invokeSuspend with a null completion, so no
        // coroutine is needed.
        PingReader(output.byteInputStream(), host, { results += it }, null).invokeSuspend(Unit)
        // The rtt line's average, 23.456, is kept as whole milliseconds, 23, and the host is
        // passed once to the callback.
        assertEquals(23L, host.reachTime)
        assertEquals(listOf(host), results)

        // With 100% loss there is no rtt line: reachTime keeps its earlier 23 and the callback is
        // not called again.
        val lost = "--- 127.0.0.1 ping statistics ---\n2 packets transmitted, 0 received, 100% packet loss, time 1001ms\n"
        PingReader(lost.byteInputStream(), host, { results += it }, null).invokeSuspend(Unit)
        assertEquals(23L, host.reachTime)
        assertEquals(1, results.size)
    }

    @Test
    fun selectorPicksAmongTheThreeFastestOrFallsBackToTheFullList() {
        // Five hosts measured at 50, 10, 40, 20 and 30 ms.
        val measured = listOf(50L, 10L, 40L, 20L, 30L).mapIndexed { i, time -> host("127.0.0.${i + 1}", time) }
        val picked = mutableSetOf<VpnHost>()
        // The pick is random, so sixty runs make it near certain each of the three fastest shows
        // up, while 40 and 50 must never appear.
        repeat(60) { OptimalHostSelector(measured) { picked += it }.invoke(measured) }
        assertEquals(setOf(10L, 20L, 30L), picked.map { it.reachTime }.toSet())

        var fallback: VpnHost? = null
        // Given an empty measured list, the selector still answers, with a host from the list it
        // was built with.
        OptimalHostSelector(measured) { fallback = it }.invoke(emptyList())
        assertTrue(fallback in measured)
    }

    @Test
    fun hostListIsStoredOnceTheCheckedHostFoundAndAnEmptyListNotStored() {
        // With nothing stored, the built-in list comes back with Fast-Connect first and is stored
        // exactly as returned.
        val builtIn = HostCheckManager.getHostList()
        assertEquals("Fast-Connect", builtIn[0].name)
        assertEquals(Gson().toJson(builtIn), DataStore.privateStore.getString("vpnHost"))

        val stored = Gson().toJson(listOf(host("127.0.0.1"), host("127.0.0.2")))
        // A stored list is used instead of the built-in one and is not rewritten.
        DataStore.privateStore.putString("vpnHost", stored)
        assertEquals("127.0.0.2", HostCheckManager.getHostList()[1].host)
        assertEquals(stored, DataStore.privateStore.getString("vpnHost"))

        // With no host checked, getCheckedHost checks the first one and stores the list with that
        // flag set.
        val first = HostCheckManager.getCheckedHost()
        val saved = Gson().toJson(listOf(host("127.0.0.1", checked = true), host("127.0.0.2")))
        assertEquals("127.0.0.1", first.host)
        assertEquals(saved, DataStore.privateStore.getString("vpnHost"))
        // A host already marked checked is the one returned.
        HostCheckManager.hostList = arrayListOf(host("127.0.0.1"), host("127.0.0.2", checked = true), host("127.0.0.3"))
        assertEquals("127.0.0.2", HostCheckManager.getCheckedHost().host)

        // Saving an empty list leaves the stored list as it was.
        HostCheckManager.saveHostList(ArrayList())
        assertEquals(saved, DataStore.privateStore.getString("vpnHost"))
    }

    @Test
    fun hostCheckWaitsTheTimeoutForAHostThatHasNotAnswered() {
        // two pings a second apart: not done by the first look at 500 ms
        val hosts = listOf(host("127.0.0.1"))
        var answer: List<VpnHost>? = null
        val start = Clock.systemUTC().millis()
        var took = 0L
        // The job runs on the IO dispatcher and runBlocking waits for it; the callback records how
        // long after the start it ran.
        runBlocking { HostCheckJob(hosts, 2, { answer = it; took = Clock.systemUTC().millis() - start }, 5).invoke(CoroutineScope(Dispatchers.IO)) }
        assertSame(hosts, answer)
        // The callback must hand back the very list it was given, and not before about 2 s, with
        // 50 ms allowed for clock slack.
        assertTrue("called back after $took ms", took >= 1950)
    }
}
