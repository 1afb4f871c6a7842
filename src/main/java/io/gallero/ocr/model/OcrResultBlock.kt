/*
 * Describes one recognized block: its text, a float and an integer bounding box, a confidence
 * value and a type mapped from an integer id.
 */
package io.gallero.ocr.model

import android.graphics.Rect
import android.graphics.RectF

data class OcrResultBlock(
        @JvmField val text: String,
        @JvmField val boundingBox: RectF,
        @JvmField val boundingBoxWithImageSize: Rect,
        @JvmField val confidenceValue: Float,
        @JvmField val blockType: OcrResultBlockType
) {
    enum class OcrResultBlockType(val id: Int) {
        PARAGRAPH(0),
        LINE(1),
        WORD(2);

        companion object {
            /**
             * Lets Java call fromId as a static method; it only delegates to findById.
             */
            @JvmStatic
            fun fromId(id: Int): OcrResultBlockType {
                return findById(id)
            }

            // Falls back to PARAGRAPH when no type has the given id
            fun findById(id: Int): OcrResultBlockType {
                // Scans the three values in order. For example, id 1 matches LINE on the second
                // pass.
                for (blockType in values()) {
                    if (blockType.id == id) {
                        return blockType
                    }
                }
                return PARAGRAPH
            }
        }
    }
}
