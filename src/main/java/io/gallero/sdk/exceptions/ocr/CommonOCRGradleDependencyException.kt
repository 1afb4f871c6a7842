package io.gallero.sdk.exceptions.ocr

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the OCR are not on the classpath.
 */
class CommonOCRGradleDependencyException : GradleDependencyException("The OCR assets are missing. Please add the OCR dependency.")
