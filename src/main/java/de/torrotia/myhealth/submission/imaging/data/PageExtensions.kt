/*
 * Maps a Page's quality to the first QualityAnalyzerResult with a matching galleroDocumentQuality,
 * or to null if none matches.
 */
package de.torrotia.myhealth.submission.imaging.data

import de.torrotia.myhealth.submission.imaging.data.model.QualityAnalyzerResult

import io.gallero.sdk.docprocessing.Page

val Page.qualityAnalyzerResult: QualityAnalyzerResult?
    get() = QualityAnalyzerResult.values().firstOrNull { it.galleroDocumentQuality == this.getQuality() }
