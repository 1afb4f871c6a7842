package io.gallero.sdk.exceptions.mc

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the medical certificate recognizer are not on the classpath.
 */
class MedicalCertificateGradleDependencyException : GradleDependencyException("The medical certificate recognizer assets are missing. Please add the medical certificate recognizer dependency.")
