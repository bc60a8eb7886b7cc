/*
 * Tests the data-binding mapper's layout tag check: a view inflated from activity_about binds to
 * AboutActivityBindingImpl, an untagged view throws with "view must have a tag", a view tagged for
 * another layout throws IllegalArgumentException, and the layout_main_ad id or an empty view array
 * gives null.
 */
package vpn.flash.android

import android.view.LayoutInflater
import android.view.View

import flashvpn.app.proxy.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import app.ui.binding.AboutActivityBindingImpl

/** The layout tag checks that bind each screen to its binding class. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    @Test
    fun aRegisteredLayoutNeedsItsOwnTag() {
        val mapper = DataBinderMapperImpl()
        val context = RuntimeEnvironment.getApplication()
        // Inflating the layout sets the tag that getDataBinder reads.
        val about = LayoutInflater.from(context).inflate(R.layout.activity_about, null)
        assertTrue(mapper.getDataBinder(null, about, R.layout.activity_about) is AboutActivityBindingImpl)
        val view = View(context)
        assertEquals("view must have a tag",
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_about) }.message)
        // Tagged for activity_main while activity_about is asked for.
        view.tag = "layout/activity_main_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_about) }
        // The same tagged view asked for layout_main_ad gives null rather than throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.layout_main_ad))
        assertNull(mapper.getDataBinder(null, arrayOf<View>(), R.layout.activity_about))
    }
}
