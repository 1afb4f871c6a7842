/*
 * Selects back or front camera; CameraHost.y returns true only for FRONT.
 */
package io.gallero.sdk.camera

enum class CameraModule {
    BACK, FRONT
}
