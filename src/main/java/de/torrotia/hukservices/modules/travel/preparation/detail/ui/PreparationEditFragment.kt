/*
 * Edits the title of a single preparation item in a text field and saves it through
 * PreparationEditViewModel. newInstance stores a tab id and an item id in the arguments. An item
 * id of -1 marks a new item; any other id is loaded from the view model and its title fills the
 * field. A text watcher keeps content in step with the field and enables or greys out the save
 * menu entry, which only exists after onCreateOptionsMenu. Saving from that entry or from the
 * keyboard's done action normalizes the title, hands it to the view model with the tab id, toggles
 * the soft keyboard and finishes the activity.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import dagger.android.support.AndroidSupportInjection
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.hukservices.modules.travel.preparation.detail.common.MAX_CONTENT_LENGTH
import de.torrotia.hukservices.modules.travel.preparation.detail.model.PreparationEditViewModel
import de.torrotia.mobile.R
import de.torrotia.mobile.core.base.BaseFragment
import de.torrotia.mobile.core.viewmodel.ViewModelFactory
import de.torrotia.mobile.databinding.FragmentPreparationEditBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PreparationEditFragment : BaseFragment() {

    /**
     * Set in onAttach before super.onAttach, so it is ready before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PreparationEditViewModel>

    /**
     * Created on first access, which happens only after injection has filled viewModelFactory.
     */
    private val viewModel: PreparationEditViewModel by lazy {
        viewModelFactory.create(PreparationEditViewModel::class.java)
    }

    /**
     * Inflated once per fragment instance from the fragment's own layoutInflater and returned by
     * onCreateView.
     */
    private val viewBinding: FragmentPreparationEditBinding by lazy {
        FragmentPreparationEditBinding.inflate(layoutInflater)
    }

    /**
     * Starts as an empty Item for new entries. An observed existing item replaces it, so saving
     * writes the new title into that loaded instance.
     */
    var item: Item = Item()

    /**
     * Mirrors the field text. It is written to the instance state and read back at the end of
     * onViewCreated.
     */
    private var content: String = ""

    /**
     * Null until the options menu is inflated; toggleActiveState uses safe calls, so it does
     * nothing before then.
     */
    private var itemSaveMenuItem: MenuItem? = null

    /**
     * An empty title is ignored entirely: nothing is saved, and the activity stays open.
     */
    private fun saveOrUpdateItem(itemTitle: String) {
        if (itemTitle.isNotEmpty()) {
            // line breaks are stored as spaces, the title is capped at 3000 characters
            item.title = itemTitle.replace(System.getProperty("line.separator") ?: "\n", " ")
            // The platform line separator is used, with a fallback to \n when the property is
            // absent. If the cap were 5, "ab\ncdefg" would become "ab cdefg" and then "ab cd".
            if (item.title!!.length > MAX_CONTENT_LENGTH) {
                item.title = item.title!!.substring(0, MAX_CONTENT_LENGTH)
            }

            // Without arguments nothing is saved, but the keyboard toggle and finish still run.
            arguments?.let {
                viewModel.saveOrUpdateItem(it.getLong(ARGUMENT_TAB_ID), item)
            }
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY
            )
            activity?.finish()
        }
    }

    override fun onAttach(context: Context) {
        // Injection has to come before super.onAttach so that viewModelFactory is available from
        // then on.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.preparation_edit_view, menu)
        // Kept so toggleActiveState can swap the icon and enabled state later.
        itemSaveMenuItem = menu.findItem(R.id.uiPreparationItemSave)

        // for a new memo the save button follows the current content
        if (arguments?.getLong(ARGUMENT_ITEM_ID) == -1L) {
            toggleActiveState(content)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        return viewBinding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.uiPreparationItemSave) {
            // Reads the field itself rather than content, so the saved title is exactly what is
            // shown.
            saveOrUpdateItem(viewBinding.uiPreparationItemContent.text.toString())
        }
        // The result of super is returned even when the save entry was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARGUMENT_CONTENT, content)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // keep the content and the save button state in sync with the text
        viewBinding.uiPreparationItemContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                content = s!!.toString()
                toggleActiveState(content)
            }
        })

        // this adds the done configuration for the keyboard
        viewBinding.uiPreparationItemContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveOrUpdateItem(viewBinding.uiPreparationItemContent.text.toString())
                // Returning true consumes the done action; any other action returns false and
                // keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }

        // toggle the keyboard when the content is clicked
        viewBinding.uiPreparationItemContent.setDelayedClickListener {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        // Lets text wrap onto at most 50 lines instead of scrolling sideways.
        viewBinding.uiPreparationItemContent.setHorizontallyScrolling(false)
        viewBinding.uiPreparationItemContent.maxLines = 50

        viewBinding.uiPreparationItemContent.requestFocus()

        arguments?.let {
            // invalid id on navigation to add a memo
            if (it.getLong(ARGUMENT_ITEM_ID) != -1L) {
                // The item is observed for the view's lifetime. Each non-null emission replaces
                // item and the field text, and setText also fires the text watcher.
                viewModel.getPreparationEditItem(it.getLong(ARGUMENT_ITEM_ID))
                    .observe(viewLifecycleOwner) { item ->
                        item?.let { validItem ->
                            this.item = validItem
                            viewBinding.uiPreparationItemContent.setText(validItem.title)
                            toggleActiveState(validItem.title!!)
                        }
                    }
            }
        }
        // Runs after the listener and observer are registered. On a fresh start, with no saved
        // state, content becomes the empty string.
        content = savedInstanceState?.getString(ARGUMENT_CONTENT) ?: ""
    }

    /**
     * Empty text shows the gray icon and disables the entry. Any other text, even a single space,
     * shows the selected icon and enables it.
     */
    fun toggleActiveState(text: String) {
        if (text.isEmpty()) {
            itemSaveMenuItem?.icon = VectorDrawableCompat.create(
                resources,
                R.drawable.ic_done_gray,
                context?.theme
            )
            itemSaveMenuItem?.isEnabled = false
        } else {
            itemSaveMenuItem?.icon = VectorDrawableCompat.create(
                resources,
                R.drawable.ic_travel_preparation_selected,
                context?.theme
            )
            itemSaveMenuItem?.isEnabled = true
        }
    }

    companion object {
        private const val ARGUMENT_TAB_ID = "preparation/edit/argument/tab/id"
        private const val ARGUMENT_ITEM_ID = "preparation/edit/argument/item/id"
        /**
         * Key for the field text in the instance state bundle, kept apart from the two argument
         * keys.
         */
        private const val ARGUMENT_CONTENT = "argument/preparation/edit/content"

        /**
         * Pass -1 as itemId to open the screen for a new item.
         */
        fun newInstance(
            tabId: Long,
            itemId: Long
        ): PreparationEditFragment {
            return PreparationEditFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGUMENT_TAB_ID, tabId)
                    putLong(ARGUMENT_ITEM_ID, itemId)
                }
            }
        }
    }
}
