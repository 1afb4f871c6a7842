/*
 * Exposes the current progress kind as a nullable StateFlow, with methods to set or clear it.
 */
package io.gallero.sdk.ui_v2.document.screen

import kotlinx.coroutines.flow.StateFlow

interface IProgressAware {
    val progress: StateFlow<ProgressType?>
    fun setProgress(type: ProgressType)
    fun clearProgress()
}
