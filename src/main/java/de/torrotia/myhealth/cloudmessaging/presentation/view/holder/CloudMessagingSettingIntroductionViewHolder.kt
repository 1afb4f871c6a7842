/*
 * Shows an introduction row in a list: the holder inflates a fixed layout under the given parent
 * and, on each bind, sets its text from the item's string resource id.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.myhealth.cloudmessaging.R
import de.torrotia.myhealth.cloudmessaging.databinding.ItemCloudMessagingIntroductionBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

internal class CloudMessagingSettingIntroductionViewHolder(parent: ViewGroup) : TypedViewHolder<IntroductionItem>(
    R.layout.item_cloud_messaging_introduction,
    parent
) {

    /**
     * Bound lazily on first access, then reused for every later bind.
     */
    private val viewBinding by lazy { ItemCloudMessagingIntroductionBinding.bind(itemView) }

    override fun bind(dataItem: IntroductionItem) {
        viewBinding.uiTextIntroduction.setText(dataItem.text)
    }

    override fun recycleView() {

    }

}
