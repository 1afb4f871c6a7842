/*
 * Key type for features; a miss becomes a FeatureNotFoundException in AppConfigurationImpl.
 */
package de.torrotia.appconfiguration.presentation.model

interface FeatureIdentifier : Identifier
