/*
 * Declares an empty final class with no fields or methods.
 */
package de.torrotia.myhealth.submission.tips.common.di;

public final class TipsDiPlaceholderOne {
}
