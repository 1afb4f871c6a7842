package io.gallero.sdk.exceptions.check

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the check recognizer are not on the classpath.
 */
class CheckRecognizerGradleDependencyException : GradleDependencyException("The check recognizer assets are missing. Please add the check recognizer dependency.")
