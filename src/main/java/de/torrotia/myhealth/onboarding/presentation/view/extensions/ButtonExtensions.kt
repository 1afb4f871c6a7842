/*
 * Sets up a shared Button for onboarding navigation. A Previous option gets a left chevron on the
 * left and the previous label. Every other option gets a right chevron on the right and the next
 * label.
 */
package de.torrotia.myhealth.onboarding.presentation.view.extensions

import de.torrotia.myhealth.onboarding.R
import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.uicomponents.button.Button

internal fun Button.initialise(option: SlideNavigationFrameLayout.NavigationOption) {
    val isBackOption = option is SlideNavigationFrameLayout.NavigationOption.Previous

    (if (isBackOption) R.drawable.ic_navigation_chevron_left else R.drawable.ic_navigation_chevron_right)
            .also { icon = it }

    iconAlignment = if (isBackOption) Button.IconAlignment.LEFT else Button.IconAlignment.RIGHT

    (if (isBackOption) R.string.onboarding_label_previous else R.string.onboarding_label_next)
            .let { context.getString(it) }
            .also { text = it }
}
