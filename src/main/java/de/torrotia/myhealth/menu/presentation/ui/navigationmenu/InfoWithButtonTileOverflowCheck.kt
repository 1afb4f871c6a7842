package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * On text height overflow, shrinks the padding in 4.dp steps while it is above 8.dp;
 * otherwise hides the content and resets the padding to 16.dp.
 */
internal class InfoWithButtonTileOverflowCheck(
    private val paddingDelegate: MutableState<Dp>,
    private val contentHiddenDelegate: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        if (result.didOverflowHeight) {
            // Example: 16.dp overflows to 12.dp, then 8.dp; at 8.dp the next overflow hides
            // content.
            if (paddingDelegate.value > 8.dp) {
                paddingDelegate.value = paddingDelegate.value.value.minus(4).dp
            } else {
                contentHiddenDelegate.value = true
                // Hidden content resets padding to 16.dp; this class never clears the hidden flag.
                paddingDelegate.value = 16.dp.value.dp
            }
        }
    }
}
