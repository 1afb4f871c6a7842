/*
 * An empty final class with no members; it cannot be extended.
 */
package de.torrotia.mobile.common.di;

public final class DiMarkerHotel {}
