/*
 * Describes one country's important travel information, which Jackson reads from JSON and Realm
 * stores under the name CountryImportantInformation, keyed by netdoctorId. It holds an emergency
 * call string and four lists of CountryContentDto.
 */
package de.torrotia.myhealth.travel.country.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Unknown JSON fields are skipped, and because every parameter has a default, Kotlin also
 * generates the no-arg constructor Realm needs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@RealmClass(name = "CountryImportantInformation")
open class CountryImportantInformationDto @JsonCreator constructor(
        @JsonProperty("netdoctorId") @PrimaryKey var netdoctorId: Int = -1,
        @JsonProperty("emergencyCall") var emergencyCall: String? = "",
        @JsonProperty("general") var general: RealmList<CountryContentDto>? = RealmList(),
        @JsonProperty("hints") var hints: RealmList<CountryContentDto>? = RealmList(),
        @JsonProperty("ehic") var ehic: RealmList<CountryContentDto>? = RealmList(),
        @JsonProperty("other") var other: RealmList<CountryContentDto>? = RealmList()
): RealmObject()
