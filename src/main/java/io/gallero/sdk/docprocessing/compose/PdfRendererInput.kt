/*
 * Sealed base for renderer inputs, which limits subclasses to this module and package;
 * BitmapInput, PagesInput and UrisInput extend it.
 */
package io.gallero.sdk.docprocessing.compose

sealed class PdfRendererInput()
