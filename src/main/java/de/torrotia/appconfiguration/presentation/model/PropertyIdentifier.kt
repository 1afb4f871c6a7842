/*
 * Key type for properties; a miss becomes a PropertyNotFoundException in AppConfigurationImpl.
 */
package de.torrotia.appconfiguration.presentation.model

interface PropertyIdentifier : Identifier
