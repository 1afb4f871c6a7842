/*
 * Parcelable feedback sent as a JSON body; Jackson omits null fields, but the empty-string
 * defaults are still written.
 */
package de.torrotia.myhealth.customersupport.data.model

import com.fasterxml.jackson.annotation.JsonInclude
import de.torrotia.foundation.config.HukFoundationConfiguration
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
@JsonInclude(JsonInclude.Include.NON_NULL)
class Feedback(
    var message: String? = "",
    var name: String? = "",
    var email: String? = "",
    var phoneNumber: String? = ""
) : Parcelable {
    /**
     * Runs on every construction, adding the name and message fields to the shared configuration's
     * escaping list.
     */
    init {
        val registeredPostFieldsForEscaping = HukFoundationConfiguration.registeredPostFieldsForEscaping
        registeredPostFieldsForEscaping.add("name")
        registeredPostFieldsForEscaping.add("message")
    }
}
