/*
 * Describes the device: type and density are passed in, while the OS version and device name are
 * read from android.os.Build on each access.
 */
package de.torrotia.myhealth.foundation.presentation.model

import android.os.Build

data class DeviceInformationEntity(
    val deviceType: DeviceType,
    val density: Float
) {

    enum class DeviceType {
        SMARTPHONE,
        TABLET
    }

    val operatingSystem: String
        get() = "Android"

    val operatingSystemVersion: String
        get() = Build.VERSION.RELEASE

    val name: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The match ignores case, so the manufacturer isn't repeated: manufacturer "maker"
            // with model "Maker 5" gives "Maker 5", while model "M5" gives "Maker M5".
            return if (model.startsWith(manufacturer, ignoreCase = true)) {
                model.replaceFirstChar { it.titlecase() }
            } else {
                "${manufacturer.replaceFirstChar { it.titlecase() }} $model"
            }
        }
}
