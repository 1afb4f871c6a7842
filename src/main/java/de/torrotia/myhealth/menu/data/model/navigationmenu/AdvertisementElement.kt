/*
 * Jackson model of one entry in an advertisement tile. It holds the texts, a button action, offer
 * and use-case ids, and a background color string that is turned into an Android color int once,
 * when the object is built.
 */
package de.torrotia.myhealth.menu.data.model.navigationmenu

import android.graphics.Color
import androidx.annotation.ColorInt
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.tracking.presentation.trackError

@JsonIgnoreProperties(ignoreUnknown = true)
class AdvertisementElement(
    @JsonProperty("identifier")
    val identifier: String,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("description")
    val description: String? = null,
    @JsonProperty("buttonTitle")
    val buttonTitle: String? = null,
    @JsonProperty("buttonAction")
    val buttonAction: Action? = null,

    @JsonProperty("backgroundColor")
    val backgroundColorHex: String? = null,
    @JsonProperty("backgroundImageRef")
    val backgroundImageRef: String? = null,

    @JsonProperty("offerId")
    val offerId: String? = null,

    @JsonProperty("usecaseId")
    val useCaseId: String? = null
) {
    /** Parsed background color; null if the hex value is missing or cannot be parsed. */
    @ColorInt
    @JsonIgnore
    val backgroundColor: Int? = backgroundColorHex?.let {
        runCatching {
            // Removes one leading '#' if there is one and then adds one back, so "FF8800" and
            // "#FF8800" both reach parseColor as "#FF8800".
            Color.parseColor("#${it.removePrefix("#")}")
        }.onFailure {
            // A parse failure is reported and becomes null instead of being thrown, so a bad color
            // does not stop the element from deserializing.
            trackError(it)
        }.getOrNull()
    }
}
