/*
 * Maps a titled block of text from JSON onto the Realm table CountryContent, keyed by its text
 * rather than by any incoming id.
 */
package de.torrotia.myhealth.travel.country.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "CountryContent")
@JsonIgnoreProperties(ignoreUnknown = true)
open class CountryContentDto @JsonCreator constructor(
    @JsonProperty("id") @PrimaryKey var id: Int = -1,
    @JsonProperty("title") var title: String = "",
    @JsonProperty("content") var content: String = ""
) : RealmObject() {

    /**
     * Runs after the JSON values are assigned, so a JSON id is overwritten. For example, title "A"
     * and content "B" give "AB".hashCode() = 2081, and pairs that concatenate to the same string
     * get the same key.
     */
    init {
        // The primary key is always derived from title and content.
        id = "$title$content".hashCode()
    }
}
