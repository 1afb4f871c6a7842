/*
 * Treats the emergency contact form as valid only when all five input layouts show no error text;
 * a null or empty error both count as passing.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.extension

import de.torrotia.mobile.databinding.FragmentEmergencyContactBinding

fun FragmentEmergencyContactBinding.isFormValid(): Boolean {
    return uiContactNameLayout.error.isNullOrEmpty()
            && uiContactPhoneNumberLayout.error.isNullOrEmpty()
            && uiContactMessageLayout.error.isNullOrEmpty()
            && uiContactEMailLayout.error.isNullOrEmpty()
            && uiContactInsuranceNumberLayout.error.isNullOrEmpty()
}
