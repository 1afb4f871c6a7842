/*
 * An empty final class that declares no fields, methods or constructors.
 */
package de.torrotia.mobile.common.di;

public final class DiMarkerAlpha {}
