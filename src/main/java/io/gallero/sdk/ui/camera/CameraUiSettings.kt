package io.gallero.sdk.ui.camera

/**
 * Holds camera ui layout settings.
 */
data class CameraUiSettings(@JvmField val useCameraX: Boolean)
