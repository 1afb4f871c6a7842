/*
 * An empty final class with no members; it cannot be subclassed.
 */
package de.torrotia.mobile.common.di;

public final class DiMarkerAlphaZero {}
