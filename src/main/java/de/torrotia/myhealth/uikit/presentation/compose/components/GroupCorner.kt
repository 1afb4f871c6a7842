/*
 * A sealed set of corner options, each carrying one Dp value. None is fixed at 0dp, and the others
 * take the size passed in.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class GroupCorner(val value: Dp) {
    object None : GroupCorner(0.dp)
    class All(size: Dp) : GroupCorner(size)
    class Top(size: Dp) : GroupCorner(size)
    class Bottom(size: Dp) : GroupCorner(size)
}
