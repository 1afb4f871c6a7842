/*
 * Declares an empty final class with no fields or methods.
 */
package de.torrotia.myhealth.customersupport.common.di;

public final class CustomerSupportDiMarker {}
