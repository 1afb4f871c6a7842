/*
 * Nullable getters over org.json's throwing accessors. Each one calls the typed getter and turns
 * any JSONException into null, whether the key is missing or its value cannot be converted.
 */
package de.torrotia.ciamkit.core.extensions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * org.json's getBoolean also accepts the strings "true" and "false", so only other values or a
 * missing key give null.
 */
fun JSONObject.getBooleanOptional(key: String): Boolean? {
    try {
        return getBoolean(key)
    } catch (ex: JSONException) {
        return null
    }
}

fun JSONObject.getIntOptional(key: String): Int? {
    try {
        return getInt(key)
    } catch (ex: JSONException) {
        return null
    }
}

fun JSONObject.getJSONArrayOptional(key: String): JSONArray? {
    try {
        return getJSONArray(key)
    } catch (ex: JSONException) {
        return null
    }
}

fun JSONObject.getLongOptional(key: String): Long? {
    try {
        return getLong(key)
    } catch (ex: JSONException) {
        return null
    }
}

/**
 * getString also returns non-string values as text, so the number 5 yields "5" rather than null.
 */
fun JSONObject.getStringOptional(key: String): String? {
    try {
        return getString(key)
    } catch (ex: JSONException) {
        return null
    }
}
