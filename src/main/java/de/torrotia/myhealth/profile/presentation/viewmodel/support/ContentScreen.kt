/*
 * A closed set of content screens whose only member is the personal data screen.
 */
package de.torrotia.myhealth.profile.presentation.viewmodel.support

sealed class ContentScreen {
    data object PersonalDataScreen : ContentScreen()
}
