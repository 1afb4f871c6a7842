/*
 * Declares a second empty final class, with no fields or methods.
 */
package de.torrotia.commons.billmanagement.common.di;

public final class BillManagementDiMarkerTwo {
}
