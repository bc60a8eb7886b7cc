package app.ui.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import vpn.flash.android.view.MainActivity

internal class StopServiceJob(
    private val timeout: Ref.LongRef,
    private val activity: MainActivity
) {
    /**
     * Busy-waits in 10 ms steps for timeout.element milliseconds, then stops on the main thread
     * so UI updates are allowed.
     */
    suspend fun invoke() {
        val startTime = System.currentTimeMillis()

        while (System.currentTimeMillis() - startTime < timeout.element) {
            delay(10)
        }

        withContext(Dispatchers.Main) {
            StopServiceCoroutine(activity, null).invoke(this, null)
        }
    }
}
