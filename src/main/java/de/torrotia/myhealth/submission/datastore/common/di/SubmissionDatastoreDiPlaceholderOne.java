/*
 * Declares an empty final class with no fields or methods.
 */
package de.torrotia.myhealth.submission.datastore.common.di;

public final class SubmissionDatastoreDiPlaceholderOne {
}
