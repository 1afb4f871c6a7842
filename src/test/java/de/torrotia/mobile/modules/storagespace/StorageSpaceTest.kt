package de.torrotia.mobile.modules.storagespace

import android.app.Application
import android.net.Uri
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import de.torrotia.hukservices.modules.travel.TravelApp
import de.torrotia.mobile.modules.storagespace.dialog.StorageSpaceExhaustedDialog
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.testsupport.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowStorageManager

/** The low-storage warning MyHealthApplication registers for every screen, with the device's free space set on its storage volume. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [StorageSpaceTest.SetFreeSpace::class])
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

    /** Another screen over this one, and back with [megaBytes] free (the warning takes back while it shows): the screen pauses and resumes. */
    private fun leaveAndComeBack(megaBytes: Int) {
        check(host.tap("uiButtonCustomerSupport"))
        host.await { host.top.takeIf { it !is OnboardingSlideActivity } }
        host.settle()
        freeMegaBytes(megaBytes)
        host.back()
        host.await { host.top as? OnboardingSlideActivity }
        host.settle()
    }

    /** The device's storage service (Robolectric's reports no free space): a volume has what StatFs reports available on its directory. */
    @Implements(StorageManager::class)
    class SetFreeSpace : ShadowStorageManager() {
        @Implementation
        fun getAllocatableBytes(storageUuid: UUID): Long =
            StatFs(storageVolumes.first { it.uuid?.let(UUID::fromString) == storageUuid || it.isPrimary }.directory!!.path).availableBytes
    }

    /** The home key and back to the app, with the warning in front: the screen pauses and resumes. */
    private fun homeAndBack() {
        val screen = host.top!!
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        host.settle()
    }

    @Test
    fun underAHundredMegabytesFreeAResumedScreenWarnsOnceAndTheWarningOpensTheAppSettings() {
        freeMegaBytes(100)
        host.launchApp()
        host.await { host.top as? OnboardingSlideActivity }
        host.settle()
        assertEquals(0, warnings().size)

        leaveAndComeBack(99)
        assertEquals(1, warnings().size)
        // the warning left on pause, so the screen shows one again, not a second
        homeAndBack()
        assertEquals(1, warnings().size)

        host.await { host.tap("Warning low disk space button label").takeIf { it } }
        val settings = awaitMain { shadowOf(host.top).nextStartedActivity }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", host.top!!.packageName, null), settings.data)
    }

    @Test
    fun theWarningStaysOnTheBackKeyAndSoDoesItsScreen() {
        freeMegaBytes(99)
        host.launchApp()
        val screen = host.await { host.top as? OnboardingSlideActivity }
        host.await { host.texts().takeIf { "Warning low disk space title" in it } }
        // the warning takes the back key first and can't be cancelled: the screen under it stays too
        host.back()
        host.settle()
        assertEquals(1, warnings().size)
        assertTrue(host.texts().toString(), "Warning low disk space title" in host.texts())
        assertFalse(screen.isFinishing)
    }
}
