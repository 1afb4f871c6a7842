/*
 * Describes a render request built from stored pages, with optional PDF settings and an optional
 * output file; every field is mutable.
 */
package io.gallero.sdk.docprocessing.compose

import io.gallero.pdf.model.PdfConfig
import io.gallero.sdk.persistence.page.legacy.Page
import java.io.File

data class PagesInput(var pages: List<Page>,var  pdfConfig: PdfConfig?, var outputFile: File?) : PdfRendererInput()
