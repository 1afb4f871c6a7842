/*
 * Describes a render request built from content URIs, with a flag saying whether those inputs are
 * encrypted, plus optional PDF settings and an optional output file.
 */
package io.gallero.sdk.docprocessing.compose

import android.net.Uri
import io.gallero.pdf.model.PdfConfig
import java.io.File

data class UrisInput(var uris: List<Uri>,var  inputEncrypted: Boolean, var pdfConfig: PdfConfig?, var outputFile: File?) : PdfRendererInput()
