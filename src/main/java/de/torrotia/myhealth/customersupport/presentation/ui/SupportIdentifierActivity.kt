/*
 * Shows the support identifier screen in a themed activity that is narrowed to a modal width on
 * tablets and hosts a SupportIdentifierFragment. onCreate stops early unless app configuration is
 * loaded. Otherwise it sets the layout, resizes the window on tablets, sets up the toolbar and
 * applies the theme. It then sets the modal home indicator, paints the background with the accent
 * color and places the fragment. applyTheme runs again on every configuration change, so the
 * system bars and toolbar follow the current theme.
 */
package de.torrotia.myhealth.customersupport.presentation.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import de.torrotia.myhealth.authkit.presentation.extensions.checkAppConfigurationLoaded
import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.databinding.ActivitySupportIdentifierBinding
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseSystemBars
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.extensions.setModalHomeIndicator
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.uicomponents.theme.ThemeManager
import de.torrotia.uicomponents.theme.Themeable

class SupportIdentifierActivity : AppCompatActivity(), Themeable {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SupportIdentifierActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewBinding by lazy {
        ActivitySupportIdentifierBinding.inflate(layoutInflater)
    }

    private fun initialiseBackground() {
        // If ThemeManager has no current theme or palette, the background is left unchanged.
        ThemeManager.currentTheme?.colorPalette?.run {
            viewBinding.uiContainerSupportIdentifier.setBackgroundColor(
                colorCompat(accent.base.colorResource)
            )
        }
    }

    override fun applyTheme() {
        // The accent base color is used for both system bar arguments. A null anywhere in the
        // chain skips the bars, but the toolbar is still themed.
        ThemeManager.currentTheme?.colorPalette?.accent?.base?.colorResource?.let {
            initialiseSystemBars(it, it)
        }
        viewBinding.uiToolbar.applyTheme()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning before setContentView means no layout, toolbar, theme or fragment is set up
        // when configuration is not loaded.
        if (!checkAppConfigurationLoaded())
            return

        setContentView(viewBinding.root)

        if (isTablet()) {
            // Only the width changes and the height keeps the window's current value. toInt
            // truncates the dimension, so 540.7 becomes 540.
            window.setLayout(
                resources.getDimension(R.dimen.width_activity_modal).toInt(),
                window.attributes.height
            )
        }

        initialiseToolbar(
            viewBinding.uiToolbar,
            getString(R.string.label_support_identifier)
        )

        applyTheme()
        setModalHomeIndicator()
        initialiseBackground()

        // Places the fragment into R.id.uiContent under the tag SupportIdentifierFragment. The
        // lambda creates a new instance with no arguments.
        initialiseFragment(
            "SupportIdentifierFragment",
            R.id.uiContent,
            false,
            fragmentCreator = { SupportIdentifierFragment() }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A null result from onHomeItemSelected falls back to the superclass handling.
        return onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)
    }
}
