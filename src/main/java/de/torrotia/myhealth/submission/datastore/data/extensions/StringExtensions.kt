/*
 * Checks that submission identifiers are UUID text; the validating form throws on failure and
 * otherwise returns the same string.
 */
package de.torrotia.myhealth.submission.datastore.data.extensions

import de.torrotia.myhealth.submission.datastore.data.error.InvalidSubmissionIdentifierException

import java.util.UUID

fun String.isValidSubmissionIdentifier(): Boolean {
  // The text must come back unchanged after parsing and reformatting, so uppercase input fails,
  // and a parse error also counts as invalid.
  return runCatching { UUID.fromString(this).toString() == this }.getOrElse { false }
}

fun String.validateSubmissionIdentifier(): String {
  return also {
    if (!this.isValidSubmissionIdentifier()) {
      throw InvalidSubmissionIdentifierException("'${this}' is not a valid submission identifier.")
    }
  }
}
