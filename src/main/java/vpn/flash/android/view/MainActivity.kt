/*
 * Main screen: it binds to the shadowsocks service through ShadowsocksConnection and mirrors the
 * engine state into VpnState on the binding and into FlashApp.isConnected. Connecting goes through
 * a VPN-permission launcher. The server popup stops a running service when another host is chosen;
 * when not connected, it refreshes the server and asks for permission. A finished connect or stop
 * shows a full-screen ad, then OutcomeActivity. Each start reloads ads through CheckAndLoadAdsJob,
 * and statusEvents feeds MainStateObserver.
 */
package vpn.flash.android.view

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent

import androidx.core.text.toSpannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.CheckServicePermission

import com.google.android.gms.ads.nativead.NativeAdView

import flashvpn.app.proxy.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.system.exitProcess

import vpn.flash.android.FlashApp

import flashvpn.app.proxy.BaseActivity
import app.ads.AdSeat
import app.ads.VpnState
import app.ads.HostCheckManager.getCheckedHost
import app.ui.binding.MainActivityBinding
import app.ads.model.AdsCache
import app.ui.callbacks.ArrowDismissListener
import app.ui.callbacks.CheckAndLoadAdsJob
import app.ui.callbacks.MainStateObserver
import app.ui.callbacks.SpinnerPopup
import app.ui.callbacks.VpnPermissionCallback

class MainActivity : BaseActivity<MainActivityBinding>(), ShadowsocksConnection.Callback {

    companion object {
        @JvmField
        val statusEvents = MutableLiveData<AdSeat>()
    }

    /**
     * Used as the full-screen ads in stateChanged: the top one after a connect, the bottom one
     * after a stop.
     */
    var nativeAdTop: AdsCache? = null
    var nativeAdBottom: AdsCache? = null
    var nativeAdView: NativeAdView? = null

    lateinit var spinnerPop: SpinnerPopup
    @JvmField
    var connectionState = VpnState.IDLE

    val connection = ShadowsocksConnection(true)

    val permissionLauncher = registerForActivityResult(CheckServicePermission()) {
        if (it) {
            showMessage(R.string.vpn_permission_denied)
        } else {
            connectService()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        connection.connect(this, this)

        binding.mainActivity = this
        binding.setState(connectionState)
        binding.setServer(getCheckedHost())

        setRateDefaultText()

        spinnerPop = SpinnerPopup(this) {
            if (connectionState == VpnState.Connected) {
                // Elvis binds tighter than !=, so a missing lastHost compares as "", and only a
                // host different from the stored one stops the service.
                if (it.host != DataStore.privateStore.getString("lastHost") ?: "") {
                    Core.stopService()
                }
            } else {
                binding.setServer(getCheckedHost())
                permissionLauncher.launch(null)
            }
        }.apply {
            setOnDismissListener(ArrowDismissListener(this@MainActivity))
        }

        statusEvents.observe(this, MainStateObserver(this))

    }

    fun setRateDefaultText() {
        val rateDefault = getString(R.string.rate_default).toSpannable()

        binding.rateUpText.text = rateDefault
        binding.rateDownText.text = rateDefault
    }

    fun setConnectionState(state: VpnState) {
        connectionState = state
        binding.setState(state)

        // LoadingActivity reads this flag to pick the disconnect or connect full ad.
        FlashApp.isConnected =connectionState == VpnState.Connected
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Consuming ACTION_DOWN blocks the whole gesture, so nothing can be tapped while
        // Connecting or Stopping.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (connectionState == VpnState.Connecting ||
                connectionState == VpnState.Stopping
            )
                return true
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        with(binding.drawerLayout) {
            if (isDrawerOpen(Gravity.START)) {
                closeDrawers()
                return
            }
        }
        // Back with the drawer closed stops the VPN and ends the process, not just the activity.
        Core.stopService()
        exitProcess(0)
    }

    override fun onDestroy() {
        nativeAdView?.destroy()

        binding.frameLayout.removeAllViews()
        connection.disconnect(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The connection's bandwidth timeout is 800 while the screen is visible and is set back to
        // 0 in onStop.
        connection.bandwidthTimeout = 800

        lifecycleScope.launch(Dispatchers.Main) {
            CheckAndLoadAdsJob(this@MainActivity).invoke()
        }



    }

    override fun onStop() {
        connection.bandwidthTimeout = 0
        super.onStop()
    }

    /**
     * The engine's state drives the screen; a finished connect or stop shows its full-screen ad,
     * then the outcome screen.
     */
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        // The old state is saved before setConnectionState overwrites it; the transition checks
        // below need it.
        val previous = connectionState
        setConnectionState(when (state) {
            BaseService.State.Connecting -> VpnState.Connecting
            BaseService.State.Connected -> VpnState.Connected
            BaseService.State.Stopping -> VpnState.Stopping
            else -> VpnState.IDLE
        })
        // Only the Connecting→Connected and Stopping→Stopped changes lead to an outcome screen.
        // For example, a Connected report while already Connected shows nothing.
        if (previous == VpnState.Connecting && state == BaseService.State.Connected) showOutcome(nativeAdTop, true)
        if (previous == VpnState.Stopping && state == BaseService.State.Stopped) showOutcome(nativeAdBottom, false)
    }

    private fun showOutcome(ad: AdsCache?, connected: Boolean) = showFullAd(ad) {
        // Passed through a static flag, which OutcomeActivity reads in setupViews and onStart.
        OutcomeActivity.isConnectedResult = connected
        startActivity(Intent(this, OutcomeActivity::class.java))
    }

    /**
     * Connecting is delegated to VpnPermissionCallback with a false result.
     */
    private fun connectService() = VpnPermissionCallback(this).onActivityResult(false)

    override fun getLayoutId() = R.layout.activity_main
}
