/*
 * List item holding the string resource id of the introduction text.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view.holder

import androidx.annotation.StringRes

internal data class IntroductionItem(@StringRes val text: Int)
