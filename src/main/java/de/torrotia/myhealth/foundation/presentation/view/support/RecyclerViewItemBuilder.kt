/*
 * Subclasses turn an optional data list into untyped items, given a context.
 */
package de.torrotia.myhealth.foundation.presentation.view.support

import android.content.Context

abstract class RecyclerViewItemBuilder {

    abstract fun <T> build(context: Context, data: List<T>?): List<Any>
}
