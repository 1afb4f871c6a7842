package io.gallero.sdk.ui_v2.document.components.camera

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Extension which provides animation functionality to the polygon layout
 */
interface PolygonOverlayExtension {

    /**
     * Initializes the extension within the composition
     */
    @Composable
    fun Init() {}

    /**
     * Resets content of the animations
     */
    fun resetPoints(points: FloatArray) {}

    /**
     * This method will receive the default draw calls on the path.
     * By default, it redirects to [drawOutline]
     */
    fun drawBase(scope: DrawScope, path: Path, width: Int, height: Int) {
        // Both draw defaults are empty, so an implementation draws nothing unless it overrides
        // drawOutline or drawHighlight.
        scope.drawOutline(path, width, height)
    }

    /**
     * Draws the highlight with the provided Path. Does nothing by default.
     */
    fun DrawScope.drawHighlight(path: Path, width: Int, height: Int) {}

    /**
     * Draws the outline with the provided Path. Does nothing by default.
     */
    fun DrawScope.drawOutline(path: Path, width: Int, height: Int) {}

    /**
     * Method for finishing touches on the path. By default, it just redirects to [drawHighlight]
     */
    fun drawFinalPass(scope: DrawScope, path: Path, width: Int, height: Int) {
        // Only drawHighlight is routed here, so overriding drawHighlight alone is enough for this
        // pass.
        scope.drawHighlight(path, width, height)
    }
}
