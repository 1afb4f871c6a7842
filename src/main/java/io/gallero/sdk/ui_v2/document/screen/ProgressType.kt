/*
 * Closed set of progress kinds, so a when expression over them can be exhaustive without an else
 * branch.
 */
package io.gallero.sdk.ui_v2.document.screen

sealed interface ProgressType {
    data object DocumentSubmit : ProgressType

    data object ReviewRotate : ProgressType
}
