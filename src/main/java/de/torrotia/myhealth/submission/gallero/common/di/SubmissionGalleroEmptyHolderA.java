/*
 * Declares an empty final class with no fields or methods.
 */
package de.torrotia.myhealth.submission.gallero.common.di;

public final class SubmissionGalleroEmptyHolderA {
}
