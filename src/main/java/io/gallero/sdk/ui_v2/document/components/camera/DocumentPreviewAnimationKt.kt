/*
 * Declares three Long durations, with fade twice as long as slide or settle.
 */
package io.gallero.sdk.ui_v2.document.components.camera

val PREVIEW_FADE_DURATION = 500L
val PREVIEW_SLIDE_DURATION = 250L
val PREVIEW_SETTLE_DURATION = 250L
