/*
 * Declares an empty final class that has no members at all.
 */
package de.torrotia.mobile.common.di;

public final class DiMarkerOscar {}
