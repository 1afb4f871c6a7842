/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package de.torrotia.myhealth.contract.common.di;

public final class ContractDiPlaceholder {
}
