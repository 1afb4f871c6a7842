/*
 * Maps each line's normalized endpoints to left + value × width and top + value × height; for
 * example x 0.5 with left 10 and width 200 gives 110.
 */
package io.gallero.sdk.ui

import io.gallero.sdk.core.contourdetector.Line2D
import io.gallero.sdk.util.view.PolygonViewHelper

internal class EditPolygonViewHelper : PolygonViewHelper() {

    fun denormalizeLines(lines: List<Line2D>): List<Line2D> {
        val newLines = mutableListOf<Line2D>()
        for (line in lines) {
            // The passed Line2D objects are changed in place, and the returned list holds those
            // same objects.
            line.start.x = left + line.start.x * width
            line.start.y = top + line.start.y * height
            line.end.x = left + line.end.x * width
            line.end.y = top + line.end.y * height
            newLines.add(line)
        }
        return newLines
    }

}
