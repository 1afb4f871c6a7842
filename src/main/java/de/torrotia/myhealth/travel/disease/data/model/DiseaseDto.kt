/*
 * Realm row and Jackson target for one disease, keyed by netdoctorId, with unknown JSON fields
 * ignored. Every constructor parameter has a default, so Kotlin also emits the no-argument
 * constructor Realm needs.
 */
package de.torrotia.myhealth.travel.disease.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.torrotia.foundation.utils.TermSearchItem

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "Disease")
@JsonIgnoreProperties(ignoreUnknown = true)
open class DiseaseDto @JsonCreator constructor(
        @PrimaryKey @JsonProperty("netdoctorId") var netdoctorId: Int = -1,
        @JsonProperty("name") var name: String? = null,
        @JsonProperty("diseaseInformation") var diseaseInformation: DiseaseInformationDto? = DiseaseInformationDto()
): RealmObject(), TermSearchItem {

        /**
         * Falls back to an empty string, so a nameless disease still yields a non-null search
         * term.
         */
        override val searchableTerm: String
            get() {
                return this.name ?: ""
        }
}
