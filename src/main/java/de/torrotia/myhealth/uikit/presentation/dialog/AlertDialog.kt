package de.torrotia.myhealth.uikit.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import de.torrotia.myhealth.uikit.databinding.DialogFragmentAlertBinding
import de.torrotia.myhealth.uikit.presentation.dialog.extensions.getMaximumWidth
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityVisible
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * AlertDialog provides an interface for showing an simple alert dialog.
 */
abstract class AlertDialog : AppCompatDialogFragment() {

    /**
     * Mutable of [eventProcessor] for notifying on dialog options.
     */
    protected val mutableEventProcessor = MutableSharedFlow<DialogOption>()

    /**
     * Public event processor for handling dialog option results.
     */
    var eventProcessor: Flow<DialogOption> = mutableEventProcessor.asSharedFlow()

    /**
     * View binding [DialogFragmentAlertBinding] to access views.
     */
    protected val viewBinding: DialogFragmentAlertBinding by lazy { DialogFragmentAlertBinding.inflate(layoutInflater) }

    /**
     * States if the dialog is dismissed on submit button click. Defaults to `true`.
     */
    protected var dismissOnSubmit = true

    init {
        arguments = Bundle()
    }

    /**
     * Sets up button components configured buttons.
     *
     * Button count can vary depending on configuration.
     */
    private fun applyButton() {
        // Dialog cancel button (Optional)
        viewBinding.uiButtonDialogCancel.visibleIf(condition = configuration?.cancelLabel != null)
        // The divider separates two buttons, so it follows the cancel button and is hidden when
        // only submit is shown.
        viewBinding.uiDividerDialogButton.visibleIf(condition = configuration?.cancelLabel != null)

        // Dialog submit button (Mandatory)
        configuration?.let {
            viewBinding.uiButtonDialogSubmit.text = getString(it.submitLabel)
            viewBinding.uiButtonDialogSubmit.setDelayedClickListener {
                // dismissAllowingStateLoss does not throw once state has been saved. The dialog
                // closes before the subclass callback runs; subclasses set dismissOnSubmit to
                // false to keep it open.
                if(dismissOnSubmit) { dismissAllowingStateLoss() }
                onButtonSubmitClick()
            }

            // Without a cancel label no listener is attached; visibility was already set above.
            with(configuration?.cancelLabel) {
                if (this == null) return@with

                viewBinding.uiButtonDialogCancel.text = getString(this)
                viewBinding.uiButtonDialogCancel.setDelayedClickListener {
                    dismissAllowingStateLoss()
                    onButtonCancelClick()
                }
            }
        }
    }

    /**
     * Sets up message component with configured string value.
     *
     * If no value is configured message will not be rendered.
     */
    private fun applyMessage() {
        // Error message
        viewBinding.uiTextAlertDialogMessage.visibleIf(condition = configuration?.message != null)
        configuration?.let {
            it.message?.let { message -> viewBinding.uiTextAlertDialogMessage.text = message }
        }
    }

    /**
     * Sets up title component with configured resource and optional format string.
     *
     * If no title is configured the title will not be rendered.
     */
    private fun applyTitle() {
        // Error title
        viewBinding.uiTextAlertDialogTitle.visibleIf(condition = configuration?.titleRessource != null)
        configuration?.let {
            // Update configured resource and optional rendered with string format.
            it.titleRessource?.let { titleResourceIdentifier ->
                val isMissingStringFormatArguments = it.titleArguments.isNullOrEmpty()

                // The format overload would still pass the text through String.format, which can
                // throw on a stray percent sign; without arguments the resource text is used
                // unchanged.
                viewBinding.uiTextAlertDialogTitle.text =
                    if (isMissingStringFormatArguments) getString(titleResourceIdentifier)
                    else getString(titleResourceIdentifier, *it.titleArguments.orEmpty())
            }
        }
    }

    /**
     * Loads configuration from arguments.
     *
     * @return [AlertDialogConfiguration] with current dialog settings.
     */
    private val configuration: AlertDialogConfiguration?
        get() {
            // Read from the arguments on every access, so it reflects the restored bundle. A
            // missing or wrongly typed value gives null, which hides title, message and cancel
            // button and leaves submit without label or listener.
            return arguments?.get(ARGUMENT_CONFIGURATION).let {
                when(it) {
                    is AlertDialogConfiguration -> it
                    else -> null
                }
            }
        }

    /**
     * Applies configuration object to arguments bundle.
     *
     * This will allow to access the configuration on restore.
     *
     * @param configuration [AlertDialogConfiguration] to persist.
     */
    protected fun applyConfiguration(configuration: AlertDialogConfiguration) {
        // Keeping the value in the arguments lets it survive recreation. An existing bundle is
        // reused so its other entries stay; only this key is replaced.
        if (arguments == null) {
            arguments = bundleOf(ARGUMENT_CONFIGURATION to configuration)
        } else {
            arguments?.putParcelable(ARGUMENT_CONFIGURATION, configuration)
        }
    }

    /**
     * Applies custom user defined layout to dialog.
     *
     * Will inflate given layout and allow for further modifications.
     *
     * @param resourceIdentifier used for inflating user defined layout.
     */
    protected fun applyCustomLayout(@LayoutRes resourceIdentifier: Int): View? {
        // A ViewStub can be inflated only once; a second call throws because the stub has already
        // left its parent.
        viewBinding.uiContainerViewStubAlertDialogLayout.visibilityVisible()
        viewBinding.uiViewStubAlertDialogLayout.layoutResource = resourceIdentifier
        return viewBinding.uiViewStubAlertDialogLayout.inflate()
    }

    /**
     * Applies user interface components to dialog.
     */
    protected fun applyLayout() {
        applyTitle()
        applyMessage()
        applyButton()
    }

    /**
     * Callback for implementing custom dialog cancel button callback reaction.
     */
    abstract fun onButtonCancelClick()

    /**
     * Callback for implementing custom dialog submit button callback reaction.
     */
    abstract fun onButtonSubmitClick()

    /**
     * Setting isCancelable to false stops back press and outside touches from closing the dialog.
     * requestWindowFeature must run before content is set. Zero padding and a transparent
     * background leave the card in the layout as the only visible frame, sized to the maximum
     * width.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Disable button cancel action.
            isCancelable = false

            // Set no title for this dialog.
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Configure window settings
            window?.apply {
                // Set gravity of dialog
                setGravity(Gravity.CENTER)

                // Reset decor view layout padding attributes
                decorView.setPadding(0, 0, 0, 0)

                // Set dialog width with respect to maximum width
                setLayout(
                    window!!.getMaximumWidth(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )

                // Set card view as background only.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Called when creating dialog view.
     *
     * @return Final created [View] by [AppCompatDialogFragment].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    /**
     * Called when destroying dialog view.
     */
    override fun onDestroyView() {
        // Dismiss callback to prevent leaking.
        if (dialog != null) dialog?.setDismissMessage(null)

        super.onDestroyView()
    }

    /**
     * Called after dialog view has been successfully created.
     *
     * @param view [View] of view that has been created.
     * @param savedInstanceState optional [Bundle] for renewing dialog views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses must call applyConfiguration before this point, as in onCreate; otherwise the
        // layout is built from a null configuration.
        applyLayout()
    }

    /**
     * Enum for alert dialog configuration.
     *
     * Possible values:
     * [SUBMIT]: Will exit dialog with submit option.
     * [CANCEL]: Will exit dialog with cancel option.
     */
    enum class DialogOption { SUBMIT, CANCEL }
}
