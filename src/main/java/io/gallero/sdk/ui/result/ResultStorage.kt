package io.gallero.sdk.ui.result

/**
 * Storage of results of a given type.
 */
public interface ResultStorage<T> {
    /**
     * Exposes the runtime class of T, which generics erase at runtime.
     */
    public val resultClass: Class<T>
}
