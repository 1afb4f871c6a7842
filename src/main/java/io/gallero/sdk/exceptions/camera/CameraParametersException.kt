package io.gallero.sdk.exceptions.camera

/**
 * Thrown when the camera's parameters can't be read.
 */
class CameraParametersException(message: String) : RuntimeException(message)
