/*
 * Supplies one shared LazyItemScope composable that fills a lazy list item with an empty 56.dp
 * square spacer.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SubmissionListLambdas {
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
                    Spacer(
                        modifier = Modifier.size(56.dp)
                    )
                }
}
