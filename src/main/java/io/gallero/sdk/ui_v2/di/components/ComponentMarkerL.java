/*
 * Empty final class with no members; it holds no state.
 */
package io.gallero.sdk.ui_v2.di.components;

public final class ComponentMarkerL {
}
