/*
 * Declares the string constants of the country feature: a png extension, an archive name and two
 * directory names for flag images, the flag type values detail and overview, and key names for
 * health information title, body class, disclaimer and content.
 */
package de.torrotia.myhealth.travel.country.common

const val FILE_COUNTRY_EXTENSION_IMAGE_PNG : String = "png"
const val FILE_COUNTRY_FLAG_ZIP_NAME : String = "flags.zip"
const val DIRECTORY_COUNTRY_FLAG_DETAIL : String = "country"
const val DIRECTORY_COUNTRY_FLAG_LIST : String = "countries"
const val TYPE_COUNTRY_FLAG_DETAIL : String = "detail"
const val TYPE_COUNTRY_FLAG_OVERVIEW : String = "overview"
const val INTENT_HEALTH_INFORMATION_TITLE: String = "intent_health_information_title"
const val INTENT_HEALTH_INFORMATION_BODY_CLASS: String = "intent_health_information_body_class"
const val INTENT_HEALTH_INFORMATION_DISCLAIMER: String = "intent_health_information_disclaimer"
const val INTENT_HEALTH_INFORMATION_CONTENT: String = "intent_health_information_content"
