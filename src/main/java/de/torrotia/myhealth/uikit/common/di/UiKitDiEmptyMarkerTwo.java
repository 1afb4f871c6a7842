package de.torrotia.myhealth.uikit.common.di;

/**
 * Empty marker class.
 */
public final class UiKitDiEmptyMarkerTwo {
}
