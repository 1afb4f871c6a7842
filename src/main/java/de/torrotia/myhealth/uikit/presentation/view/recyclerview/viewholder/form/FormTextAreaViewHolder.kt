/*
 * Binds a multi-line message field inside a list row. bind sets the hint and counter limit from
 * resources, restores the item's text, then attaches a text watcher plus editor-action, focus and
 * click listeners. Each text edit is reported to the delegate as a MESSAGE value and then
 * validated. validate asks the delegate for an error string and shows it on the input layout,
 * where null clears it. The previous watcher is removed before setText, so restoring text on
 * rebind is not reported as a user edit.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemFormTextareaBinding
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.showKeyboard
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class FormTextAreaViewHolder(parent: ViewGroup) :
    TypedViewHolder<FormTextAreaItem>(R.layout.item_form_textarea, parent) {

    /**
     * Null unless the hosting context implements FormViewHolderDelegate; in that case nothing is
     * reported, and validate clears any error instead of setting one.
     */
    private val delegate = context as? FormViewHolderDelegate
    private val viewBinding: ItemFormTextareaBinding = ItemFormTextareaBinding.bind(itemView)
    private var textWatcher: TextWatcher? = null

    private fun onEditorAction(actionId: Int): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                validate()
            }
            EditorInfo.IME_ACTION_DONE -> {
                validate()
                itemView.hideKeyboard()
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling, such as
        // moving focus on NEXT, still runs.
        return false
    }

    private fun onTextChange(text: CharSequence?) {
        delegate?.onFormInputValueChanged(
            type = FormInputType.MESSAGE,
            value = text?.toString()
        )
    }

    /**
     * bind ui components
     *
     * @param dataItem
     **/
    override fun bind(dataItem: FormTextAreaItem) {
        viewBinding.uiTextInputLayoutForm.hint = context.getString(dataItem.hint)

        // maxLength holds a resource id, so it is resolved to the actual number here; only the
        // counter's maximum is set.
        viewBinding.uiTextInputLayoutForm.counterMaxLength =
            context.resources.getInteger(dataItem.maxLength)

        viewBinding.uiTextAreaFormMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)
        textWatcher?.let { viewBinding.uiTextAreaFormMessage.removeTextChangedListener(it) }
        // A null value skips setText, so the field keeps whatever text the recycled view already
        // holds.
        dataItem.value?.let { viewBinding.uiTextAreaFormMessage.setText(it) }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                onTextChange(s)
                validate()
            }
        }.also { viewBinding.uiTextAreaFormMessage.addTextChangedListener(it) }

        viewBinding.uiTextAreaFormMessage.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }

        // Validating on focus loss shows errors once the user leaves the field.
        viewBinding.uiTextAreaFormMessage.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) context.showKeyboard()
            else validate()
        }

        viewBinding.uiTextAreaFormMessage.setOnClickListener {
            // The focus listener fires only when focus changes, so taps on an already focused
            // field reopen the keyboard here.
            if (it.hasFocus()) context.showKeyboard()
        }

    }

    fun validate() {
            viewBinding.uiTextInputLayoutForm.error = delegate?.validate(FormInputType.MESSAGE)
    }

    override fun recycleView() {
        // do nothing
    }
}
