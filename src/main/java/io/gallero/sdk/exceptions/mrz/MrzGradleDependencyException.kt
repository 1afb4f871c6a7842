package io.gallero.sdk.exceptions.mrz

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the MRZ scanner are not on the classpath.
 */
class MrzGradleDependencyException : GradleDependencyException("The MRZ scanner assets are missing. Please add the MRZ scanner dependency.")
