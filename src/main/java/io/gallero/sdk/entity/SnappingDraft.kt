/*
 * Parcelable holder of a private mutable page list, an optional document name and a combined flag
 * that defaults to true.
 */
package io.gallero.sdk.entity

import android.os.Parcelable

import io.gallero.sdk.persistence.page.legacy.Page

import kotlinx.parcelize.Parcelize

@Parcelize
class SnappingDraft(
        private val pages: MutableList<Page> = mutableListOf(),
        @JvmField var documentName: String? = null,
        @JvmField var isCombined: Boolean = true,
) : Parcelable {

    /**
     * Nested IndexOutOfBoundsException subtype that carries no message.
     */
    class NoPageByIndexException : IndexOutOfBoundsException()
}
