/*
 * Realm model of a legacy submission, kept in the table named Bill. It holds page strings, an
 * optional contract link, and status, timing and error data. Each new instance gets a fresh random
 * UUID as its id, which passes the submission identifier check.
 */
package de.torrotia.myhealth.submission.datastore.data.legacy.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.UUID

@RealmClass(name = "Bill")
open class LegacySubmission(
    pages: RealmList<String> = RealmList(),
    open var contract: LegacySubmissionContract? = null,
    createdAt: Long = System.currentTimeMillis(),
    status: String = LegacySubmissionStatus.DRAFT.name,
    errorCount: Int = 0,
    partnerId: String = "") : RealmObject() {
  @PrimaryKey open lateinit var id: String
  open lateinit var status: String
  open lateinit var defaultName: String
  open lateinit var partnerId: String
  open lateinit var pages: RealmList<String>

  // An empty name falls back to the default name.
  open var name: String = ""
    get() = field.ifEmpty { defaultName }
    set(value) {
      field = value.ifEmpty { defaultName }
    }

  open var sentAt: Long? = null
  open var errorCount: Int = 0
  open var createdAt: Long = 0L
  open var hasBarmerConsent: Boolean? = null

  init {
    this.pages = pages
    this.contract = contract
    this.createdAt = createdAt
    this.status = status
    this.errorCount = errorCount
    this.partnerId = partnerId
    this.id = UUID.randomUUID().toString()
    // Set before name, because the name setter reads the lateinit defaultName and would throw
    // while it is unset; with an empty default, name stays empty.
    this.defaultName = ""
    this.name = this.defaultName
  }
}
