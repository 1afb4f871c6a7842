/*
 * Shows a titled value row, such as an identifier or token, and copies that value to the system
 * clipboard when the row is tapped. Each bind writes both texts and replaces the click listener on
 * the item view, so a tap copies the most recently bound item.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view.holder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import de.torrotia.myhealth.cloudmessaging.R
import de.torrotia.myhealth.cloudmessaging.databinding.ItemCloudMessagingSettingPushIdentifierBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CloudMessagingSettingPushIdentifierViewHolder(parent: ViewGroup) : TypedViewHolder<PushIdentifierItem>(
    R.layout.item_cloud_messaging_setting_push_identifier,
    parent
) {

    private val viewBinding by lazy { ItemCloudMessagingSettingPushIdentifierBinding.bind(itemView) }

    /**
     * Looked up on first tap, since the lazy delegate runs on first access.
     */
    private val clipboard by lazy { context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    override fun bind(dataItem: PushIdentifierItem) {
        viewBinding.uiTextPushIdentifierTitle.setText(dataItem.title)
        viewBinding.uiTextPushIdentifier.setText(dataItem.value)

        itemView.setOnClickListener {
            // The title becomes the clip label, and the value becomes the copied plain text.
            clipboard.setPrimaryClip(ClipData.newPlainText(dataItem.title, dataItem.value))

            // Confirms the copy with the title followed by a fixed suffix.
            Toast.makeText(context, "${dataItem.title} kopiert", Toast.LENGTH_SHORT).show()
        }
    }

    override fun recycleView() {

    }

}
