/*
 * Converts the document model into org.json objects, field names kept as the JSON keys.
 * GenericDocument.toJson calls Field.toJson for each field, which nests its type, value, polygon
 * points and validation status, and then calls itself for each child document, so a whole document
 * tree becomes one JSONObject. Missing optional values are mostly written as JSONObject.NULL, so
 * their keys still appear in the output.
 */
package io.gallero.genericdocument.entity

import android.graphics.PointF
import org.json.JSONArray
import org.json.JSONObject

internal fun CommonFieldType.toJson(): String = name

/**
 * Unlike CommonFieldType, which keeps its name as declared, the validation status is written
 * upper-cased.
 */
internal fun ValidationStatus.toJson(): String = name.uppercase()

internal fun PointF.toJson(): JSONObject = JSONObject().apply {
    put("x", x)
    put("y", y)
}

internal fun Field.Type.toJson(): JSONObject = JSONObject().apply {
    put("name", name)
    put("fullName", fullName)
    put("normalizedName", normalizedName)
    // A missing commonType becomes the string "NONE", not JSON null, whereas a missing listIndex
    // below becomes JSONObject.NULL.
    put("commonType", commonType?.toJson() ?: "NONE")
    put("listIndex", listIndex ?: JSONObject.NULL)
}

internal fun Field.toJson(): JSONObject = JSONObject().apply {
    put("type", type.toJson())
    // JSONObject.NULL is used because putting a Kotlin null removes the key instead of recording
    // it.
    put("value", value?.toJson() ?: JSONObject.NULL)
    put("polygonInRoot", JSONArray().apply {
        for (point in polygonInRoot) {
            put(point.toJson())
        }
    })
    put("validationStatus", validationStatus?.toJson() ?: JSONObject.NULL)
}

internal fun GenericDocument.Type.toJson(): JSONObject = JSONObject().apply {
    put("name", name)
    put("fullName", fullName)
    put("normalizedName", normalizedName)
    put("listIndex", listIndex ?: JSONObject.NULL)
}

internal fun GenericDocument.toJson(): JSONObject = JSONObject().apply {
    put("type", type.toJson())
    put("fields", JSONArray().apply {
        for (field in fields) {
            put(field.toJson())
        }
    })
    put("children", JSONArray().apply {
        for (child in children) {
            // Recursion: each child is serialized with its own fields and children, so the nesting
            // depth matches the document tree.
            put(child.toJson())
        }
    })
    put("confidence", confidence)
    put("confidenceWeight", confidenceWeight)
}

internal fun OcrResult.toJson(): JSONObject = JSONObject().apply {
    put("text", text)
    put("confidence", confidence)
}
