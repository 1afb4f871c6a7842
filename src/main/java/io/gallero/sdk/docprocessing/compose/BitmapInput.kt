/*
 * Groups one bitmap with optional PDF settings and an optional output file as one kind of
 * PdfRendererInput.
 */
package io.gallero.sdk.docprocessing.compose

import android.graphics.Bitmap
import io.gallero.pdf.model.PdfConfig
import java.io.File

data class BitmapInput(var bitmap: Bitmap, var pdfConfig: PdfConfig?, var outputFile: File?) : PdfRendererInput()
