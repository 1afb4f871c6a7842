/*
 * Pairs a recognition status with the recognized check, which may be null.
 */
package io.gallero.check.model

import io.gallero.genericdocument.entity.GenericDocument

class Result(@JvmField val status: CheckRecognizerStatus, @JvmField val check: GenericDocument?)
