/*
 * Declares an empty final class that carries no state or behavior.
 */
package de.torrotia.commons.billmanagement.common.di;

public final class BillManagementDiMarkerOne {
}
