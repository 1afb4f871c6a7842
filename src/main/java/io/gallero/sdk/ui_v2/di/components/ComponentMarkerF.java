/*
 * Empty final class with no members; only its type is used.
 */
package io.gallero.sdk.ui_v2.di.components;

public final class ComponentMarkerF {
}
