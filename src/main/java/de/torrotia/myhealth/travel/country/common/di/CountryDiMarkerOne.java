/*
 * An empty final class with no fields, methods or behavior of its own.
 */
package de.torrotia.myhealth.travel.country.common.di;

public final class CountryDiMarkerOne {

}
