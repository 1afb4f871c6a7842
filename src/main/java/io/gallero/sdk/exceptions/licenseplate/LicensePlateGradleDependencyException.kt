package io.gallero.sdk.exceptions.licenseplate

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the license plate scanner are not on the classpath.
 */
class LicensePlateGradleDependencyException : GradleDependencyException("The license plate scanner assets are missing. Please add the license plate scanner dependency.")
