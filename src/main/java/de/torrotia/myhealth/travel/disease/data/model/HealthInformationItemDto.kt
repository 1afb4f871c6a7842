/*
 * Realm row and Jackson target for one titled block of disease content.
 */
package de.torrotia.myhealth.travel.disease.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "NetDoctorInformation")
@JsonIgnoreProperties(ignoreUnknown = true)
open class HealthInformationItemDto @JsonCreator constructor(
        @PrimaryKey @JsonProperty("id") var id: Int = -1,
        @JsonProperty("title") var title: String? = null,
        @JsonProperty("content") var content: String? = null
) : RealmObject() {

        init {
                // Replaces any supplied id with the hash of title plus content, so identical
                // blocks share a key. A missing part joins as "null": title "T" alone hashes
                // "Tnull".
                id = (title + content).hashCode()
        }
}
