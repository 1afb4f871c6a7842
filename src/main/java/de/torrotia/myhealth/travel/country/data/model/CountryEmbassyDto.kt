/*
 * Holds one embassy's contact details, read from JSON and stored in the Realm table CountryEmbassy
 * under the primary key netdoctorId. Every field has a default, which also gives Kotlin a
 * no-argument constructor for Realm to use. Unknown JSON keys are dropped rather than failing the
 * parse.
 */
package de.torrotia.myhealth.travel.country.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "CountryEmbassy")
@JsonIgnoreProperties(ignoreUnknown = true)
open class CountryEmbassyDto @JsonCreator constructor(
    @JsonProperty("netdoctorId") @PrimaryKey var netdoctorId: Int = -1,
    @JsonProperty("designation") var designation: String? = "",
    @JsonProperty("postalAddress") var postalAddress: String? = "",
    @JsonProperty("city") var city: String? = "",
    @JsonProperty("phoneNumber") var phoneNumber: String? = "",
    @JsonProperty("faxNumber") var faxNumber: String? = "",
    @JsonProperty("email") var email: String? = "",
    @JsonProperty("homepage") var homepage: String? = "",
    @JsonProperty("businessHours") var businessHours: String? = "",
    @JsonProperty("postalCode") var postalCode: String? = ""
) : RealmObject()
