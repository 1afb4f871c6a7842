package io.gallero.sap

import java.util.Date

/**
 * Class which contains the license information for the current SDK,
 */
data class SdkLicenseInfo(
        /**
         * The status of the license.
         *
         * @see Status
         */
        val status: Status,
        /**
         * The expiration date of the license as java.util.Date.
         * Can be null.
         */
        val expirationDate: Date?,

        /**
         * The status of the license as a string representation.
         */
        val licenseStatusMessage: String?
) {

        /**
         * If the SDK is valid.
         *
         * @see Status
         */
        val isValid
                get() = when (status) {
                        // Only these two statuses count as valid; every failure code yields false.
                        Status.StatusOkay, Status.StatusTrial -> true

                        else -> false
                }
}
