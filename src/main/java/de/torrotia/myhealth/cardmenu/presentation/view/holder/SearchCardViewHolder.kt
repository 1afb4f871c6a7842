/*
 * Shows a search field row in a card menu and forwards input to the Delegate that the hosting
 * context implements. bind sets the hint and any stored query, then wires the submit button and
 * the keyboard search action to report the trimmed text and clear the field. The holder also
 * watches the field itself, so each edit is reported untrimmed, including the clearing after a
 * submit.
 */
package de.torrotia.myhealth.cardmenu.presentation.view.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import de.torrotia.myhealth.cardmenu.R
import de.torrotia.myhealth.cardmenu.databinding.ItemCardMenuSearchBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class SearchCardViewHolder(
    parent: ViewGroup
) : TypedViewHolder<SearchCardItem>(R.layout.item_card_menu_search, parent),
    TextWatcher {


    interface Delegate {
        fun onUpdateSearchItemQuery(query: String?)
        fun onTouchSearchItem(query: String?)
    }


    /**
     * Property delegate for View Binding (AndroidX)
     */
    private val viewBinding: ItemCardMenuSearchBinding by lazy {
        ItemCardMenuSearchBinding.bind(itemView)
    }

    /**
     * Resolved once at construction by a safe cast; it is null when the context is not a Delegate,
     * and then every callback is skipped.
     */
    private val delegate: SearchCardViewHolder.Delegate? = context as? SearchCardViewHolder.Delegate


    override fun bind(dataItem: SearchCardItem) {

        with(viewBinding) {
            uiInputSearchQuery.hint = context.resources.getString(dataItem.searchHint)
            dataItem.query?.let { uiInputSearchQuery.setText(it) }
            uiButtonSearchSubmit.setDelayedClickListener {
                // The text is read and trimmed before clearing, so "  flu " is sent as "flu"; the
                // clear then reports an empty query through afterTextChanged.
                delegate?.onTouchSearchItem(viewBinding.uiInputSearchQuery.text?.toString()?.trim())
                viewBinding.uiInputSearchQuery.text?.clear()
            }
        }

        viewBinding.uiInputSearchQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                delegate?.onTouchSearchItem(viewBinding.uiInputSearchQuery.text?.toString()?.trim())
                viewBinding.uiInputSearchQuery.text?.clear()

                // Only the search action is consumed; other actions return false and get default
                // handling.
                true
            } else {
                false
            }
        }

        // Removing first keeps a rebind of this holder from registering the watcher twice.
        viewBinding.uiInputSearchQuery.removeTextChangedListener(this)
        viewBinding.uiInputSearchQuery.addTextChangedListener(this)
    }

    override fun recycleView() {

    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }


    override fun afterTextChanged(s: Editable?) {
        delegate?.onUpdateSearchItemQuery(s?.toString())
    }
}
