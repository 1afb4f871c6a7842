/*
 * Destinations that can be passed to Navigator.navigateTo.
 */
package de.torrotia.myhealth.foundation.common.navigation

enum class Screen {
    InsuranceServices,
    Insurance,
    Settings,
    GeneralSettings,
    UserSupport,
    Profile,
    PersonalData,
    Consent,
    UserInterfaceMode,
}
