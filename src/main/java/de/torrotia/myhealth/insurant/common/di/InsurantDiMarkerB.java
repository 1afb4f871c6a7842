/*
 * Declares an empty final class, likewise with no members at all.
 */
package de.torrotia.myhealth.insurant.common.di;

public final class InsurantDiMarkerB {
}
