package io.gallero.sdk.ui_v2.document.components.camera

/**
 * Duration of the exit animation.
 */
val ExitDuration: Long = 250L

/**
 * Duration of the entering animation.
 */
val EnterDuration: Long = 250L
