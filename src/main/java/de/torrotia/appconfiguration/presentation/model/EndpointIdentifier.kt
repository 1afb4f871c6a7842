/*
 * Key type for endpoints; AppConfigurationImpl turns a miss on it into EndpointNotFoundException.
 */
package de.torrotia.appconfiguration.presentation.model

interface EndpointIdentifier : Identifier
