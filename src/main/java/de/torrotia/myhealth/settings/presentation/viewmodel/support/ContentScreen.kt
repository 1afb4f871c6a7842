/*
 * Sealed set of screen choices: three singleton cases and one that carries a ConsentEntity.
 */
package de.torrotia.myhealth.settings.presentation.viewmodel.support

import de.torrotia.myhealth.consent.presentation.model.ConsentEntity

sealed class ContentScreen {
    data object LegalScreen : ContentScreen()
    data object LicenseScreen : ContentScreen()
    data object InterfaceModeListScreen : ContentScreen()
    /**
     * A plain class rather than a data class, so two instances compare by identity.
     */
    class ConsentScreen(val consentEntity: ConsentEntity) : ContentScreen()
}
