/*
 * Tests MainActivity through its generated binding impl: the host row and power icon at start, the
 * native ad in the frame layout and its click count, opening and closing the navigation drawer,
 * and choosing a host in the spinner popup. A chosen host must be checked alone, stored, shown in
 * the host row, and followed by a VPN permission request.
 */
package vpn.flash.android

import android.view.Gravity
import com.github.shadowsocks.preference.DataStore
import com.google.android.gms.ads.nativead.NativeAdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

import flashvpn.app.proxy.R
import app.ads.AdSeat
import app.ads.AdsFuncKt
import app.ads.HostCheckManager
import app.ui.binding.MainActivityBindingImpl
import app.ui.binding.ServerItemBindingImpl
import app.vpn.list.HostViewHolder
import vpn.flash.android.view.MainActivity

/** The main screen, its ad and drawer, and the server list. */
class MainScreenTest : AppHarness() {
    /**
     * The impl exposes views without ids as mboundView fields.
     */
    private fun MainActivity.impl() = binding as MainActivityBindingImpl

    private fun openDrawer(main: MainActivity) {
        main.impl().menuButton.performClick()
        // Robolectric never draws: the open animation advances only as the looper idles and the drawer scrolls.
        idle(1000) { main.binding.drawerLayout.computeScroll(); main.binding.drawerLayout.isDrawerOpen(Gravity.START) }
    }

    @Test
    fun showsTheCheckedHostAndOpensAndClosesTheDrawer() {
        val main = launch(MainActivity::class.java).get()
        idle(200)
        // With no stored list, the checked host is the built-in Fast-Connect.
        assertEquals("Fast-Connect", main.impl().mboundView5.text.toString())
        assertEquals(R.mipmap.flash_default, shadowOf(main.binding.powerButton.drawable).createdFromResId)
        // The main screen's native ad was put into frameLayout during the 200 ms idle.
        val ad = main.binding.frameLayout.getChildAt(0) as NativeAdView
        ad.performClick()
        // A click removes the ad and counts once on the MainHome seat.
        assertEquals(0, main.binding.frameLayout.childCount)
        assertEquals(1, AdsFuncKt.getSiteConfig(AdSeat.MainHome).clickCount)

        openDrawer(main)
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.START))
        // A click on this drawer view closes the drawer.
        main.impl().mboundView6.performClick()
        idle(1000) { main.binding.drawerLayout.computeScroll(); !main.binding.drawerLayout.isDrawerVisible(Gravity.START) }
        assertFalse(main.binding.drawerLayout.isDrawerVisible(Gravity.START))

        openDrawer(main)
        // Back with the drawer open closes the drawer and leaves the activity running.
        main.onBackPressed()
        idle(1000) { main.binding.drawerLayout.computeScroll(); !main.binding.drawerLayout.isDrawerVisible(Gravity.START) }
        assertFalse(main.binding.drawerLayout.isDrawerVisible(Gravity.START))
        assertFalse(main.isFinishing)
    }

    @Test
    fun aClickedHostIsCheckedAloneStoredShownAndConnectAsksForThePermission() {
        val main = launch(MainActivity::class.java).get()
        idle(200)
        main.impl().layoutHost.performClick()
        val list = main.spinnerPop.binding.recyclerView
        // Robolectric lays nothing out, so the list is measured and laid out by hand to make the
        // RecyclerView create a view holder for each row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        idle(100)
        val hosts = HostCheckManager.getHostList()
        assertEquals(hosts.size, list.adapter!!.itemCount)
        assertTrue(main.spinnerPop.isShowing)
        // each country shows its own image, Fast-Connect the default icon
        val images = hosts.indices.map { shadowOf(((list.findViewHolderForAdapterPosition(it) as HostViewHolder).binding as ServerItemBindingImpl).mboundView1.drawable).createdFromResId }
        // Fast-Connect is first and shows the default icon.
        assertEquals(R.mipmap.host_optimal, images[0])
        // Every row's image is different from every other.
        assertEquals(hosts.size, images.toSet().size)

        // The third row, the first host after Fast-Connect and the next one.
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(hosts[2].name, ((list.getChildViewHolder(row) as HostViewHolder).binding as ServerItemBindingImpl).mboundView2.text.toString())
        row.performClick()
        idle(100)
        val stored = HostCheckManager.getHostList()
        // Only the clicked row is checked in the list read back.
        assertEquals(listOf(false, false, true) + List(stored.size - 3) { false }, stored.map { it.checked })
        // Gson writes name, host and checked in this order, so the stored JSON holds them side by
        // side.
        assertTrue(DataStore.privateStore.getString("vpnHost")!!.contains("\"name\":\"${hosts[2].name}\",\"host\":\"${hosts[2].host}\",\"checked\":true"))
        assertEquals(hosts[2].name, main.impl().mboundView5.text.toString())
        assertFalse(main.spinnerPop.isShowing)
        // Choosing a host starts connecting, which first asks for the VPN permission.
        assertNotNull(shadowOf(main).nextStartedActivityForResult)
    }
}
