/*
 * JUnit base for the app's Robolectric tests. Before each test it sets back the static state of
 * HostCheckManager, AdsFuncKt, FlashApp, Core and DataStore and sets up the manifest's startup and
 * Firebase providers; after each it brings down every activity started through launch().
 * Activities must be started through launch() for that teardown to reach them, and idle() is how
 * tests wait, moving the main looper and real time together.
 */
package vpn.flash.android

import android.app.Activity
import android.content.Intent
import android.os.Looper

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider

import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.DataStore
import com.google.firebase.provider.FirebaseInitProvider

import java.time.Duration

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import app.ads.AdsFuncKt
import app.ads.HostCheckManager
import app.ads.model.AdsConfig

/**
 * Does the Android host's part for each test, as the process start would (the manifest's
 * providers), and sets back the static state that outlives a test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    /**
     * The application Robolectric builds from the manifest, cast to the app's class.
     */
    val app: FlashApp get() = RuntimeEnvironment.getApplication() as FlashApp
    /**
     * Every controller from launch(), so stopHost can walk each one down.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startHost() {
        // These statics outlive a test within the JVM, so each is set back before the next test
        // runs.
        HostCheckManager.hostList = ArrayList()
        HostCheckManager.checkedHost = null
        AdsFuncKt.adsConfig = AdsConfig(0, 0, 0, 0, null, null, 63)
        AdsFuncKt.adsCaches = ArrayList()
        FlashApp.isLoadingScreenShown = false
        FlashApp.isInterstitialShowing = false
        FlashApp.lastStopTime = 0
        FlashApp.isConnected = false
        Core.state = BaseService.State.Idle
        DataStore.profileId = 0
        // androidx.startup runs its initializers once per JVM; a later test's application is attached by hand.
        if (AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            // The attach method is internal to the lifecycle-process library, so its JVM name
            // carries the module suffix and it is reached by reflection.
            ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", android.content.Context::class.java)
                .invoke(ProcessLifecycleOwner.get(), app)
        } else {
            // First test in the JVM: the startup provider runs the initializers as a real process
            // start would.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "flashvpn.app.proxy.androidx-startup")
        }
        // Firebase's provider is set up for every test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "flashvpn.app.proxy.firebaseinitprovider")
    }

    @After
    fun stopHost() {
        for (controller in controllers) {
            // Each activity is walked down only through states it has reached: a destroyed one is
            // skipped, and a stopped one is not paused again.
            val state = (controller.get() as ComponentActivity).lifecycle.currentState
            if (state == Lifecycle.State.DESTROYED) continue
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            controller.destroy()
        }
        // Lets the work posted by the teardown run before the next test.
        idle(1000)
        // The application observes the process lifecycle; removing it keeps this test's app from
        // hearing a later test's process events.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(app)
    }

    /**
     * setup() takes the activity through create, start and resume before it is recorded.
     */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }

    /**
     * Advances the main looper's clock in steps and real time with it: the app's waits count
     * System.currentTimeMillis, and GlobalScope and ping run on real threads.
     */
    fun idle(millis: Long, step: Long = 10, until: () -> Boolean = { false }) {
        // Example: idle(100) runs ten rounds, each moving the looper 10 ms and sleeping 10 ms;
        // until is checked before each round and ends the wait early.
        var left = millis
        while (left > 0 && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(step)
            left -= step
        }
        // A last idle runs whatever is already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
