/*
 * Holds a country's foreign-ministry entry, which Jackson reads from JSON and Realm stores as
 * CountryMinistryForeignAffairs, keyed by netdoctorId. It has a references string and one
 * CountryContentDto text.
 */
package de.torrotia.myhealth.travel.country.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The defaults of -1, an empty string and a new CountryContentDto give Realm its no-arg
 * constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@RealmClass(name = "CountryMinistryForeignAffairs")
open class CountryMinistryForeignAffairsDto @JsonCreator constructor(
        @JsonProperty("netdoctorId") @PrimaryKey var netdoctorId: Int = -1,
        @JsonProperty("references") var references: String? = "",
        @JsonProperty("text") var text: CountryContentDto? = CountryContentDto()
): RealmObject()
