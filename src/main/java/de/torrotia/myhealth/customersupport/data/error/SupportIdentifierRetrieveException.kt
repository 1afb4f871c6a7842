/*
 * Plain Exception subclass; message and cause both default to null.
 */
package de.torrotia.myhealth.customersupport.data.error

class SupportIdentifierRetrieveException(message: String?=null, cause:Throwable?=null) : Exception(message, cause)
