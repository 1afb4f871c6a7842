package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemFormInputBinding
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.showKeyboard
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

/**
 * View holder responsible for showing [FormInputItem].
 * @param parent Parent used in order to get proper context for inflating the view.
 */
class FormInputViewHolder(parent: ViewGroup): TypedViewHolder<FormInputItem>(R.layout.item_form_input, parent) {

    /**
     * Null when the context does not implement FormViewHolderDelegate; changes are then not
     * reported and validation clears the error.
     */
    private val delegate = context as? FormViewHolderDelegate?

    private val viewBinding = ItemFormInputBinding.bind(itemView)
    private var boundItem: FormInputItem? = null

    /**
     * [TextWatcher] attached to the [EditText] with the purpose of observing all text changes in order
     * to constantly update [FormInputItem] with the latest form input.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            delegate?.apply {
                // Before bind finishes or after recycling there is no item, so nothing is
                // reported.
                val currentItem = boundItem ?: return
                val inputType = currentItem.inputType ?: return
                onFormInputValueChanged(inputType, s?.toString())
            }
            // Stored on the item even without a delegate, so the typed text is restored on the
            // next bind.
            boundItem?.value = s?.toString()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun bind(dataItem: FormInputItem) {
        viewBinding.apply {
            uiInputForm.imeOptions = dataItem.imeAction
            uiTextInputLayoutForm.hint = context.getString(dataItem.hint)
            // Text is set before the watcher is attached, so restoring the stored value is not
            // reported as an edit.
            boundItem = null
            uiInputForm.removeTextChangedListener(textWatcher)
            uiInputForm.setText(dataItem.value.orEmpty())
            uiInputForm.addTextChangedListener(textWatcher)
            uiInputForm.setOnEditorActionListener { _, imeActionId, _ -> onEditorAction(imeActionId, dataItem.inputType) }
            uiInputForm.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    context.showKeyboard()
                } else {
                    validate(dataItem.inputType)
                }
            }
            uiInputForm.setOnClickListener {
                if (it.hasFocus()) {
                    context.showKeyboard()
                }
            }
        }
        // Assigned last, so the watcher ignores changes made while binding.
        boundItem = dataItem
    }

    /**
     * bind attaches a new set of listeners every time, so they must all be detached here to avoid
     * duplicates on rebind.
     */
    override fun recycleView() {
        boundItem = null
        viewBinding.uiInputForm.apply {
            removeTextChangedListener(textWatcher)
            setOnEditorActionListener(null)
            onFocusChangeListener = null
            setOnClickListener(null)
        }
    }

    /**
     * Logic when editor actions where triggered within the [EditText]. Validates the form input
     * when the done action from keyboard is hit or when the next one is; the done action also
     * hides the keyboard.
     *
     * @param imeActionId The action id triggered when a keyboard action is hit.
     * @param formType Type which describes what input this represents.
     */
    @SuppressLint("NewApi")
    private fun onEditorAction(imeActionId: Int, formType: FormInputType): Boolean {
        when (imeActionId) {
            EditorInfo.IME_ACTION_NEXT -> { validate(formType) }
            EditorInfo.IME_ACTION_DONE -> {
                validate(formType)
                itemView.hideKeyboard()
            }
        }
        // Returning false leaves the default handling of the action, such as moving focus on next,
        // to the editor.
        return false
    }

    /**
     * Validates current form input item and shows an error if any.
     *
     * @param inputType Type which describes what input this represents to validate with appropriate
     * validation rules.
     */
    fun validate(inputType: FormInputType) {
        // A null result, or no delegate, clears any previously shown error.
        viewBinding.uiTextInputLayoutForm.error = delegate?.validate(inputType)
    }

}
