package io.gallero.sdk.ui_v2.common.activity

/**
 * Activity that should be licensed.
 *
 */
@Suppress("EmptyClassBlock")
interface Licensable
