/*
 * Root layout for onboarding screens that takes its background from the current theme's colour
 * palette. This happens once at construction and again on each applyTheme call through Themeable.
 * When ThemeManager has no current theme or no palette, the background is left unchanged.
 */
package de.torrotia.myhealth.onboarding.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.getOnboardingBackground
import de.torrotia.uicomponents.theme.ThemeManager
import de.torrotia.uicomponents.theme.Themeable

class OnboardingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : ConstraintLayout(context, attributeSet, defaultStyle), Themeable {

    init {
        applyTheme()
    }

    override fun applyTheme() {
        ThemeManager.currentTheme?.colorPalette?.let {
            background = context.getOnboardingBackground(it)
        }
    }
}
