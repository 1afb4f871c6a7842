/*
 * Declares an empty final class, FaqDiPlaceholderA, with no fields or methods.
 */
package de.torrotia.myhealth.submission.faq.common.di;

public final class FaqDiPlaceholderA {
}
