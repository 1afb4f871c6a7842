/*
 * Pairs a possibly null preview bitmap with an orientation value kept private to the class.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import android.graphics.Bitmap

public class PreviewBitmap(
    public val bitmap: Bitmap?,
    private val orientation: Int
)
