/*
 * Holds an optional user and insurance number; both are null by default.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.model

import de.torrotia.myhealth.user.data.model.User

class FormData(
    val user: User? = null,
    val insuranceNumber: String? = null
)
