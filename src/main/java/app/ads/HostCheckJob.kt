/*
 * Pings the hosts in batches of 20, launching one PingJob per host on the IO dispatcher of the
 * given scope. Batches run strictly one after another. The full host list goes to the callback
 * only after the last batch's wait.
 */
package app.ads

import app.ads.model.VpnHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

internal class HostCheckJob(
    private val hosts: List<VpnHost>,
    private val timeoutSeconds: Int,
    private val callback: (List<VpnHost>) -> Unit,
    private val retries: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        val batchSize = 20
        val hostsCount = hosts.size
        // For 45 hosts this gives ceil(2.25) = 3 batches, covering indices 0–20, 20–40 and 40–45.
        // An empty list gives 0 batches and returns at once.
        val totalBatches = ceil(hostsCount / batchSize.toDouble()).toInt()
        // Collects the ping jobs of every batch started so far
        val jobs = ArrayList<Job>()


        if (totalBatches <= 0) {
            callback(hosts)
            return
        }

        var i = 0
        while (true) {
            val start = i * batchSize
            val end = minOf(start + batchSize, hostsCount)
            val batch = hosts.subList(start, end)

            batch.mapTo(jobs) { host ->
                scope.launch(Dispatchers.IO) {
                    PingJob(host, timeoutSeconds, retries, null).invoke(this, null)
                }
            }

            delay(500)
            val allChecked = batch.all { it.reachTime != 10000L }

            // While a host of the batch still has reach time 10000L, wait out the timeout and stop the pings
            if (!allChecked) {
                // With a 3 second timeout the batch is given 500 + 2500 = 3000 ms in all.
                delay((timeoutSeconds * 1000L) - 500)
                // This also cancels jobs from earlier batches, since the list is never cleared;
                // cancelling a finished job has no effect.
                jobs.forEach { it.cancel() }
            }

            i++
            if (i >= totalBatches) break
        }

        callback(hosts)
    }
}
