/*
 * Parcelable title and content pair; unlike the parent's text fields, neither may be null.
 */
package de.torrotia.myhealth.travel.disease.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiseaseInformationEntity(
    val title: String,
    val content: String
) : Parcelable
