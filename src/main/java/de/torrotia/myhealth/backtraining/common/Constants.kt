/*
 * Shared string key for the service-log user identifier value used in the back-training module.
 */
package de.torrotia.myhealth.backtraining.common

const val SERVICE_LOG_USER_IDENTIFIER: String = "SERVICE_LOG_USER_IDENTIFIER"
