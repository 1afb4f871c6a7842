/*
 * A boolean gate, with a Unit default so Unit predicates need no argument.
 */
package io.gallero.sdk.camera.autosnapping

interface IAutoSnappingPredicate<T : Any> {

    @Suppress("UNCHECKED_CAST")
    fun checkState(param: T = Unit as T): Boolean
}
