package de.torrotia.mobile.modules.storagespace

import android.app.Application
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import de.torrotia.hukservices.modules.travel.TravelApp
import de.torrotia.mobile.modules.storagespace.dialog.StorageSpaceExhaustedDialog
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.testsupport.DeviceStorage
import de.torrotia.testsupport.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowStatFs

/** The low-storage warning MyHealthApplication registers for every screen, with the device's free space set on its storage volume. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StorageSpaceTest {

    @get:Rule
    val app = TravelApp()

    private val host get() = app.host

    private fun freeMegaBytes(megaBytes: Int) {
        // StatFs counts 4 KiB blocks
        ShadowStatFs.registerStats(ApplicationProvider.getApplicationContext<Application>().filesDir, 1 shl 20, megaBytes * 256, megaBytes * 256)
    }

    private fun warnings() = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<StorageSpaceExhaustedDialog>()

    /** Another screen over this one, and back: the screen pauses and resumes. */
    private fun leaveAndComeBack() {
        check(host.tap("uiButtonCustomerSupport"))
        host.await { host.top.takeIf { it !is OnboardingSlideActivity } }
        host.back()
        host.await { host.top as? OnboardingSlideActivity }
        host.settle()
    }

    @Test
    fun underAHundredMegabytesFreeAResumedScreenWarnsOnceAndTheWarningOpensTheAppSettings() {
        freeMegaBytes(100)
        host.launchApp()
        host.await { host.top as? OnboardingSlideActivity }
        host.settle()
        assertEquals(0, warnings().size)

        freeMegaBytes(99)
        leaveAndComeBack()
        assertEquals(1, warnings().size)
        // the warning left on pause, so the screen shows one again, not a second
        leaveAndComeBack()
        assertEquals(1, warnings().size)

        app.tapInDialog("Warning low disk space button label")
        val settings = awaitMain { shadowOf(host.top).nextStartedActivity }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", host.top!!.packageName, null), settings.data)
    }
}
