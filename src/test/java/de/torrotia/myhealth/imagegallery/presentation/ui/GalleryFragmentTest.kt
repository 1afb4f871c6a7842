/*
 * Hosts a GalleryFragment with three file URIs in a bare AppCompatActivity and checks its pager
 * and preview bar. Both show three pages at first, then two after onItemRemoved, with the current
 * URI on the first remaining page. The application is the plain Application, so no backend or
 * module configuration is involved.
 */
package de.torrotia.myhealth.imagegallery.presentation.ui

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.myhealth.imagegallery.R
import de.torrotia.myhealth.imagegallery.presentation.view.GalleryActionBarRecycler
import de.torrotia.myhealth.imagegallery.presentation.view.GalleryViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryFragmentTest {

    @Test
    fun showsTheHandedPagesAndDropsTheDeletedOne() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity is created with an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val pages = arrayOf(Uri.parse("file:///a.jpg"), Uri.parse("file:///b.jpg"), Uri.parse("file:///c.jpg"))
        val fragment = GalleryFragment.newInstance(pages, 0)
        // commitNow attaches the fragment at once, and idling the looper lets posted work run
        // before the views are read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = fragment.requireView().findViewById<GalleryViewPager>(R.id.uiViewPagerGallery)
        val previews = fragment.requireView().findViewById<GalleryActionBarRecycler>(R.id.uiActionBarGallery)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, previews.adapter!!.itemCount)

        // Removing pages[1] hands over the remaining [a, c]. The pager started at index 0, so the
        // current URI stays a.jpg.
        fragment.onItemRemoved(pages[1], arrayOf(pages[0], pages[2]))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, previews.adapter!!.itemCount)
        assertEquals(pages[0], fragment.currentUri)
    }
}
