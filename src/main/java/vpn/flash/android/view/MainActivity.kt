package vpn.flash.android.view

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.CheckServicePermission

import com.google.android.gms.ads.nativead.NativeAdView

import flashvpn.app.proxy.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.system.exitProcess

import vpn.flash.android.FlashApp

import flashvpn.app.proxy.BaseActivity
import flashvpn.app.proxy.common.AdPosition
import flashvpn.app.proxy.common.ServiceState
import flashvpn.app.proxy.common.getCheckedHost
import flashvpn.app.proxy.databinding.ActivityMainBinding
import flashvpn.app.proxy.model.AdItem
import app.ui.callbacks.ArrowDismissListener
import app.ui.callbacks.MainStateObserver
import app.ui.callbacks.SpinnerPopup

/**
 * Main VPN screen; connects to the service and blocks input while a connection is changing state.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), ShadowsocksConnection.Callback {

    companion object {
        @JvmField
        val statusEvents = MutableLiveData<AdPosition>()
    }

    var nativeAdTop: AdItem? = null
    var nativeAdBottom: AdItem? = null
    var nativeAdView: NativeAdView? = null

    lateinit var spinnerPop: SpinnerPopup
    var connectionState = ServiceState.IDLE

    val visibilityTimer = ShadowsocksConnection(true)

    /**
     * The callback's true result is treated as permission denied; false proceeds to connect.
     */
    val permissionLauncher = registerForActivityResult(CheckServicePermission()) {
        if (it) {
            showMessage(R.string.vpn_permission_denied)
        } else {
            connectService()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        visibilityTimer.connect(this, this)

        binding.mainActivity = this
        binding.state = connectionState
        binding.server = getCheckedHost()

        setRateDefaultText()

        spinnerPop = SpinnerPopup(this) {
            if (connectionState == ServiceState.Connected) {
                // While connected, choosing a host different from the stored last host stops the
                // service; a missing value compares as empty.
                if (it.host != DataStore.privateStore.getString("lastHost") ?: "") {
                    Core.stopService()
                }
            } else {
                binding.server = getCheckedHost()
                permissionLauncher.launch(null)
            }
        }.apply {
            setOnDismissListener(ArrowDismissListener(this@MainActivity))
        }

        statusEvents.observe(this, MainStateObserver(this))

    }

    fun setRateDefaultText() {
        val rateDefault = getString(R.string.rate_default).asSpannable()

        binding.rateUpText.text = rateDefault
        binding.rateDownText.text = rateDefault
    }

    fun setConnectionState(state: ServiceState) {
        connectionState = state
        binding.state = state

        // Shared flag used by LoadingActivity to pick which full-screen ad position to load.
        FlashApp.isConnected =connectionState == ServiceState.Connected
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Touches are dropped during Connecting and Stopping so the user cannot start a second
            // transition.
            if (connectionState == ServiceState.Connecting ||
                connectionState == ServiceState.Stopping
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
        // Back with the drawer closed stops the VPN and ends the whole process, not just this
        // activity.
        Core.stopService()
        exitProcess(0)
    }

    override fun onDestroy() {
        nativeAdView?.destroy()

        binding.frameLayout.removeAllViews()
        visibilityTimer.disconnect(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Updates are requested only while visible; onStop sets the timeout back to 0.
        visibilityTimer.bandwidthTimeout = 800

        lifecycleScope.launch(Dispatchers.Main) {
            NetworkResult.setLevelAndSpeed(this@MainActivity)
        }



    }

    override fun onStop() {
        visibilityTimer.bandwidthTimeout = 0
        super.onStop()
    }

    override fun getLayoutId() = R.layout.activity_main
}
