package de.torrotia.hukservices.modules.travel.preparation.tab.model

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.hukservices.modules.travel.preparation.tab.common.EditableTabHelper
import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.PreparationItemBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

/**
 * Custom ViewHolder for the checkbox items view
 *
 * @param parent [ViewGroup] RecyclerView which uses the ViewHolder
 * @param callbacks Map of [PreparationTabViewHolderActions] to provide all relevant click action handler to the ViewHolder
 */
class PreparationTabViewHolder(
    parent: ViewGroup,
    private val callbacks: Map<PreparationTabViewHolderActions, (Item) -> Unit>
): TypedViewHolder<Item>(R.layout.preparation_item, parent) {

    // ViewBinding
    private val viewBinding: PreparationItemBinding by lazy { PreparationItemBinding.bind(itemView) }

    /**
     * The checkbox sits in the flip view's front layout, so it is looked up there rather than
     * taken from the binding.
     */
    private val uiCheckbox: CheckBox by lazy { viewBinding.uiFlipView.frontLayout.findViewById(R.id.uiPreparationCheckbox) }

    /**
     * Invoked to display the data at the specified position.
     *
     * @param dataItem entity at specifies position (always a [Item])
     */
    override fun bind(dataItem: Item) {
        with(viewBinding) {
            uiPreparationItemTitle.text = dataItem.title
            // Restores unlimited lines, because a holder recycled from an editable tab keeps its
            // two-line, ellipsized title.
            uiPreparationItemTitle.ellipsize = null
            uiPreparationItemTitle.maxLines = Int.MAX_VALUE

            // reset click listeners to default
            uiCheckbox.setOnCheckedChangeListener(null)
            // Listeners are cleared before isChecked is set, so a recycled holder never reports a
            // change for the item it showed before.
            uiPreparationItemTitle.setOnLongClickListener(null)
            uiPreparationItemTitle.setOnClickListener(null)
            uiPreparationCheckboxContainer.setOnClickListener(null)

            // set current status of checkbox
            uiCheckbox.isChecked = dataItem.isCompleted

            // Start from the standard look; editable tabs then apply the selection state below.
            setStandardItemUi(true) // reset item ui to default to handle recycle of holder

            // set base checkbox click action, only outside of select mode on editable tabs
            uiCheckbox.setOnClickListener {
                // Progress changes on every tab except an editable tab that is in selection mode.
                if(!EditableTabHelper.isSelectionMode || !EditableTabHelper.isEditableTab) {
                    callbacks[PreparationTabViewHolderActions.CHECKBOX_CLICK]?.invoke(dataItem)
                }
            }

            // expand checkbox click to the whole container
            uiPreparationCheckboxContainer.setOnClickListener {
                // only do normal click event if user is NOT in select mode
                if(!EditableTabHelper.isSelectionMode || !EditableTabHelper.isEditableTab) {
                    // Goes through the checkbox, so a tap on the container toggles the box and
                    // runs the same callback.
                    uiCheckbox.performClick()
                }
            }

            // setup callbacks for click actions of editable tabs
            if (EditableTabHelper.isEditableTab) {
                // Set text to 2 lines if the tab lies in edit mode.
                uiPreparationItemTitle.maxLines = 2
                uiPreparationItemTitle.ellipsize = TextUtils.TruncateAt.END

                // The initial render passes true; later user taps use the default false.
                updateItemUi(dataItem, true) // update to reflect current state of EditableTabHelper.itemsSelected

                /*
                   On Item Checked Listener
                 */
                uiCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if(EditableTabHelper.isSelectionMode) {
                        // select ItemToDelete callback action
                        callbacks[PreparationTabViewHolderActions.ITEM_SELECT_CLICK]?.invoke(dataItem)
                        // Runs after the callback, so the look reflects whatever the callback
                        // changed in itemsSelected.
                        updateItemUi(dataItem)
                        uiCheckbox.isChecked = !isChecked // prevent actual progress change at click of checkbox in select mode
                    }
                }

                /*
                   On Container Select Click Listener:
                    - functionality inside Container depends on ui/selection mode
                 */
                uiPreparationCheckboxContainer.setOnClickListener {
                    // Replaces the generic container listener above, so on editable tabs the
                    // container does nothing outside selection mode.
                    if(EditableTabHelper.isSelectionMode) {
                        // select ItemToDelete callback action
                        callbacks[PreparationTabViewHolderActions.ITEM_SELECT_CLICK]?.invoke(dataItem)
                        updateItemUi(dataItem)
                    }
                }

                /*
                   On Title Click Listener
                    - Differentiate between UI Mode
                 */
                uiPreparationItemTitle.setOnClickListener {
                    // In selection mode a tap selects; otherwise it opens the item for editing.
                    if(EditableTabHelper.isSelectionMode) {
                        // select ItemToDelete callback action
                        callbacks[PreparationTabViewHolderActions.ITEM_SELECT_CLICK]?.invoke(dataItem)
                        updateItemUi(dataItem)
                    } else {
                        // other ui mode click events
                        callbacks[PreparationTabViewHolderActions.ITEM_EDIT_CLICK]?.invoke(dataItem)
                    }
                }

                /*
                   On Title Long Click Listener
                    - ItemSelection
                    - Changes Ui to show selected Items
                 */
                uiPreparationItemTitle.setOnLongClickListener {
                    // A long press selects even when selection mode is off.
                    callbacks[PreparationTabViewHolderActions.ITEM_SELECT_CLICK]?.invoke(dataItem)
                    updateItemUi(dataItem)

                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }

        }
    }

    /**
     * Placeholder function for recycling of "heavy" view elements
     */
    override fun recycleView() {
        // Nothing to do since there are no events to be removed and all utilized views have a light weight
    }

    /*
     PRIVATE UI MANAGEMENT FUNCTIONS
     */
    private fun setSelectedItemUi(isSilentFlip: Boolean) {
        // A selected item gets the tinted background; setStandardItemUi restores white.
        viewBinding.uiPreparationItemContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.william_alpha))

        if(isSilentFlip && !viewBinding.uiFlipView.isFlipped())
            viewBinding.uiFlipView.flipSilently(true)
        else
            viewBinding.uiFlipView.flip(true)
    }

    private fun setStandardItemUi(isSilentFlip: Boolean) {
        viewBinding.uiPreparationItemContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        if(isSilentFlip && viewBinding.uiFlipView.isFlipped())
            viewBinding.uiFlipView.flipSilently(false)
        else
            viewBinding.uiFlipView.flip(false)
    }

    /**
     * Call after any change to itemsSelected; the look follows list membership, not the checkbox.
     */
    private fun updateItemUi(dataItem: Item, isSilentFlip: Boolean = false) {
        // Membership uses Item.equals, so an equal item counts as selected.
        if(dataItem in EditableTabHelper.itemsSelected) {
            setSelectedItemUi(isSilentFlip)
        } else {
            setStandardItemUi(isSilentFlip)
        }
    }

}
