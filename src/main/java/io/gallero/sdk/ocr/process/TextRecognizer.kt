package io.gallero.sdk.ocr.process

/**
 * Declares an internal class with no members or constructor parameters.
 */
internal class TextRecognizer
