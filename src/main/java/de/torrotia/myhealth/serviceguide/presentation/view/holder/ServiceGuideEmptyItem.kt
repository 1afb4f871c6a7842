/*
 * Holds the string and drawable resource ids for a service guide empty-state row.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ServiceGuideEmptyItem(@StringRes val description : Int, @DrawableRes val icon : Int)
