/*
 * Holds the SVG reference for one theme variant of an icon. It is read from JSON with unknown
 * fields ignored and can be passed as a Parcelable.
 */
package de.torrotia.myhealth.uikit.data.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class ThemedIcon @JsonCreator constructor(
    @JsonProperty("svgRef")
    val svgRef: String,
) : Parcelable
