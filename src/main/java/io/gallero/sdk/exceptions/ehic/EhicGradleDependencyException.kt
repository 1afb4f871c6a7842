package io.gallero.sdk.exceptions.ehic

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the health insurance card scanner are not on the classpath.
 */
class EhicGradleDependencyException : GradleDependencyException("The health insurance card scanner assets are missing. Please add the health insurance card scanner dependency.")
