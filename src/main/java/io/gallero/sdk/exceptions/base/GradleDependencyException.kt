package io.gallero.sdk.exceptions.base

/**
 * Thrown when a feature's assets or module are not on the classpath.
 */
open class GradleDependencyException(message: String) : RuntimeException(message)
