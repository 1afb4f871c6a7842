package io.gallero.sdk.exceptions.generictext

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the text recognizer are not on the classpath.
 */
class TextRecognizerGradleDependencyException : GradleDependencyException("The text recognizer assets are missing. Please add the text recognizer dependency.")
