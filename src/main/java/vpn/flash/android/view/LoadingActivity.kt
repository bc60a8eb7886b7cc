/*
 * Splash screen that fills a progress bar in a coroutine while a LoadStart full-screen ad loads.
 * When the bar is full, it shows the ad, then opens MainActivity, or only finishes when FlashApp
 * reopened it with "reLoading". onCreate also preloads the connect or disconnect full ad, chosen
 * by FlashApp.isConnected. While it is alive it sets FlashApp.isLoadingScreenShown, which stops
 * FlashApp from stacking another loading screen.
 */
package vpn.flash.android.view

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import flashvpn.app.proxy.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.log.Logger

import vpn.flash.android.FlashApp

import flashvpn.app.proxy.BaseActivity
import app.ads.AdEventLogger
import app.ads.AdSeat
import app.ui.binding.LoadingBinding
import app.ads.model.AdsCache

class LoadingActivity : BaseActivity<LoadingBinding>() {

    companion object {
        @JvmField
        val initialValue = 0
    }

    var loadedAd: AdsCache? = null
    var isTimedOut: Boolean = false
    /**
     * Amount added to the bar on each loop. It is 1 until the ad-load callback raises it, so the
     * bar speeds up once loading reports back.
     */
    var progressStep: Int = 1
    var progressJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FlashApp.isLoadingScreenShown = true

        loadAd(if (FlashApp.isConnected) AdSeat.DisFUll else AdSeat.ConFull)
    }

    /**
     * Back is ignored so the splash cannot be skipped.
     */
    override fun onBackPressed() {}

    override fun setupViews(savedInstanceState: Bundle?) {}

    override fun getLayoutId() = R.layout.activity_loading

    override fun onDestroy() {
        FlashApp.isLoadingScreenShown = false
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        progressJob = lifecycleScope.launch {
            // Reset on every start because onStop cancels the loop and zeroes the progress.
            isTimedOut = false
            progressStep = 1
            val startTime  = System.currentTimeMillis()

            // Each pass waits about 1 ms plus a main-thread hop, so the bar's max sets how long
            // the splash lasts.
            while (
                binding.progressBar.progress < binding.progressBar.max) {

                if(isTimedOut)
                    break

                // If the activity is gone, the loop marks itself timed out and stops, so no ad is
                // shown.
                if(isActivityAlive(this@LoadingActivity).not()) {
                    isTimedOut = true
                    break
                }

                val timeOutDelay  = 1
                delay(timeOutDelay.toLong())

                withContext(Dispatchers.Main) {
                    // advance the progress bar by the current step
                    binding.setProgress(binding.progressBar.progress + progressStep)
                }
            }

            // Only a full bar goes on; leaving the loop early skips the ad and navigation.
            if(binding.progressBar.progress >= binding.progressBar.max) {
                val loadingTime = System.currentTimeMillis() - startTime
                Logger.uprootedLogger.debug("loading time $loadingTime")

                if(isActivityAlive(this@LoadingActivity)) {
                    AdEventLogger.logEvent(AdSeat.LoadStart, "sc")
                    showFullAd(loadedAd) {
                        // A "reLoading" launch came from a return to the foreground, so finishing
                        // alone returns to the screen below.
                        if (!intent.getBooleanExtra("reLoading", false)) {
                            startActivity(Intent(this@LoadingActivity, MainActivity::class.java))
                        }
                        finish()
                    }
                }
            }
        }


        if(isActivityAlive(this).not()) return

        // The step grows even when the callback brings no ad or one for another seat; only a
        // LoadStart result is kept for showing.
        loadAd(AdSeat.LoadStart) {
            if (it?.adsSeat == AdSeat.LoadStart) {
                loadedAd = it
            }

            // Example: progress 600 when the callback runs gives a step of 5, and progress 1200
            // gives 10.
            progressStep = if(binding.progressBar.progress < 1000) 5 else 10
        }
    }

    override fun onStop() {
        // Cancelling and zeroing here lets the next onStart restart the bar from 0 with fresh
        // flags.
        progressJob?.cancel()
        binding.setProgress(0)

        super.onStop()
    }
}
