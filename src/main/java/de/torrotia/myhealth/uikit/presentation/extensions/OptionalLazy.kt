/*
 * Runs the initializer on the first read unless a value was assigned first, then returns the
 * stored value.
 */
package de.torrotia.myhealth.uikit.presentation.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class OptionalLazy<T, A>(private val initializer: (T, KProperty<*>) -> A) : ReadWriteProperty<T, A> {
    private object EMPTY

    /**
     * EMPTY marks "not yet set", so a null result is also cached.
     */
    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): A {
        if (value == EMPTY) value = initializer(thisRef, property)
        @Suppress("UNCHECKED_CAST")
        return value as A
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: A) {
        this.value = value
    }
}
