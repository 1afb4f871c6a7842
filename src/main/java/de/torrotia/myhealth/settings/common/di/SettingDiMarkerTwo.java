package de.torrotia.myhealth.settings.common.di;

/**
 * Empty final class with no members or behavior; it can serve only as a named type.
 */
public final class SettingDiMarkerTwo {}
