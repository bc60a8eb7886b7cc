/*
 * Tests LogTree's message building by recording every call that reaches log(): a tag set on the
 * tree is used by one line only, %-formatting happens only when arguments are given, an empty
 * message logs nothing, and a throwable's stack trace becomes the message or is appended after a
 * newline.
 */
package app.log

import android.util.Log

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message building every log line goes through. */
@RunWith(RobolectricTestRunner::class)
class LogTreeTest {
    @Test
    fun tagIsUsedOncePercentFormattedOnlyWithArgumentsAndStackTraceAppended() {
        val lines = mutableListOf<List<Any?>>()
        val tree = object : LogTree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                lines += listOf(priority, tag, message, t)
            }
        }
        val failure = IllegalStateException("broken")
        // The expected trace text comes from the tree's own stackTraceOf, so it matches whatever
        // form that uses.
        val trace = tree.stackTraceOf(failure)
        tree.tag.set("x")
        tree.debug("%d%% done", 50)
        // Without arguments the text is not formatted, so "100%" stays as written; the tag is
        // already gone.
        tree.error("100% sure")
        // An empty message produces no line at all, which is why four lines are expected from five
        // calls.
        tree.debug("")
        tree.debug(failure)
        tree.prepareLog(Log.WARN, failure, "failed")
        assertEquals(listOf(
            listOf(Log.DEBUG, "x", "50% done", null),
            listOf(Log.ERROR, null, "100% sure", null),
            listOf(Log.DEBUG, null, trace, failure),
            listOf(Log.WARN, null, "failed\n$trace", failure)), lines)
    }
}
