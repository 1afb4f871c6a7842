/*
 * Pairs a page name with a path; equality and hash use both fields, combining hashes with a 31
 * multiplier, while toString shows only the name.
 */
package io.gallero.sdk.ui_v2.document.screen.reorder

class ReorderPagePreview(
    private var name: String,
    private var path: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReorderPagePreview) return false

        if (name != other.name) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return name
    }
}
