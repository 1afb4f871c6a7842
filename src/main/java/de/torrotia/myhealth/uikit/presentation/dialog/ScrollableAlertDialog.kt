/*
 * Base class for non-cancelable dialogs whose title, message and buttons come from an
 * `AlertDialogConfiguration` kept in the fragment arguments. Subclasses call `applyConfiguration`.
 * After that, `onViewCreated` runs `applyLayout`, which reads the configuration back and fills the
 * inflated binding. `onCreateDialog` makes the window borderless and transparent, so the layout
 * draws everything that is visible. Subclasses implement the two click callbacks and may publish
 * `DialogOption` events through the shared flow.
 */
package de.torrotia.myhealth.uikit.presentation.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import de.torrotia.myhealth.uikit.databinding.DialogFragmentScrollableAlertBinding
import de.torrotia.myhealth.uikit.presentation.dialog.extensions.getMaximumWidth
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow


abstract class ScrollableAlertDialog : AppCompatDialogFragment() {

    enum class DialogOption {
        SUBMIT, CANCEL
    }

    /**
     * This flow has no replay or buffer. `emit` suspends until every collector has taken the
     * value, and a value emitted while nothing collects is dropped.
     */
    protected val mutableEventProcessor = MutableSharedFlow<DialogOption>()

    var eventProcessor: Flow<DialogOption> = mutableEventProcessor.asSharedFlow()

    protected var dismissOnSubmit = true

    /**
     * Starts with an empty bundle, so `applyConfiguration` normally takes the `putParcelable`
     * branch and keeps any other arguments already stored.
     */
    init {
        arguments = Bundle()
    }

    /**
     * Inflated on first access and reused after that. `onCreateView` returns this same root.
     */
    protected val viewBinding by lazy {
        DialogFragmentScrollableAlertBinding.inflate(layoutInflater)
    }

    // region configuration

    protected fun applyConfiguration(configuration: AlertDialogConfiguration) {
        if (arguments == null) {
            arguments = bundleOf(ARGUMENT_CONFIGURATION to configuration)
        } else {
            arguments?.putParcelable(ARGUMENT_CONFIGURATION, configuration)
        }
    }

    /**
     * Read from the arguments on every access, so it is null if the key is absent or holds another
     * type, and later changes show up at the next `applyLayout`.
     */
    private val configuration: AlertDialogConfiguration?
        get() = arguments?.get(ARGUMENT_CONFIGURATION) as? AlertDialogConfiguration

    // endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back key and touches outside cannot dismiss the dialog. Only the buttons, or the
        // code, close it.
        isCancelable = false
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            // Width is capped at `getMaximumWidth`, while height follows the content.
            window.setLayout(window.getMaximumWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    abstract fun onButtonCancelClick()

    abstract fun onButtonSubmitClick()

    override fun onDestroyView() {
        dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyLayout()
    }

    /**
     * Protected so a subclass can call it again after replacing the configuration once the view
     * exists.
     */
    protected fun applyLayout() {
        applyTitle()
        applyMessage()
        applyButton()
    }

    private fun applyTitle() {

        viewBinding.uiTextAlertDialogTitle.visibleIf(configuration?.titleRessource != null)

        configuration?.titleRessource?.let {

            val arguments = configuration?.titleArguments

            // Format arguments are used only when there is at least one. Otherwise the plain
            // resource string is shown.
            if (arguments != null && arguments.isNotEmpty()) {
                viewBinding.uiTextAlertDialogTitle.setText(getString(it, *arguments))
            } else {
                viewBinding.uiTextAlertDialogTitle.setText(getString(it))
            }
        }

    }

    private fun applyMessage() {

        viewBinding.uiTextAlertDialogMessage.visibleIf(configuration?.message != null)

        configuration?.message?.let { viewBinding.uiTextAlertDialogMessage.setText(it) }

    }

    private fun applyButton() {

        // The cancel button and its divider are hidden together when there is no cancel label,
        // leaving the submit button alone.
        viewBinding.uiButtonDialogCancel.visibleIf(configuration?.cancelLabel != null)
        viewBinding.uiDividerDialogButton.visibleIf(configuration?.cancelLabel != null)

        configuration?.let { config ->

            viewBinding.uiButtonDialogSubmit.text = getString(config.submitLabel)
            viewBinding.uiButtonDialogSubmit.setDelayedClickListener {
                // Dismissing happens before the callback. With `dismissOnSubmit` set to false the
                // dialog stays open after submit. The state-loss variant does not throw if the
                // host has already saved its state.
                if (dismissOnSubmit) {
                    dismissAllowingStateLoss()
                }

                onButtonSubmitClick()
            }

            config.cancelLabel?.let {
                viewBinding.uiButtonDialogCancel.text = getString(it)
                viewBinding.uiButtonDialogCancel.setDelayedClickListener {
                    dismissAllowingStateLoss()
                    onButtonCancelClick()
                }
            }

        }

    }
}
