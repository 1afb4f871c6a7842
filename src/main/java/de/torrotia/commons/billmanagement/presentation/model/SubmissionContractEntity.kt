/*
 * Parcelable contract data that stores raw identifier strings and resolves them to branch and
 * partner values on demand.
 */
package de.torrotia.commons.billmanagement.presentation.model

import android.os.Parcelable

import de.torrotia.myhealth.contract.data.model.CooperationPartner
import de.torrotia.myhealth.contract.data.model.InsuranceBranch

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmissionContractEntity(
    val insuranceNumber: String,
    val insuranceBranchIdentifier: String,
    val name: String,
    val cooperationPartnerIdentifier: String?
) : Parcelable {
    /**
     * The lookup reruns on every read and gives null for unknown identifiers. Body properties are
     * not written to the parcel.
     */
    val cooperationPartner: CooperationPartner?
        get() = CooperationPartner.getByIdentifierOrNull(cooperationPartnerIdentifier)

    val insuranceBranch: InsuranceBranch?
        get() = InsuranceBranch.getByIdentifierOrNull(insuranceBranchIdentifier)
}
