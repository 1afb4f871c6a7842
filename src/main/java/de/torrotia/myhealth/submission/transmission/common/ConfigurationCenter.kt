package de.torrotia.myhealth.submission.transmission.common

import de.torrotia.myhealth.submission.transmission.common.di.SubmissionTransmissionComponent

/**
 * Configuración estática compartida de la característica de transmisión.
 *
 * @property component el componente de la transmisión.
 */
object ConfigurationCenter {
    /**
     * Null until the component is assigned; callers using the safe call then skip injection.
     */
    var component: SubmissionTransmissionComponent? = null
}
