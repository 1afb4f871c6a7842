package de.torrotia.myhealth.submission.tips.presentation.error

/**
 * Excepción al fallar la configuración del componente de Tips.
 *
 * @param cause la causa de la excepción.
 * @see Exception
 */
class SubmissionTipsConfigurationException(cause: Throwable? = null) : Exception(cause)
