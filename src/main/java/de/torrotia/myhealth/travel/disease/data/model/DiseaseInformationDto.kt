/*
 * Realm row and Jackson target for a disease's texts: name, introduction, disclaimer and the
 * nested health information.
 */
package de.torrotia.myhealth.travel.disease.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "DiseaseInformation")
@JsonIgnoreProperties(ignoreUnknown = true)
open class DiseaseInformationDto @JsonCreator constructor(
        @PrimaryKey @JsonProperty("id") var id: Int = -1,
        @JsonProperty("name") var name: String? = null,
        @JsonProperty("introduction") var introduction: String? = null,
        @JsonProperty("healthInformation") var healthInformation: HealthInformationDto? = HealthInformationDto(),
        @JsonProperty("disclaimer") var disclaimer: String? = null
): RealmObject() {

        init {
                // Runs after the constructor, so any id passed in, JSON included, is replaced. A
                // null part joins as "null": name "A" with no introduction hashes "Anull", and
                // equal content gives equal keys.
                id = (name + introduction).hashCode()
        }
}
