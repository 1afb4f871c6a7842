/*
 * Wraps the throwable raised while building the service guide component.
 */
package de.torrotia.myhealth.serviceguide.presentation.error

class ServiceGuideConfigurationError(cause: Throwable) : Throwable(cause)
