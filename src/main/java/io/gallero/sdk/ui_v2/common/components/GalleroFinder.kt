/*
 * Turns a view-finder configuration into a `FinderConfiguration` for the camera screen, or into
 * null when the finder is hidden. It reads corner radius, stroke width and stroke colour from
 * whichever of the two style types is set, and converts them to pixels with the current density.
 * It then builds a Canvas composable that draws the finder outline. The cornered style draws a
 * full rounded rectangle in an offscreen layer and then clears its straight edges, so only the
 * four corners stay visible. The stroked style draws the whole outline. Preview insets use the
 * shared UI padding on all sides, with an optional bottom override, and safe-area insets come from
 * the caller.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.FinderCorneredStyle
import io.gallero.sdk.ui_v2.common.FinderStrokedStyle
import io.gallero.sdk.ui_v2.common.ViewFinderConfiguration
import io.gallero.sdk.ui_v2.common.camera.FinderConfiguration

/**
 * Must be called from composition, because it reads `LocalDensity.current` and uses `remember`. A
 * null `bottomPadding` falls back to `Constants.Ui.padding` for the bottom preview inset.
 */
@Composable
fun ViewFinderConfiguration.toFinder(
    bottomInset: Dp,
    bottomPadding: Dp? = null,
    topInset: Dp,
    topContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {}
): FinderConfiguration? {
    // When `visible` is false, no density, colours or drawing lambda are computed, and the caller
    // gets null.
    return if (visible) {
        val density = LocalDensity.current

        // These `when` expressions compile without an `else` branch, so the compiler treats the
        // two style subtypes as covering every possible style.
        val cornerRadius: Double = when (style) {
            is FinderCorneredStyle -> (style as FinderCorneredStyle).cornerRadius
            is FinderStrokedStyle -> (style as FinderStrokedStyle).cornerRadius
        }

        val strokeWidth: Double = when (style) {
            is FinderCorneredStyle -> (style as FinderCorneredStyle).strokeWidth
            is FinderStrokedStyle -> (style as FinderStrokedStyle).strokeWidth
        }

        // `strokeWidth` and `cornerRadius` are `Double` dp values, and they become pixels here for
        // the current screen density.
        val strokeWidthPx: Float = with(density) { strokeWidth.dp.toPx() }
        // The half-stroke is subtracted because the outline is drawn on a rectangle inset by half
        // the stroke. For example, radius 20dp, stroke 4dp and density 2 give 40px − 4px = 36px.
        val cornerRadiusPx: Float =
            with(density) { cornerRadius.dp.toPx() } - strokeWidthPx / 2
        val strokeColor: Color = when (style) {
            is FinderCorneredStyle -> (style as FinderCorneredStyle).strokeColor.colorOrPalette()
            is FinderStrokedStyle -> (style as FinderStrokedStyle).strokeColor.colorOrPalette()
        }
        // A local `val` copy lets the `when` inside the draw lambda smart-cast it, and lets it
        // serve as a `remember` key.
        val finderStyle = style

        // The outline is drawn by `finderContent` below with `strokeColor`, while this
        // configuration's own `strokeColor` is set to transparent. The dp `cornerRadius` passed
        // further down is the unadjusted configured value.
        FinderConfiguration(
            overlayColor = this.overlayColor.colorOrPalette(),
            strokeColor = Color.Transparent,
            finderContent = {
                val onDraw: DrawScope.() -> Unit =
                    remember(cornerRadiusPx, strokeWidthPx, finderStyle, strokeColor) {
                        {
                            // The lambda is rebuilt only when radius, stroke, style or colour
                            // changes. Size is read on every draw, so a resize needs no new
                            // lambda.
                            val canvasWidth = size.width
                            val canvasHeight = size.height

                            // Sets where each erased straight segment stops: 1.5 times the
                            // adjusted radius plus half the stroke, capped at half the shorter
                            // side. With radius 36px and stroke 8px this gives 36 + 18 + 4 = 58.
                            // On a 100×80 canvas the cap of 40 wins.
                            val clampedCornerRadius =
                                min(
                                    cornerRadiusPx + cornerRadiusPx / 2f + strokeWidthPx / 2f,
                                    min(canvasWidth, canvasHeight) / 2f
                                )

                            // `finderStyle` is smart-cast here, so no explicit casts are needed in
                            // these branches.
                            when (finderStyle) {
                                is FinderCorneredStyle -> {
                                    // Builds four open segments along the canvas edges, top,
                                    // right, bottom and left, each running from
                                    // `clampedCornerRadius` past one corner to the same distance
                                    // before the next.
                                    val firstLinePath = Path().apply {
                                        moveTo(
                                            x = clampedCornerRadius,
                                            y = 0f
                                        )
                                        lineTo(
                                            x = canvasWidth - clampedCornerRadius,
                                            y = 0f
                                        )

                                        moveTo(
                                            x = canvasWidth,
                                            y = 0f
                                        )

                                        moveTo(
                                            x = canvasWidth,
                                            y = clampedCornerRadius
                                        )
                                        lineTo(
                                            x = canvasWidth,
                                            y = canvasHeight - clampedCornerRadius
                                        )

                                        moveTo(
                                            x = canvasWidth,
                                            y = canvasHeight
                                        )

                                        moveTo(
                                            x = canvasWidth - clampedCornerRadius,
                                            y = canvasHeight
                                        )
                                        lineTo(x = clampedCornerRadius, y = canvasHeight)

                                        moveTo(0f, canvasHeight)

                                        moveTo(0f, y = canvasHeight - clampedCornerRadius)

                                        // The left edge runs bottom to top, and the path is never
                                        // closed, so every segment ends at its own butt cap.
                                        lineTo(0f, y = clampedCornerRadius)
                                    }

                                    // The offscreen layer confines the `Clear` blend to pixels
                                    // drawn in it, so the overlay and content underneath are not
                                    // erased. The `finally` keeps save and restore balanced even
                                    // if drawing throws.
                                    drawIntoCanvas { canvas ->
                                        try {
                                            canvas.saveLayer(
                                                bounds = Rect(
                                                    0f,
                                                    0f,
                                                    canvasWidth,
                                                    canvasHeight
                                                ), paint = Paint()
                                            )

                                            // Insetting by half the stroke keeps the whole stroke
                                            // inside the canvas, spanning 0 to `strokeWidthPx`
                                            // from each edge. The erasing path lies on the edges
                                            // with width 4× stroke, so it covers that band with
                                            // margin. Its butt caps end the erasure exactly at
                                            // `clampedCornerRadius`.
                                            drawRoundRect(
                                                color = strokeColor,
                                                topLeft = Offset(
                                                    strokeWidthPx / 2f,
                                                    strokeWidthPx / 2f
                                                ),
                                                size = androidx.compose.ui.geometry.Size(
                                                    width = canvasWidth - strokeWidthPx,
                                                    height = canvasHeight - strokeWidthPx
                                                ),
                                                cornerRadius = androidx.compose.ui.geometry.CornerRadius(
                                                    x = cornerRadiusPx
                                                ),
                                                style = androidx.compose.ui.graphics.drawscope.Stroke(
                                                    width = strokeWidthPx
                                                )
                                            )

                                            // Erases the straight edge segments so only the corners stay visible
                                            drawPath(
                                                path = firstLinePath,
                                                color = Color.Black,
                                                style = androidx.compose.ui.graphics.drawscope.Stroke(
                                                    width = strokeWidthPx * 4,
                                                    cap = StrokeCap.Butt
                                                ),
                                                blendMode = BlendMode.Clear
                                            )
                                        } finally {
                                            // `restore` composites the layer, now holding only the
                                            // corners, onto the canvas beneath.
                                            canvas.restore()
                                        }
                                    }
                                }

                                is FinderStrokedStyle -> {
                                    // The stroked style erases nothing, so it draws straight to
                                    // the canvas without a layer, using the same half-stroke inset
                                    // and adjusted radius.
                                    drawRoundRect(
                                        color = strokeColor,
                                        topLeft = Offset(
                                            x = strokeWidthPx / 2f,
                                            y = strokeWidthPx / 2f
                                        ),
                                        size = androidx.compose.ui.geometry.Size(
                                            width = canvasWidth - strokeWidthPx,
                                            height = canvasHeight - strokeWidthPx
                                        ),
                                        cornerRadius = androidx.compose.ui.geometry.CornerRadius(
                                            x = cornerRadiusPx
                                        ),
                                        style = androidx.compose.ui.graphics.drawscope.Stroke(
                                            width = strokeWidthPx
                                        )
                                    )
                                }
                            }
                        }
                    }

                Canvas(
                    modifier = Modifier.fillMaxSize(),
                    onDraw = onDraw
                )
            },
            bottomContent = bottomContent,
            topContent = topContent,
            cornerRadius = cornerRadius.dp,
            aspectRatio = this.aspectRatio,
            previewInsets = PaddingValues(
                start = Constants.Ui.padding,
                end = Constants.Ui.padding,
                top = Constants.Ui.padding,
                bottom = bottomPadding ?: Constants.Ui.padding
            ),
            safeAreaInsets = PaddingValues(
                top = topInset,
                bottom = bottomInset
            )
        )
    } else {
        // A hidden finder yields null rather than a configuration with transparent colours.
        null
    }
}
