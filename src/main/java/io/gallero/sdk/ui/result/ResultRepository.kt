package io.gallero.sdk.ui.result

/**
 * Common interface for result/data repositories.
 */
public interface ResultRepository<T>
