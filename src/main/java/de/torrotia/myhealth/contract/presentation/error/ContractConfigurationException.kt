/*
 * Wraps any failure raised while building the contract component, keeping the original as its
 * cause.
 */
package de.torrotia.myhealth.contract.presentation.error

class ContractConfigurationException(cause: Throwable) : Exception(cause)
