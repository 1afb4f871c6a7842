/*
 * Recreates the activity when the preferred light or dark mode has changed since creation,
 * capturing the mode in onCreate and comparing it again on later resumes.
 */
package de.torrotia.myhealth.uikit.presentation.ui

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.uikit.presentation.ui.extensions.getPreferredUiMode

abstract class ThemedActivity : AppCompatActivity() {

    private var themeInitialized = false
    lateinit var currentUserInterfaceMode: Theme.UserInterfaceMode
        private set

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentUserInterfaceMode = getPreferredUiMode()
        themeInitialized = true
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // The flag is true only on the resume right after onCreate, which is skipped and clears
        // it, so only later resumes compare modes.
        if (themeInitialized.not() && getPreferredUiMode() != currentUserInterfaceMode) {
            recreate()
        } else {
            themeInitialized = false
        }
    }
}
