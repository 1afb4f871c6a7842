package io.gallero.sdk.exceptions.genericdocument

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the generic document recognizer are not on the classpath.
 */
class GenericDocumentGradleDependencyException : GradleDependencyException("The generic document recognizer assets are missing. Please add the generic document recognizer dependency.")
