package de.torrotia.myhealth.cloudmessaging.data.error

/**
 * Error which gets used when the device identifier can not be retrieved.
 */
class DeviceIdentifierRetrieveError : Throwable()
