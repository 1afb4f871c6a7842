/*
 * Empty class named TIFFImageWriterCompressionOptionsKt, declared in the TIFF model package.
 */
package io.gallero.sdk.tiff.model

class TIFFImageWriterCompressionOptionsKt
