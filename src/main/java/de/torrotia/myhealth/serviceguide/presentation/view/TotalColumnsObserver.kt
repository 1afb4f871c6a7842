package de.torrotia.myhealth.serviceguide.presentation.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * change of the column count triggers an update of the layout manager.
 */
internal class TotalColumnsObserver(initialValue : Int, private val view : ServiceTypeRecyclerView) : ObservableProperty<Int>(initialValue) {

    /**
     * Assigning the current count again does nothing, so the layout manager and decoration are
     * rebuilt only on a real change.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (oldValue != newValue) {
            view.attachLayoutManager()
        }
    }
}
