/*
 * Empty class named TIFFImageWriterUserDefinedFieldKt, declared in the TIFF model package.
 */
package io.gallero.sdk.tiff.model

class TIFFImageWriterUserDefinedFieldKt
