/*
 * States of a legacy submission, stored as name text; new ones start as DRAFT.
 */
package de.torrotia.myhealth.submission.datastore.data.legacy.model

enum class LegacySubmissionStatus {
  DRAFT,
  OPEN,
  SENT,
  ERROR,
  IN_PROGRESS
}
