/*
 * Result screen shown after a connect or stop. The static isConnectedResult picks the ConResult or
 * DisResult seat, which is logged as a screen event and loaded as a native ad. The ad listener
 * inflates a matching ad into frameLayout, and resultEvents feeds OutcomeStateObserver.
 */
package vpn.flash.android.view

import android.os.Bundle

import com.google.android.gms.ads.nativead.NativeAdView

import androidx.lifecycle.MutableLiveData

import flashvpn.app.proxy.R

import flashvpn.app.proxy.BaseActivity
import app.ads.AdEventLogger
import app.ads.AdSeat
import app.ui.binding.OutcomeActivityBinding
import app.ui.callbacks.OutcomeStateObserver

class OutcomeActivity : BaseActivity<OutcomeActivityBinding>() {

    companion object {
        var isConnectedResult = false
        @JvmField
        val resultEvents = MutableLiveData<AdSeat>()

    }

    var nativeAdView: NativeAdView? = null
    var resultType = AdSeat.DisResult

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.outcomeActivity =this
        resultType = if (isConnectedResult)
            AdSeat.ConResult
        else
            AdSeat.DisResult

        AdEventLogger.logEvent(resultType, "sc")

        adListener ={
            if (isActivityAlive(this@OutcomeActivity)
                    && it?.cacheInfo != null) {
                // Ads delivered for another seat, or with no cacheInfo, or after the activity has
                // gone, are ignored.
                if (resultType == it.adsSeat) {
                    nativeAdView = layoutInflater.inflate(
                        R.layout.layout_outcome_ad,
                        null
                    ) as NativeAdView
                    populateNativeAdView(it, nativeAdView!!)

                    // Old views are cleared first, so the frame holds only one ad.
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.addView(nativeAdView)
                }
            }
        }
        resultEvents.observe(this, OutcomeStateObserver(this))
        loadAd(resultType, true)
    }

    override fun onDestroy() {
        nativeAdView?.destroy()
        binding.frameLayout.removeAllViews()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Read again on every start, so the binding follows the latest result flag.
        binding.connected = isConnectedResult
    }

    override fun getLayoutId() = R.layout.activity_outcome
}
