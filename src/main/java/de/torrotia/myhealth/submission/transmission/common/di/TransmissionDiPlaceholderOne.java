/*
 * Declares an empty final class with no fields or methods.
 */
package de.torrotia.myhealth.submission.transmission.common.di;

public final class TransmissionDiPlaceholderOne {
}
