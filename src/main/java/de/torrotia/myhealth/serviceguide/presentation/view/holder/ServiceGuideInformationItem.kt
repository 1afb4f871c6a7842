/*
 * Holds the string resource id of one information text in the service guide.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

import androidx.annotation.StringRes

data class ServiceGuideInformationItem(@StringRes val description : Int)
