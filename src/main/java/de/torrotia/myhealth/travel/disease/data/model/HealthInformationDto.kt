/*
 * Realm row without a primary key that holds a disease's list of information items; the list
 * starts as an empty RealmList when none is passed.
 */
package de.torrotia.myhealth.travel.disease.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "HealthInformation")
@JsonIgnoreProperties(ignoreUnknown = true)
open class HealthInformationDto @JsonCreator constructor(
        @JsonProperty("netDoctorInformation") var netDoctorInformation: RealmList<HealthInformationItemDto> = RealmList()): RealmObject()
