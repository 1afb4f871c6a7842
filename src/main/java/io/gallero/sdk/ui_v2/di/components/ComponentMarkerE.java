/*
 * Empty final class that declares no fields, methods or constructors.
 */
package io.gallero.sdk.ui_v2.di.components;

public final class ComponentMarkerE {
}
