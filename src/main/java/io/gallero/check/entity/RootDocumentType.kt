package io.gallero.check.entity

import io.gallero.genericdocument.entity.GenericDocument

/**
 * A check standard the recognizer accepts; a recognized check matches it by [type].
 */
enum class RootDocumentType(val type: GenericDocument.Type)
