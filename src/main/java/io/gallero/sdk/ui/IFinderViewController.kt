/*
 * A single-method contract for setting finder safe-area insets, where every side defaults to null.
 */
package io.gallero.sdk.ui

public interface IFinderViewController {

    public fun setSafeAreaInset(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
    )
}
