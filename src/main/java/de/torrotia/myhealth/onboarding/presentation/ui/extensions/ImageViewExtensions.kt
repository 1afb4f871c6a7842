/*
 * Shows an onboarding slide's image, trying its icon information first and falling back to a
 * drawable resource named by its icon string.
 */
package de.torrotia.myhealth.onboarding.presentation.ui.extensions

import android.widget.ImageView
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.uikit.presentation.extensions.getDrawableResourceIdByNameOrNull
import de.torrotia.myhealth.uikit.presentation.extensions.setUniversalIcon

/**
 * Returns true only if an image was set.
 */
fun ImageView.setOnboardingIcon(slide: OnboardingSlideEntity): Boolean {
    return setUniversalIcon(slide.slideIcon, -1, Theme.UserInterfaceMode.LIGHT) || let {
        val icon = context.getDrawableResourceIdByNameOrNull(slide.icon)
        if (icon != null) {
            setImageResource(icon)
            true
        } else {
            // No resource matched the icon name.
            false
        }
    }
}
