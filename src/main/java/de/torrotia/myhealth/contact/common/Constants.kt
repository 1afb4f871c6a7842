/*
 * Defines the query parameter keys for tracking contact and name external links.
 */
package de.torrotia.myhealth.contact.common

const val QUERY_PARAM_TRACKING_EXTERNAL_LINKS_CONTACT = "ID"
const val QUERY_PARAM_TRACKING_EXTERNAL_LINKS_NAME = "ID"
