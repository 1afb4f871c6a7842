package io.gallero.sdk.exceptions.document

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the document detector are not on the classpath.
 */
class DocumentDetectorGradleDependencyException : GradleDependencyException("The document detector assets are missing. Please add the document detector dependency.")
