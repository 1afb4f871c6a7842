/*
 * Holds a country read from JSON and stored in the Realm table Country, keyed by netdoctorId. It
 * also serves as a TermSearchItem, searched by its name, and carries a favourite flag that exists
 * only in memory.
 */
package de.torrotia.myhealth.travel.country.data.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.torrotia.foundation.utils.TermSearchItem

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "Country")
@JsonIgnoreProperties(ignoreUnknown = true)
open class CountryDto(
    @JsonProperty("netdoctorId") @PrimaryKey var netdoctorId: Int = -1,
    @JsonProperty("flag") var flag: String? = "",
    @JsonProperty("name") var name: String? = "",
    @JsonProperty("countryInformation") var countryInformation: CountryInformationDto? = CountryInformationDto()
) : RealmObject(), TermSearchItem {
    /**
     * Realm and Jackson both skip this flag, so every freshly built or loaded instance reads false
     * until code sets it.
     */
    @Ignore
    @JsonIgnore
    var isFavorite: Boolean = false

    /**
     * A null name yields an empty term, so search code never receives null.
     */
    override val searchableTerm: String
        get() {
        return name ?: ""
    }
}
