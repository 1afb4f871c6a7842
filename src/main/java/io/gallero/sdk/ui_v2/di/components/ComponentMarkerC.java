/*
 * Empty final class declaring no fields, methods or explicit constructors.
 */
package io.gallero.sdk.ui_v2.di.components;

public final class ComponentMarkerC {
}
