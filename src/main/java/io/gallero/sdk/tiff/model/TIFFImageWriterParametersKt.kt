/*
 * Empty class named TIFFImageWriterParametersKt, declared in the TIFF model package.
 */
package io.gallero.sdk.tiff.model

class TIFFImageWriterParametersKt
