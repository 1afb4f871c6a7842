/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package de.torrotia.myhealth.submission.imaging.common.di;

public final class ImagingDiPlaceholderTwo {}
