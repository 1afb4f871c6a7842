package de.torrotia.myhealth.submission.transmission.common

/** Fin de llamada tras un tiempo concreto en milisegundos. En este caso 20 min. */
const val FILE_PROCESSING_TIMEOUT = 20 * 60 * 1000L

/** Tiempo para intentar la recuperación de la informacion sobre del documentos ya subidos. */
const val FILE_PROCESSING_POLLING_RECOVER_TIME = 10 * 1000L

/** Tiempo de refresco del estado del fichero subido. */
const val FILE_PROCESSING_REFRESH_INTERVAL = 1000L
