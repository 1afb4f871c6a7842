package de.torrotia.myhealth.onboarding.presentation.ui.extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingAuthenticationSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingUpdateSlideEntity
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.myhealth.onboarding.presentation.ui.slides.AuthenticationSlideFragment
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseSystemBars
import de.torrotia.uicomponents.theme.ThemeManager

/**
 * Returns the AuthenticationSlide Fragment if available on the given ViewPager
 * Null otherwise
 *
 * @receiver[OnboardingSlideActivity] All classes inheriting from OnboardingSlideActivity can call this
 *
 * @return The first AuthenticationSlideFragment found
 */
internal fun OnboardingSlideActivity.findAuthenticationSlideFromViewPager(): AuthenticationSlideFragment? = this
    .supportFragmentManager
    .fragments
    .filterIsInstance<AuthenticationSlideFragment>()
    .firstOrNull()

/**
 * Returns the onboarding background that depends on the api level
 *
 * @receiver[Context]: Context of the class that passes the colorPalette
 * @param colorPalette corporate color palette that contains the needed colors
 * @return gradient drawable with the colors of the corporate color palette
 */
internal fun Context.getOnboardingBackground(colorPalette: CorporateColorPalette): GradientDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    // setColors with offsets needs API 29. The light accent covers 0.75 to 1.0, so the last
    // quarter is flat. The gradient runs bottom-left to top-right.
    GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.BL_TR
        setColors(
            intArrayOf(
                colorCompat(colorPalette.accent.base.colorResource),
                colorCompat(colorPalette.accent.light.colorResource),
                colorCompat(colorPalette.accent.light.colorResource)
            ),
            floatArrayOf(0.0F, 0.75F, 1.0F)
        )
    }
} else {
    // Below Q there are two evenly spread colors with no offsets, running top-right to
    // bottom-left, the opposite direction.
    GradientDrawable(
        GradientDrawable.Orientation.TR_BL,
        intArrayOf(
            colorCompat(colorPalette.accent.base.colorResource),
            colorCompat(colorPalette.accent.light.colorResource)
        )
    )
}

/**
 * Makes the system bars transparent and sets the onboarding background on the window
 * if a color palette of the current theme is available.
 */
internal fun OnboardingSlideActivity.initialiseSystemBars() {
    // Without a current theme or palette nothing is changed. The bars and the window background
    // stay as they are.
    ThemeManager.currentTheme?.colorPalette?.let { colors ->
        initialiseSystemBars(
            android.R.color.transparent,
            android.R.color.transparent,
        )
        // Set on the window so the gradient shows behind the transparent bars.
        window.setBackgroundDrawable(getOnboardingBackground(colors))
    }
}

/**
 * Helper function to check if we have local onboarding
 */
internal fun List<OnboardingSlideEntity>.isLocalOnboarding() : Boolean {
    // One update or authentication slide is enough to make the list local.
    forEach { slide ->
        if (slide is OnboardingUpdateSlideEntity || slide is OnboardingAuthenticationSlideEntity) return true
    }
    // An empty list, or one with neither slide type, is not local.
    return false
}
