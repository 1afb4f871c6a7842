/*
 * Defines an empty final class that carries no state and no methods.
 */
package de.torrotia.ciamkit.core.di.components;

public final class ComponentStub {
}
