/*
 * Exception whose message records a substring's start index, end index and source string.
 */
package de.torrotia.foundation.domain.error

class CustomSubstringThrowable(
    startIndex: Int, endIndex: Int,
    value: String
) : Exception(
    "Information: startIndex '${startIndex}', endIndex '${endIndex}', " +
            "stringValue '$value'."
)
