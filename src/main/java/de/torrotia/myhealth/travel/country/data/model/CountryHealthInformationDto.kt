/*
 * Holds a country's health advice, read from JSON and stored in the Realm table
 * CountryHealthInformation under the key netdoctorId. It is built from CountryContentDto entries,
 * whose keys come from their title and content.
 */
package de.torrotia.myhealth.travel.country.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "CountryHealthInformation")
@JsonIgnoreProperties(ignoreUnknown = true)
open class CountryHealthInformationDto @JsonCreator constructor(
    @JsonProperty("netdoctorId") @PrimaryKey var netdoctorId: Int = -1,
    @JsonProperty("text") var text: CountryContentDto? = CountryContentDto(),
    @JsonProperty("netDoctorInformation") var netDoctorInformation: RealmList<CountryContentDto> = RealmList()
) : RealmObject()
