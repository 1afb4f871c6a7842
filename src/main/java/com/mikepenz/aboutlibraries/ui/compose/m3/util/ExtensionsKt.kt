/*
 * Turns library metadata into display strings.
 */
package com.mikepenz.aboutlibraries.ui.compose.m3.util

import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License

/**
 * Returns developer names joined by ", ". With no developers it returns the organization name, and
 * otherwise an empty string.
 */
public fun Library.authorsString(): String {
    val developers = developers.takeIf { it.isNotEmpty() }
    return if (developers != null) {
        developers.map { it.name }.joinToString(", ")
    } else {
        organization?.name ?: ""
    }
}

/**
 * Newlines become <br /> tags; returns null without license content.
 */
public fun License.htmlLicenseText(): String? {
    return licenseContent?.replace("\n", "<br />")
}
