/*
 * Cause-less throwable for absent single sign-on configuration.
 */
package de.torrotia.ciamkit.domain.errors

class SingleSignOnConfigurationMissingError : Throwable()
