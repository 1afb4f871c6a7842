/*
 * An empty final class; it holds no state and defines no behaviour.
 */
package de.torrotia.mobile.common.di;

public final class DiMarkerZulu {}
