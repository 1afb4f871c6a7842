/*
 * Declares an internal interface with no members, so it serves only as a type.
 */
package io.gallero.sdk.ocr.process

internal interface OcrPerformer
