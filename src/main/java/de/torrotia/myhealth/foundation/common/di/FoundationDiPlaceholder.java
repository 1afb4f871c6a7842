/*
 * An empty final class that declares no fields, constructors or methods.
 */
package de.torrotia.myhealth.foundation.common.di;

public final class FoundationDiPlaceholder{
}
