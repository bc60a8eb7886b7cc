/*
 * Application object that sets up the shadowsocks engine and, in the app's default process only,
 * the ads SDK and a whole-app lifecycle observer. When the app comes back to the foreground more
 * than 2 seconds after going to the background, it reopens LoadingActivity with the "reLoading"
 * extra. Companion flags are shared with the activities and decide whether that reopen happens.
 */
package vpn.flash.android

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Process

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.github.shadowsocks.Core
import com.google.android.gms.ads.MobileAds

import app.log.Logger

import vpn.flash.android.view.LoadingActivity
import vpn.flash.android.view.MainActivity

class FlashApp : Application(), LifecycleObserver {

    /**
     * Shared flags: LoadingActivity sets isLoadingScreenShown for its lifetime, and
     * MainActivity.setConnectionState keeps isConnected in step with the engine.
     */
    companion object {
        var isLoadingScreenShown = false
        @JvmField
        var isInterstitialShowing = false
        /**
         * Stays 0 until the first ON_STOP, so the first start after launch never reopens the
         * loading screen.
         */
        var lastStopTime: Long = 0
        var isConnected = false
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        Logger.uprootedLogger.debug("onStart")
        // Example: a stop at 10000 ms and a start at 12500 ms gives 2500 > 2000, so the loading
        // screen opens; a start at 11500 ms gives 1500, so it does not.
        if (!isLoadingScreenShown && !isInterstitialShowing && lastStopTime != 0L && System.currentTimeMillis() - lastStopTime > 2000) {
            // NEW_TASK is needed because this starts from the application context. The extra makes
            // LoadingActivity only finish instead of opening MainActivity.
            startActivity(Intent(this, LoadingActivity::class.java).putExtra("reLoading", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        Logger.uprootedLogger.debug("onStop")
        // ProcessLifecycleOwner sends ON_STOP only when the whole app goes to the background, not
        // for each activity.
        lastStopTime = System.currentTimeMillis()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }

    override fun onCreate() {
        super.onCreate()

        Core.init(this, MainActivity::class)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // only the app's main process initializes ads and observes the process lifecycle
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Application.onCreate runs in every process of the app; matching our pid and a process
        // name equal to the package picks out the default process.
        for (info in activityManager.runningAppProcesses) {
            if (Process.myPid() == info.pid && packageName == info.processName) {
                //初始化广告SDK
                MobileAds.initialize(this) {}
                // The observer is registered only here, so onStart and onStop above run only in
                // the default process.
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            }
        }
    }
}
