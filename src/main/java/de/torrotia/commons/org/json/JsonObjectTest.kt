/*
 * Wraps org.json's throwing getters so that a missing key, or a value that cannot be converted to
 * the requested type, yields null instead of a JSONException. Each function tries the matching
 * getter and maps only JSONException to null, so any other exception still propagates.
 */
package de.torrotia.commons.org.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.getStringOptional(key: String): String? {
    try {
        return getString(key)
    } catch (jsonException: JSONException) {
        return null
    }
}

fun JSONObject.getIntOptional(key: String): Int? {
    try {
        // getInt also accepts values org.json can coerce to an int, and only failed lookups or
        // conversions become null.
        return getInt(key)
    } catch (jsonException: JSONException) {
        return null
    }
}

fun JSONObject.getLongOptional(key: String): Long? {
    try {
        return getLong(key)
    } catch (jsonException: JSONException) {
        return null
    }
}

fun JSONObject.getBooleanOptional(key: String): Boolean? {
    try {
        return getBoolean(key)
    } catch (jsonException: JSONException) {
        return null
    }
}

fun JSONObject.getJSONArrayOptional(key: String): JSONArray? {
    try {
        return getJSONArray(key)
    } catch (jsonException: JSONException) {
        return null
    }
}
