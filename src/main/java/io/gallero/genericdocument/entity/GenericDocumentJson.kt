/*
 * Rebuilds a GenericDocument tree from nested maps: fromJson reads the type and numbers, turns
 * each field map into a Field through fieldFromJson, and calls itself on each child, so recursion
 * goes as deep as the input nests. Required keys are read with getValue, which throws
 * NoSuchElementException when a key is absent, and a value of the wrong kind fails its cast with
 * ClassCastException.
 */
package io.gallero.genericdocument.entity

import android.graphics.PointF
import org.json.JSONObject

/**
 * Reads a [GenericDocument] back from the map form of the JSON that [GenericDocument.toJson] writes
 * (JSON null arrives as JSONObject.NULL, "NONE" as a missing commonType). Crops and field images
 * are not part of the JSON and stay null.
 */
object GenericDocumentJson {

    @Suppress("UNCHECKED_CAST")
    fun fromJson(source: Map<String, Any?>): GenericDocument {
        val type = source.getValue("type") as Map<String, Any?>
        // Numbers are cast to Number before they are converted, so an Int, Long or Double from the
        // parser all work; for example, confidence 1 becomes 1.0f.
        return GenericDocument(
            type = GenericDocument.Type(
                name = type.getValue("name") as String,
                fullName = type.getValue("fullName") as String,
                normalizedName = type.getValue("normalizedName") as String,
                listIndex = (type["listIndex"]?.takeIf { it != JSONObject.NULL } as Number?)?.toInt()
            ),
            fields = (source.getValue("fields") as List<Any?>).map { fieldFromJson(it as Map<String, Any?>) },
            children = (source.getValue("children") as List<Any?>).map { fromJson(it as Map<String, Any?>) },
            confidence = (source.getValue("confidence") as Number).toFloat(),
            confidenceWeight = (source.getValue("confidenceWeight") as Number).toFloat()
        )
    }

    /**
     * A missing or JSON-null value or validationStatus gives null. A status is matched against the
     * upper-cased enum names, so "VALID" gives Valid and an unknown name throws
     * NoSuchElementException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun fieldFromJson(source: Map<String, Any?>): Field {
        val type = source.getValue("type") as Map<String, Any?>
        // JSON null and "NONE" both give no common type; any other string must be an exact
        // CommonFieldType name, or valueOf throws IllegalArgumentException.
        val commonType = type["commonType"]?.takeIf { it != JSONObject.NULL && it != "NONE" } as String?
        val value = source["value"]?.takeIf { it != JSONObject.NULL } as Map<String, Any?>?
        val status = source["validationStatus"]?.takeIf { it != JSONObject.NULL } as String?
        return Field(
            type = Field.Type(
                name = type.getValue("name") as String,
                fullName = type.getValue("fullName") as String,
                normalizedName = type.getValue("normalizedName") as String,
                commonType = commonType?.let { CommonFieldType.valueOf(it) },
                listIndex = (type["listIndex"]?.takeIf { it != JSONObject.NULL } as Number?)?.toInt()
            ),
            value = value?.let { OcrResult(it.getValue("text") as String, (it.getValue("confidence") as Number).toFloat()) },
            image = null,
            polygonInRoot = (source.getValue("polygonInRoot") as List<Any?>).map {
                val point = it as Map<String, Any?>
                // A point {x: 10, y: 2.5} becomes PointF(10f, 2.5f).
                PointF((point.getValue("x") as Number).toFloat(), (point.getValue("y") as Number).toFloat())
            },
            validationStatus = status?.let { name -> ValidationStatus.values().first { it.name.uppercase() == name } }
        )
    }
}
