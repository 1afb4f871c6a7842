/*
 * Declares an empty final class with no members or behavior.
 */
package de.torrotia.myhealth.consent.common.di;

public final class ConsentDiMarker {}
