package vpn.flash.android.view

import android.os.Bundle

import com.google.android.gms.ads.nativead.NativeAdView

import androidx.lifecycle.MutableLiveData

import flashvpn.app.proxy.R

import flashvpn.app.proxy.BaseActivity
import flashvpn.app.proxy.common.AdEvents
import flashvpn.app.proxy.common.AdPosition
import flashvpn.app.proxy.databinding.ActivityOutcomeBinding
import app.ui.callbacks.OutcomeStateObserver

/**
 * Result screen after connecting or disconnecting, showing a native ad for that result.
 */
class OutcomeActivity : BaseActivity<ActivityOutcomeBinding>() {

    companion object {
        /**
         * Set before launching this activity; read at setup to choose the ad position.
         */
        var isConnectedResult = false
        @JvmField
        val resultEvents = MutableLiveData<AdPosition>()

    }

    var nativeAdView: NativeAdView? = null
    var resultType = AdPosition.DisResult

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.rootLayout =this
        resultType = if (isConnectedResult)
            AdPosition.ConResult
        else
            AdPosition.DisResult

        AdEvents.log(resultType, "sc")

        adListener ={
            if (isActivityAlive(this@OutcomeActivity)
                    && it?.ad != null) {
                // Ignores ads loaded for other positions that reach this shared listener.
                if (resultType == it.type) {
                    nativeAdView = layoutInflater.inflate(
                        R.layout.layout_outcome_ad,
                        null
                    ) as NativeAdView
                    populateNativeAdView(it, nativeAdView!!)

                    // Clears any previous ad view so only one is shown.
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.addView(nativeAdView)
                }
            }
        }
        resultEvents.observe(this, OutcomeStateObserver(this))
        loadAd(resultType, true)
    }

    override fun onDestroy() {
        // Destroys the native ad before its container is emptied to release ad resources.
        nativeAdView?.destroy()
        binding.frameLayout.removeAllViews()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Refreshed on every start because the static flag may change while the activity lives.
        binding.connected = isConnectedResult
    }

    override fun getLayoutId() = R.layout.activity_outcome
}
