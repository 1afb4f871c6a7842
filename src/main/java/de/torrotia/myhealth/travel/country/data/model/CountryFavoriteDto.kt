/*
 * Stores a favourite country in the Realm table CountryFavorite, pairing its own id with a link to
 * a CountryDto.
 */
package de.torrotia.myhealth.travel.country.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "CountryFavorite")
@JsonIgnoreProperties(ignoreUnknown = true)
open class CountryFavoriteDto(
    @JsonProperty("id") @PrimaryKey var id: Int = -1,
    @JsonProperty("country") var country: CountryDto? = CountryDto()
) : RealmObject()
