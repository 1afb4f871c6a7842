/*
 * Holds one composable lambda that adds a 12 dp spacer as an item in a lazy list. It is an object
 * val, so every caller shares the same lambda instance.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSectionedListKt {
    // Spacer item placed in the sectioned list
    val sectionSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(12.dp))
    }
}
