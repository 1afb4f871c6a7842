/*
 * A bottom sheet that runs a fingerprint scan and reports the outcome to subscribers of publisher.
 * onResume starts a scan with a fresh CancellationSignal, and onPause cancels it. Each scan gets
 * its own FingerprintAuthenticationCallback, which updates the FingerprintDialogView and emits
 * SUCCESS, CANCELED or a terminal error. The PIN button, cancel button, back key and onCancel emit
 * ALTERNATIVE or CANCELED, and onDismiss completes the stream.
 */
package de.torrotia.ciamkit.presentation.biometric

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult

import io.reactivex.subjects.PublishSubject

/**
 * Arguments key for the link-request flag that newInstance writes and onCreateView reads.
 */
const val BUNDLE_EXTRA_FINGERPRINT_DIALOG_LINK = "BUNDLE_EXTRA_FINGERPRINT_DIALOG_LINK"
const val TAG_FRAGMENT_DIALOG_FINGERPRINT = "TAG_FRAGMENT_DIALOG_FINGERPRINT"

class FingerprintDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Stores the flag in the arguments so it survives fragment recreation.
         */
        fun newInstance(isLinkRequest: Boolean): FingerprintDialogFragment =
            FingerprintDialogFragment().also {
                val extras = Bundle().also { params ->
                    params.putBoolean(BUNDLE_EXTRA_FINGERPRINT_DIALOG_LINK, isLinkRequest)
                }
                it.arguments = extras
            }
    }

    /**
     * A hot subject, so callers must subscribe before showing the dialog or they miss early
     * results. Once it completes, later onNext calls are ignored.
     */
    val publisher = PublishSubject.create<BiometricAuthenticationResult>()
    /**
     * Replaced on every onResume, because a cancelled signal stays cancelled.
     */
    private var cancellationSignal = CancellationSignal()

    /**
     * Called if the user clicks the pin option button
     */
    private fun onPinOptionClick() {
        publisher.onNext(BiometricAuthenticationResult.ALTERNATIVE)
        // onDismiss then completes the stream after ALTERNATIVE.
        dismiss()
    }

    /**
     * Called if the user clicks the cancel button
     */
    private fun onCancelClick() {
        publisher.onNext(BiometricAuthenticationResult.CANCELED)
        publisher.onComplete()
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel the fingerprint scanner if the user cancels the dialog
        cancellationSignal.cancel()
        publisher.onNext(BiometricAuthenticationResult.CANCELED)
        publisher.onComplete()
    }

    /**
     * Retains this dialog fragment instance across configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeping the instance also keeps publisher, so subscriptions outlive a rotation.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The listener sees both key down and key up for one back press. The hasComplete check
        // lets only the first emit CANCELED. Returning false leaves normal key handling in place.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && !publisher.hasComplete()) {
                publisher.onNext(BiometricAuthenticationResult.CANCELED)
                publisher.onComplete()
            }
            false
        }
        // The dialog is not cancelable, so back presses and outside touches do not close it on
        // their own.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return context?.let { context ->
            FingerprintDialogView(context).apply {
                // If no arguments are set, this falls back to true, the link wording.
                isLinkRequest = arguments?.getBoolean(BUNDLE_EXTRA_FINGERPRINT_DIALOG_LINK) ?: true
                switchViewState(FingerprintDialogView.State.INITIAL)
                binding.uiButtonFingerprintPinOption.setOnClickListener { onPinOptionClick() }
                binding.uiButtonFingerprintCancel.setOnClickListener { onCancelClick() }
            }
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        publisher.onComplete()
    }

    override fun onPause() {
        super.onPause()
        // Cancel the fingerprint scanner if the user leaves the dialog
        cancellationSignal.cancel()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // The signal is assigned before the callback is built, so the callback captures this
            // new signal and not the one onPause just cancelled.
            cancellationSignal = CancellationSignal()
            FingerprintManagerCompat.from(it).authenticate(null, 0, cancellationSignal, FingerprintAuthenticationCallback(), null)
        }
    }

    /**
     * Callbacks run on the fragment, so view may be null after teardown, hence the safe casts.
     */
    inner class FingerprintAuthenticationCallback : FingerprintManagerCompat.AuthenticationCallback() {
        // The signal this scan was started with, so a scan stopped by onPause is not reported.
        private val signal = cancellationSignal

        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
            super.onAuthenticationError(errMsgId, errString)
            if (signal.isCanceled) return
            (view as? FingerprintDialogView)?.switchViewState(FingerprintDialogView.State.ERROR, errString?.toString())
            // Only a real error gets here. It is reported as CANCELED and closes the dialog.
            // dismissAllowingStateLoss tolerates arriving after state was saved.
            publisher.onNext(BiometricAuthenticationResult.CANCELED)
            publisher.onComplete()
            dismissAllowingStateLoss()
        }

        /**
         * The finger was not recognised, but the scan keeps running, so only the default error
         * text is shown.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            (view as? FingerprintDialogView)?.switchViewState(FingerprintDialogView.State.ERROR)
        }

        /**
         * Help hints use the error styling, with the system's message as the text.
         */
        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
            super.onAuthenticationHelp(helpMsgId, helpString)
            (view as? FingerprintDialogView)?.switchViewState(FingerprintDialogView.State.ERROR, helpString?.toString())
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            (view as? FingerprintDialogView)?.switchViewState(FingerprintDialogView.State.SUCCESS)
            // Show the success state briefly before dismissing this dialog
            Handler().postDelayed({
                // With a 1000 ms delay the SUCCESS state stays visible for one second. Completion
                // then comes from onDismiss.
                publisher.onNext(BiometricAuthenticationResult.SUCCESS)
                dismissAllowingStateLoss()
            }, 1000)
        }
    }
}
