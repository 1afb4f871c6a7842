package io.gallero.sdk.ui_v2.common.activity

/**
 * Activity that should be initializable.
 *
 */
@Suppress("EmptyClassBlock")
interface Initializable
