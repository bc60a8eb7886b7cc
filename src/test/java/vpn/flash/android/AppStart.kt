/*
 * Runs the app's start the way a device would and prints what it shows instead of asserting: it
 * sets up the manifest's providers, launches the manifest's launcher activity, waits for it to
 * finish, then builds the activity it started and prints the main screen's host row and power
 * state. It does not extend AppHarness, so none of that class's resets or teardown apply here.
 */
package vpn.flash.android

import android.app.Activity
import android.os.Looper
import android.widget.TextView

import androidx.startup.InitializationProvider

import com.google.firebase.provider.FirebaseInitProvider

import java.time.Duration

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import app.ui.binding.MainActivityBindingImpl
import vpn.flash.android.view.MainActivity

/**
 * The start: does the Android host's part (the manifest's providers, the launcher activity of the
 * manifest's application), lets the splash hand over and prints what the main screen shows.
 * Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "flashvpn.app.proxy.androidx-startup")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "flashvpn.app.proxy.firebaseinitprovider")
        val app = RuntimeEnvironment.getApplication()
        // The launcher comes from the package manager, so the splash class is never named in the
        // test.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup()
        println("launched ${launcher.simpleName}")
        // Waits for the splash to finish, moving the looper 50 ms for every 5 ms of real time.
        while (!splash.get().isFinishing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        // The intent the splash started is used to build MainActivity, so its extras carry over.
        val next = shadowOf(splash.get()).nextStartedActivity
        println("${launcher.simpleName} started ${next.component!!.className} and finished")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The generated binding impl exposes the host row, which has no id, as mboundView5.
        val binding = main.get().binding as MainActivityBindingImpl
        println("main screen: host row \"${(binding.mboundView5 as TextView).text}\", power ${main.get().connectionState}")
    }
}
