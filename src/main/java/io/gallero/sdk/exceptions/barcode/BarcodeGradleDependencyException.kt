package io.gallero.sdk.exceptions.barcode

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the assets of the barcode scanner are not on the classpath.
 */
class BarcodeGradleDependencyException : GradleDependencyException("The barcode scanner assets are missing. Please add the barcode scanner dependency.")
