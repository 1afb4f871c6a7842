package io.gallero.sdk.ui_v2.common.components

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.common.theme.paletteColor
import kotlinx.coroutines.launch

/**
 * A full-screen bottom sheet dialog that displays custom content.
 *
 * This component wraps the Material3 `ModalBottomSheet` and provides additional features like
 * customizable insets, scrim color, maximum width, and animated transitions. It can be used
 * to show dialogs or information panels that slide up from the bottom of the screen.
 *
 * ##### Examples:
 *
 * Basic usage with dismissal handling:
 * ```
 * GalleroModalBottomSheetDialog(
 *     showDialog = showDialog,
 *     onDismiss = {
 *         scope.launch {
 *             sheetState.hide()
 *             showDialog.value = false
 *         }
 *     },
 *     content = {
 *         Column(
 *             Modifier.padding(8.dp),
 *             horizontalAlignment = Alignment.CenterHorizontally
 *         ) {
 *             // Your custom content here
 *             Button(onClick = { showDialog.value = false }) {
 *                 Text("Close")
 *             }
 *         }
 *     }
 * )
 * ```
 *
 * With custom scrim color and maximum width:
 * ```
 * GalleroModalBottomSheetDialog(
 *     showDialog = showDialog,
 *     onDismiss = { showDialog.value = false },
 *     scrimColor = Color.Black.copy(alpha = 0.7f),
 *     sheetMaxWidth = 500.dp,
 *     content = {
 *         // Your content here
 *     }
 * )
 * ```
 *
 * With custom insets (e.g., to avoid navigation bars):
 * ```
 * GalleroModalBottomSheetDialog(
 *     showDialog = showDialog,
 *     insets = WindowInsets.systemBars,
 *     onDismiss = { showDialog.value = false },
 *     content = {
 *         // Your content here
 *     }
 * )
 * ```
 *
 * @param showDialog Whether to show the dialog. This is a required parameter.
 * @param onDismiss Lambda to be called when the dialog should be dismissed.
 * @param scrimColor Color of the overlay behind the modal.
 * @param sheetMaxWidth The maximum width of the sheet. Useful for tablets or larger screens.
 * @param insets Window insets for the sheet. Use this to avoid system bars or other UI elements.
 * @param content Composable content to display in the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GalleroModalBottomSheetDialog(
    showDialog: State<Boolean>,
    suppressDismiss: State<Boolean> = mutableStateOf(false),
    sheetValue: SheetValue = SheetValue.Expanded,
    shape: Shape = RoundedCornerShape(
        topStart = CornerSize(20.dp),
        topEnd = CornerSize(20.dp),
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp)
    ),
    insets: WindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
    sheetMaxWidth: Dp = 500.dp,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    containerColor: Color = Color.White,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    if (showDialog.value) {
        // Remembered once, but it reads suppressDismiss.value on every call, so later changes to
        // that state still take effect. While it is true, every sheet value change is refused,
        // including hiding by drag, so the sheet stays put.
        val confirmValueChange: (SheetValue) -> Boolean = remember {
            { _: SheetValue ->
                !suppressDismiss.value
            }
        }
        // The partially expanded state is skipped only when Expanded is requested; any other value
        // allows the half-open stop.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = sheetValue == SheetValue.Expanded,
            confirmValueChange = confirmValueChange
        )
        // Custom scrim below the sheet, which handles taps outside of it
        BoxWithConstraints {

            // Full available height minus the top system bar inset, e.g. 800dp - 24dp = 776dp, so
            // tall content never reaches under the status bar.
            val maxSheetHeight =
                maxHeight - WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
            val scope = rememberCoroutineScope()
            // A scrim tap goes through the same check as the sheet's own gestures. onDismiss runs
            // only after hide() finishes with the sheet actually hidden; if the hide is
            // interrupted and the sheet is still visible, the caller is not told.
            val animateToDismiss: () -> Unit = {
                if (confirmValueChange(SheetValue.Hidden)) {
                    scope
                        .launch { sheetState.hide() }
                        .invokeOnCompletion {
                            if (!sheetState.isVisible) onDismiss()
                        }
                }
            }
            // Declared before ModalBottomSheet so it sits beneath the sheet. Visibility follows
            // targetValue, so the fade-out starts as soon as hiding begins, not when it ends.
            Scrim(
                color = scrimColor,
                onDismiss = animateToDismiss,
                visible = sheetState.targetValue != SheetValue.Hidden
            )
            // The built-in scrim is transparent, so the custom Scrim above is the only dimming and
            // outside-tap handler. Dismiss requests from the sheet itself call onDismiss directly,
            // without the suppressDismiss check.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = Modifier.wrapContentHeight(),
                sheetState = sheetState,

                sheetMaxWidth = sheetMaxWidth,
                shape = shape,
                containerColor = containerColor,
                scrimColor = Color.Transparent, // Use Custom one
                dragHandle = { BottomSheetRow() },
                contentWindowInsets = { insets },
                properties = ModalBottomSheetDefaults.properties()
            ) {
                // minHeight of 1dp keeps the sheet from collapsing to zero height when the content
                // is empty.
                Column(
                    Modifier
                        .wrapContentHeight()
                        .sizeIn(
                            minHeight = 1.dp,
                            maxHeight = maxSheetHeight
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        content()
                    }
                )

            }
        }
    }
}

@Composable
private fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    // With Color.Unspecified nothing is drawn and no taps are caught, so tapping outside the sheet
    // does not dismiss it.
    if (color.isSpecified) {
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec()
        )
        // Taps are caught only while the sheet is showing; once hiding starts they pass through.
        // The scrim is also removed from the accessibility tree.
        val dismissSheet = if (visible) {
            Modifier
                .pointerInput(onDismiss) {
                    detectTapGestures {
                        onDismiss()
                    }
                }
                .clearAndSetSemantics { }
        } else {
            Modifier
        }
        Canvas(
            Modifier
                .fillMaxSize()
                .then(dismissSheet)
        ) {
            // The animated alpha multiplies the color's own alpha, e.g. 0.5 black fades between 0
            // and 0.5.
            drawRect(color = color, alpha = alpha)
        }
    }
}

@Composable
internal fun BottomSheetHandle(
    color: Color = paletteColor { it.sbColorOutline }
) {
    Surface(
        modifier = Modifier
            .height(4.dp)
            .width(33.dp),
        shape = RoundedCornerShape(2.dp),
        color = color,
        content = {

        }
    )
}

@Composable
internal fun BottomSheetRow(
    color: Color = paletteColor { it.sbColorOutline }
) {
    // A full-width 14dp row that centers the 33x4dp handle and serves as the drag handle area.
    Box(
        modifier = Modifier.fillMaxWidth().height(14.dp),
        contentAlignment = Alignment.Center,
        content = {
            BottomSheetHandle(color)
        }
    )
}
