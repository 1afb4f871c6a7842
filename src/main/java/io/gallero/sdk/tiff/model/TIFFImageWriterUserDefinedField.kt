/*
 * Empty class whose companion object lets extension functions be called on the class name.
 */
package io.gallero.sdk.tiff.model

class TIFFImageWriterUserDefinedField {
    companion object
}
