/*
 * Gathers a country's travel data for Jackson to read from JSON and Realm to store as
 * CountryInformation. It holds an id, flag and disclaimer strings, and four nested Realm objects:
 * important information, health information, ministry of foreign affairs and embassy.
 */
package de.torrotia.myhealth.travel.country.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The defaults build new nested objects. The important-information and ministry objects start with
 * netdoctorId -1, the same as this class, so instances left unfilled share one key value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@RealmClass(name = "CountryInformation")
open class CountryInformationDto @JsonCreator constructor(
        @JsonProperty("netdoctorId") @PrimaryKey var netdoctorId: Int = -1,
        @JsonProperty("flag") var flag: String? = "",
        @JsonProperty("importantInformation") var importantInformation: CountryImportantInformationDto? = CountryImportantInformationDto(),
        @JsonProperty("healthInformation") var healthInformation: CountryHealthInformationDto? = CountryHealthInformationDto(),
        @JsonProperty("ministryOfForeignAffairs") var ministryOfForeignAffairs: CountryMinistryForeignAffairsDto? = CountryMinistryForeignAffairsDto(),
        @JsonProperty("embassy") var embassy: CountryEmbassyDto? = CountryEmbassyDto(),
        @JsonProperty("disclaimer") var disclaimer: String? = ""
): RealmObject()
