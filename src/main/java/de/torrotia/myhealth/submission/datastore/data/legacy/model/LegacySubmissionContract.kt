/*
 * Realm model of the contract linked from a legacy submission, kept in the table named
 * BillContract and keyed by insurance number; only the cooperation partner may be null.
 */
package de.torrotia.myhealth.submission.datastore.data.legacy.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "BillContract")
open class LegacySubmissionContract(
    insuranceNumber: String = "",
    insuranceBranch: String = "",
    name: String = "",
    cooperationPartner: String? = null) : RealmObject() {
  @PrimaryKey open lateinit var insuranceNumber: String
  open lateinit var insuranceBranch: String
  open lateinit var name: String
  open var cooperationPartner: String? = null

  init {
    this.insuranceNumber = insuranceNumber
    this.insuranceBranch = insuranceBranch
    this.name = name
    this.cooperationPartner = cooperationPartner
  }
}
