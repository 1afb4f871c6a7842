/*
 * Pairs an abstract string with a content string, both non-null.
 */
package de.torrotia.myhealth.consent.data.model

class ConsentContentDto(val abstract: String, val content: String)
