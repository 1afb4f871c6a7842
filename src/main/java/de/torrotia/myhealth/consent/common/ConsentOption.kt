package de.torrotia.myhealth.consent.common

/**
 * A user's choice for a consent: either complying with or declining the given consent version.
 */
sealed class ConsentOption(val identifier: String, val consentVersion: String) {
    companion object {
        fun create(identifier: String, consentVersion: String, comply: Boolean) =
            if (comply) {
                Comply(identifier, consentVersion)
            } else {
                Decline(identifier, consentVersion)
            }
    }

    class Comply(
        identifier: String, consentVersion: String
    ) : ConsentOption(identifier, consentVersion)

    class Decline(
        identifier: String, consentVersion: String
    ) : ConsentOption(identifier, consentVersion)
}
