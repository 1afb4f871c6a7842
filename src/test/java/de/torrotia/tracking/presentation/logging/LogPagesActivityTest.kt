/*
 * Checks the tracking log. Events tracked while logging is on are recorded in LogRepositoryImpl.
 * LogPagesActivity lists them newest first with their provider. The consent state decides whether
 * a call is logged now, held until consent is given, or dropped for good.
 */
package de.torrotia.tracking.presentation.logging

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Page
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Section
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper
import de.torrotia.myhealth.tracking.presentation.command.TrackingConfigurationCommand
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.tracking.R
import de.torrotia.tracking.data.LogRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogPagesActivityTest {

    @Before
    fun setUp() {
        // Configures the tracking module with the application context before any event is tracked.
        TrackingConfigurationCommand(ApplicationProvider.getApplicationContext(), "test-app-id").execute()
        // Logging must be on, or tracked events never reach the log these tests read.
        TrackingWrapper.setLoggingState(true)
    }

    @Test
    fun listsTrackedEventsNewestFirst() {
        TrackingWrapper.setTrackingEnabled()
        trackAction(Action.Contact.CallNow)
        // The short pause keeps the two actions from sharing a timestamp, so their newest-first
        // order is fixed.
        Thread.sleep(5)
        trackAction(Action.Contact.Message)
        trackScreen(Section.Settings, Page.Contact.Menu)

        ActivityScenario.launch(LogPagesActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.logRecyclerView)
                val names = (0 until list.childCount).map {
                    list.getChildAt(it).findViewById<TextView>(R.id.trackingCallName).text.toString()
                }
                // Message was tracked after CallNow, so it comes first. Only the first two rows
                // are pinned down.
                assertEquals(listOf("Kontakt-Nachricht_senden", "Klick_Anruf-HUK"), names.take(2))
                assertFalse(names.contains("Kontakt-HUK"))
                val provider = list.getChildAt(0).findViewById<TextView>(R.id.trackingProviderName)
                // The newest row names its provider as well as its call.
                assertEquals("Adobe", provider.text.toString())
            }
        }
    }

    /**
     * Covers the three consent states. Unknown caches a call without logging it. Enabling logs the
     * cached calls before the new one. A call made while disabled stays out of the log even after
     * consent is given again.
     */
    @Test
    fun cachedCallsAreLoggedOnConsentAndDisabledCallsNever() {
        // The lambda rereads the repository on each call, so each check sees the log as it is at
        // that moment.
        val logged = { LogRepositoryImpl.getLoggedEventTrackingActions().map { it.name } }
        TrackingWrapper.setTrackingStatusUnknown()
        trackAction(Action.Feedback.Sent)
        assertFalse(logged().contains("Kontakt-Feedback_und_Hilfe_zur_App_senden"))

        TrackingWrapper.setTrackingEnabled()
        trackAction(Action.Feedback.SentFailed)
        val sent = logged().indexOf("Kontakt-Feedback_und_Hilfe_zur_App_senden")
        // If the failed call is missing, indexOf gives -1 and this fails too. Otherwise the cached
        // call must come before the one that triggered its release.
        assertTrue(sent >= 0 && sent < logged().indexOf("Kontakt-Feedback_und_Hilfe_zur_App_senden-fehlgeschlagen"))

        TrackingWrapper.setTrackingDisabled()
        trackAction(Action.Feedback.SentCanceled)
        TrackingWrapper.setTrackingEnabled()
        // This action follows the re-enabling, so any call still held back would be logged by now;
        // the check below can only pass if the cancelled call was dropped.
        trackAction(Action.Country.OverviewSearch)
        assertFalse(logged().contains("Kontakt-Feedback_und_Hilfe_zur_App_abbrechen"))
    }
}
