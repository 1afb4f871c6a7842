/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package de.torrotia.mobile.common.di;

public final class DiMarkerCharlieTwo {}
