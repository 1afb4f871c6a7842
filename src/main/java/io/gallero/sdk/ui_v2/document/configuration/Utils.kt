/*
 * Uses reflection on the two localization classes to build a map from each declared String field's
 * name to its value on this instance, with the same logic repeated once per class.
 */
package io.gallero.sdk.ui_v2.document.configuration

internal fun CroppingTextLocalization.mappedStrings(): Map<String, String> {
    val result = mutableMapOf<String, String>()
    CroppingTextLocalization::class.java.declaredFields.forEach { field ->
        field.isAccessible = true
        if (field.type == String::class.java) {
            result[field.name] = field.get(this) as String
        }
        // Clears the access flag that was set above before the field was read.
        field.isAccessible = false
    }
    return result
}

internal fun DocumentScannerTextLocalization.mappedStrings(): Map<String, String> {
    val result = mutableMapOf<String, String>()
    DocumentScannerTextLocalization::class.java.declaredFields.forEach { field ->
        field.isAccessible = true
        if (field.type == String::class.java) {
            result[field.name] = field.get(this) as String
        }
        field.isAccessible = false
    }
    return result
}
