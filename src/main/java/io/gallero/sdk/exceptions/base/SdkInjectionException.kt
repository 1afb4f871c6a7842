package io.gallero.sdk.exceptions.base

/**
 * Thrown when the SDK's dependency graph can't provide a system service or object.
 */
class SdkInjectionException(message: String) : RuntimeException(message)
