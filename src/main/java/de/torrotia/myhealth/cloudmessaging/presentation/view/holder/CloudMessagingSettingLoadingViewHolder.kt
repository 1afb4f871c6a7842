/*
 * Shows a loading row in a list. The item carries no data, so each bind only puts the loading
 * layout into its loading state.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.myhealth.cloudmessaging.R
import de.torrotia.myhealth.cloudmessaging.databinding.ItemCloudMessagingLoadingBinding
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

internal class CloudMessagingSettingLoadingViewHolder(parent: ViewGroup) : TypedViewHolder<LoadingItem>(
    R.layout.item_cloud_messaging_loading,
    parent
) {

    private val viewBinding by lazy { ItemCloudMessagingLoadingBinding.bind(itemView) }

    override fun bind(dataItem: LoadingItem) {
        // The item's content is ignored, and the state is set again on every bind.
        viewBinding.uiLoadingLayout.switchState(LoadingLayout.State.LOADING)
    }

    override fun recycleView() {
    }

}
