/*
 * Empty final class with no fields or methods, and final so nothing can extend it.
 */
package io.gallero.sdk.di;

public final class UnusedMarkerTwo {

}
