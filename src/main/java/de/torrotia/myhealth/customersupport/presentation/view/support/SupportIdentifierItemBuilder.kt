/*
 * Turns SupportInformation into three list rows in fixed order: an introduction, the styled
 * identifier row, and a contact row. The contact row carries the raw identifier along with the
 * device and user details from the model.
 */
package de.torrotia.myhealth.customersupport.presentation.view.support

import android.content.Context

import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.data.model.SupportInformation
import de.torrotia.myhealth.customersupport.presentation.ui.extensions.mapSupportIdentifier
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierContactItem
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierIntroductionItem
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierItem

class SupportIdentifierItemBuilder {

    /**
     * Context is used only to style the identifier through mapSupportIdentifier. The unstyled
     * identifier goes to the contact item.
     */
    fun build(context: Context, model: SupportInformation): List<Any> {
        // The introduction and identifier items are rendered by
        // SupportIdentifierSalutationViewHolder and SupportIdentifierViewHolder. The contact
        // item's email is a string resource ID, not an address.
        return listOf(
            SupportIdentifierIntroductionItem(
                icon = R.drawable.ic_support_identifier,
                title = R.string.label_support_identifier_title,
                description = R.string.label_support_identifier_description
            ),
            SupportIdentifierItem(
                label = R.string.label_support_identifier_hint,
                identifier = context.mapSupportIdentifier(model.supportIdentifier)
            ),
            SupportIdentifierContactItem(
                label = R.string.label_support_identifier_contact,
                email = R.string.email_support_identifier,
                supportIdentifier = model.supportIdentifier,
                operatingSystem = model.operatingSystem,
                osVersion = model.osVersion,
                deviceName = model.deviceName,
                appVersion = model.appVersion,
                userName = model.userName,
                userPhone = model.userPhone,
                userMail = model.userMail,
            )
        )
    }

}
