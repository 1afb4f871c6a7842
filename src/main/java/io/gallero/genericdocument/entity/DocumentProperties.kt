package io.gallero.genericdocument.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Display properties of a document.
 */
@Parcelize
data class DocumentProperties(
        /**
         * Default display text for this document.
         */
        val defaultDisplayText: String
) : Parcelable
