/*
 * Waits 120 ms on the caller's dispatcher, then invokes AdsDismissedContinuation, passing it the
 * onDismissed callback, inside a main-dispatcher context.
 */
package app.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AdDismissJob(private val onDismissed: () -> Unit) {

    suspend fun invoke() {
        // 1. Artificial delay
        delay(120L)

        // 2. Switch to main thread
        withContext(Dispatchers.Main) {
            // 3. Execute continuation
            AdsDismissedContinuation(onDismissed, null).invoke(this, null)
        }
    }
}
