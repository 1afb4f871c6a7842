/*
 * Shows a modal sheet over a tappable, fading scrim, and adapts an alert handler to it.
 * GalleroDialogWrapper turns a nullable handler into visibility, a lock flag and colors, using
 * fixed white or black when config values are absent. GalleroModalDialog fades the whole layer in
 * and out and caps the sheet's width. Scrim draws the overlay and sends taps to dismissal unless
 * the dialog is locked. A null handler hides the dialog.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.requestFocus
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.common.theme.paletteColor

@Composable
fun GalleroDialogWrapper(
    modifier: Modifier = Modifier,
    handler: GalleroDialogHandler?,
) {
    // Visibility follows handler presence; with a null handler, dismissal becomes a no-op lambda.
    GalleroModalDialog(
        modifier = modifier,
        alignment = Alignment.Center,
        visible = handler != null,
        shouldLock = handler?.shouldLock ?: false,
        sheetColor = handler?.config?.sheetColor?.colorOrPalette() ?: Color.White,
        overlayColor = handler?.config?.modalOverlayColor?.colorOrPalette() ?: Color.Black,
        contentColor = handler?.config?.title?.color?.colorOrPalette() ?: Color.Black,
        onDismissClick = handler?.cancelButtonClick ?: {},
    ) {
        // While fading out after the handler turns null, the surface is still drawn but this block
        // emits nothing.
        handler?.let {
            GalleroAlert(
                config = handler.config,
                okClick = handler.okButtonClick,
                actionClick = handler.actionButtonClick,
                cancelClick = handler.cancelButtonClick
            )
        }
    }
}

@Composable
fun GalleroModalDialog(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.BottomCenter,
    visible: Boolean,
    shouldLock: Boolean = false,
    sheetColor: Color = paletteColor { it.sbColorSurface },
    overlayColor: Color = paletteColor { it.sbColorModalOverlay },
    contentColor: Color = paletteColor { it.sbColorOnSurface },
    onDismissClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Enter and exit share ANIMATION_DURATION_MS, while Scrim animates its own alpha separately.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(ANIMATION_DURATION_MS)),
        exit = fadeOut(tween(ANIMATION_DURATION_MS)),
    ) {
        Box(
            Modifier.fillMaxSize().semantics { isTraversalGroup = true }
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // shouldLock is checked when the tap happens, so a locked dialog still has its
                // scrim absorb taps but never dismisses.
                Scrim(
                    color = overlayColor,
                    onDismiss = { if (!shouldLock) onDismissClick() },
                    visible = visible
                )
            }

            // Content area inside the system bars; takes focus when shown
            Box(
                modifier = Modifier.fillMaxSize().safeContentArea()
                    .semantics {
                        // Registers a focus-request semantics action whose handler always reports
                        // success.
                        requestFocus { true }
                    }
            ) {
                // The caller's modifier is applied before the 500.dp width cap and the alignment,
                // so it cannot widen the sheet past that cap.
                Box(
                    modifier = modifier
                        .sizeIn(
                            maxWidth = 500.dp
                        )
                        .align(alignment),
                ) {
                    Surface(
                        modifier = Modifier,
                        shape = RoundedCornerShape(8.dp),
                        color = sheetColor,
                        contentColor = contentColor,
                        elevation = 4.dp,
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

@Composable
private fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean,
) {
    // Passing Color.Unspecified removes the scrim entirely, which means no overlay and no
    // tap-to-dismiss.
    if (color != Color.Unspecified) {
        // Uses TweenSpec defaults rather than ANIMATION_DURATION_MS, so this alpha can run on a
        // different timing from the outer fade.
        val alpha = animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec()
        )
        // Taps are detected only while visible, so during the exit fade they are not turned into
        // dismissals.
        val dismissModifier = if (visible) {
            // Keyed on onDismiss, so a new lambda instance restarts the gesture detector.
            Modifier.pointerInput(onDismiss) {
                detectTapGestures { onDismiss() }
            }
        } else {
            Modifier
        }

        Canvas(Modifier
            .fillMaxSize()
            .then(dismissModifier)
        ) {
            drawRect(color = color, alpha = alpha.value)
        }
    }
}

/**
 * Fade duration in milliseconds for both the enter and exit transitions.
 */
private const val ANIMATION_DURATION_MS = 250
