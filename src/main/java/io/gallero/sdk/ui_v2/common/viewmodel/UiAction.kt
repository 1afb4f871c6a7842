package io.gallero.sdk.ui_v2.common.viewmodel

/**
 * What a screen hands its view model: a click, a back request, a retry.
 */
interface UiAction
