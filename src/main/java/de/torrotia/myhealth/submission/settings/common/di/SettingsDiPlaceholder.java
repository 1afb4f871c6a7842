/*
 * Declares an empty final class with no fields or methods.
 */
package de.torrotia.myhealth.submission.settings.common.di;

public final class SettingsDiPlaceholder {
}
