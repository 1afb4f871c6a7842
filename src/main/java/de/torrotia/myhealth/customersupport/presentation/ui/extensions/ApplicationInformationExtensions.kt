/*
 * Builds a plain-text block of the device's OS, OS version and model plus the app name and
 * version, preceded by three blank lines and one entry per line.
 */
package de.torrotia.myhealth.customersupport.presentation.ui.extensions

import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

fun ApplicationInformationEntity.getFeedbackInformation() =
    "\n\n\n OS ${deviceInformation.operatingSystem}\n" +
            "Version ${deviceInformation.operatingSystemVersion}\n" +
            "Device model ${deviceInformation.name}\n" +
            " App name ${applicationName}\n" +
            "App version ${applicationVersion}"
