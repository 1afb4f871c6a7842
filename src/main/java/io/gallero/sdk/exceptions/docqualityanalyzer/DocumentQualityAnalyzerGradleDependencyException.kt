package io.gallero.sdk.exceptions.docqualityanalyzer

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the document quality analyzer are not on the classpath.
 */
class DocumentQualityAnalyzerGradleDependencyException : GradleDependencyException("The document quality analyzer assets are missing. Please add the document quality analyzer dependency.")
