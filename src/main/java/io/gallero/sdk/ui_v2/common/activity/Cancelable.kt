package io.gallero.sdk.ui_v2.common.activity

/**
 * Activity which can be canceled.
 *
 */
interface Cancelable
