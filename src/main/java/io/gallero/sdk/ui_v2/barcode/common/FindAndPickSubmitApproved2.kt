/*
 * Remembers a bound onSubmitApproved reference once; without remember keys it survives every
 * recomposition.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun rememberFindAndPickSubmitApproved2(model: FindAndPickUseCaseViewModel): () -> Unit {
    return remember { model::onSubmitApproved }
}
