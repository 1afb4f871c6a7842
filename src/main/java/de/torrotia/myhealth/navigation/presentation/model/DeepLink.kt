/*
 * Pairs a deep link value with its kind. Each kind carries an Intent getter and setter, so callers
 * can read and write the value without knowing where it is stored.
 */
package de.torrotia.myhealth.navigation.presentation.model

import android.content.Intent
import android.net.Uri
import de.torrotia.myhealth.navigation.common.DeepLinkRoot

data class DeepLink(
    val type: Type,
    val value: String
) {

    enum class Type(internal val getter: Intent.() -> String?, internal val setter: Intent.(String?) -> Intent) {
        INTERNAL(
            { getStringExtra("DEEP_LINK_IDENTIFIER") },
            { value -> putExtra("DEEP_LINK_IDENTIFIER", value) }
        ),
        /**
         * Stored as the Intent's data URI rather than as an extra; a null value clears the data.
         */
        EXTERNAL(
            Intent::getDataString,
            { value -> setData(value?.let { Uri.parse(it) }) }
        ),
        SHORTCUT(
            { getStringExtra("my_health_shortcut") },
            { value -> putExtra("my_health_shortcut", value) }
        )
    }

    fun isPartOf(root: DeepLinkRoot) = root.isRootOf(this)

}
