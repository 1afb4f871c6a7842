/*
 * Converts org.json trees into plain Kotlin maps and lists. The two functions call each other, so
 * nested objects and arrays are converted at every depth. Map key order is not kept.
 */
package io.gallero.sdk.common

import org.json.JSONArray
import org.json.JSONObject

//region JSON Extensions
internal fun JSONObject.toMap(): MutableMap<String, Any?> = hashMapOf<String, Any?>().also { map ->
    keys().forEach { key ->
        map[key] = get(key).let { value ->
            when (value) {
                is JSONArray -> value.toList()
                is JSONObject -> value.toMap()
                else -> value
            }
        }
    }
}

/**
 * Keeps elements in index order. JSON nulls stay as JSONObject.NULL, not Kotlin null.
 */
internal fun JSONArray.toList(): List<Any?> = mutableListOf<Any?>().also { list ->
    (0 until length()).forEach { index ->
        list.add(get(index).let { value ->
            when (value) {
                is JSONArray -> value.toList()
                is JSONObject -> value.toMap()
                else -> value
            }
        })
    }
}
//endregion
