package de.torrotia.uicomposables.buttons

import androidx.annotation.DrawableRes

import de.torrotia.uicomposables.R

/**
 * Icons the button previews show.
 */
enum class Icon(@DrawableRes val resource: Int) {
    HomeActive(R.drawable.ic_home_active)
}
