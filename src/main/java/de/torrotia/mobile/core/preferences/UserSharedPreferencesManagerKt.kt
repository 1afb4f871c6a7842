/*
 * Public preference key for the travel preparation notification flag.
 */
package de.torrotia.mobile.core.preferences

const val KEY_PREFERENCES_TRAVEL_PREPARATION_SHOW_NOTIFICATION = "show_travel_preparation_hint"
