/*
 * Checks the dialog shown when Google Play is missing. It shows the dialog in a bare AppCompat
 * activity and checks the title, the message and the single OK button. It then taps OK once and
 * expects exactly one SUBMIT event and the dialog removed. Events are gathered by a collector
 * started before the dialog is shown.
 */
package de.torrotia.myhealth.uikit.presentation.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import de.torrotia.myhealth.uikit.R
import de.torrotia.uicomponents.button.Button
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePlayMissingDialogTest {

    @Test
    fun showsTitleAndOnlySubmitAndReportsSubmitOnTap() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity's onCreate and the dialog's AppCompat
        // views already inflate with it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val dialog = GooglePlayMissingDialog()
        val options = mutableListOf<AlertDialog.DialogOption>()
        // With Dispatchers.Unconfined the collector starts at once on this thread, so it is
        // subscribed before show and every event lands in options as it is emitted.
        activity.lifecycleScope.launch(Dispatchers.Unconfined) { dialog.eventProcessor.collect { options += it } }

        dialog.show(activity.supportFragmentManager, GooglePlayMissingDialog.TAG)
        // Runs the pending main-looper work: the fragment transaction commits and the dialog's
        // view exists for requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.common_label_play_store), view.findViewById<TextView>(R.id.uiTextAlertDialogTitle).text.toString())
        assertEquals(activity.getString(R.string.common_label_play_store_message), view.findViewById<TextView>(R.id.uiTextAlertDialogMessage).text.toString())
        val submit = view.findViewById<Button>(R.id.uiButtonDialogSubmit)
        assertEquals(activity.getString(R.string.common_label_ok), submit.text)
        // Only submit is offered; the cancel button is hidden rather than removed from the layout.
        assertEquals(View.GONE, view.findViewById<View>(R.id.uiButtonDialogCancel).visibility)

        // The button ignores taps within 1 s of the clock's start, as it does repeated taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one SUBMIT event: a second entry or a CANCEL would fail here.
        assertEquals(listOf(AlertDialog.DialogOption.SUBMIT), options)
        // The tap also dismisses the dialog, so it is no longer attached to the fragment manager.
        assertFalse(dialog.isAdded)
    }
}
