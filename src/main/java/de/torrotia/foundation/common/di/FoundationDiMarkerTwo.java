/*
 * Empty final class with no fields, methods or constructors declared.
 */
package de.torrotia.foundation.common.di;

public final class FoundationDiMarkerTwo {
}
