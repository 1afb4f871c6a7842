/*
 * Shows a non-cancelable alert asking how a token should be linked, and reports the choice as one
 * LinkingResult on publisher followed by completion. The constructor stores the LinkingType by
 * name in the arguments, and onCreateDialog reads it back to choose the buttons; only the
 * BIOMETRIC_AND_PERMANENT dialog adds the checkbox view. The fragment is retained, so publisher
 * outlives configuration changes. Callers must subscribe before a button is pressed, because a
 * PublishSubject does not replay earlier results.
 */
package de.torrotia.ciamkit.presentation.biometric

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import de.torrotia.ciamkit.R
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.domain.models.LinkingType

import io.reactivex.subjects.PublishSubject

const val TAG_FRAGMENT_BIOMETRIC_LINK = "TAG_FRAGMENT_LINK"
const val BUNDLE_EXTRA_LINKING_TYPE = "BUNDLE_EXTRA_LINKING_TYPE"

/**
 * Asks how to link the token. The answer arrives once on publisher and is then followed by
 * completion. The linking type travels in the arguments, so the fragment manager can create the
 * dialog anew with its no-arg constructor when it restores the activity.
 */
class LinkTokenDialogFragment() : DialogFragment() {

    /**
     * Stores the enum name rather than the enum, so valueOf in linkingType can rebuild it from the
     * arguments after a restore.
     */
    constructor(linkingType: LinkingType) : this() {
        arguments = Bundle().apply { putString(BUNDLE_EXTRA_LINKING_TYPE, linkingType.name) }
    }

    /**
     * Parsed again on each read; it throws if the arguments are missing, lack the key, or hold a
     * name that is not a LinkingType constant.
     */
    private val linkingType: LinkingType
        get() = LinkingType.valueOf(requireArguments().getString(BUNDLE_EXTRA_LINKING_TYPE)!!)

    val publisher: PublishSubject<LinkingResult> = PublishSubject.create()
    /**
     * Assigned in onCreateDialog, so reading it earlier throws; only the BIOMETRIC_AND_PERMANENT
     * dialog puts it on screen.
     */
    lateinit var checkBox: CheckBox

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is reported the same way as the negative button, so subscribers see CANCEL in
        // both cases.
        publisher.onNext(LinkingResult.CANCEL)
        publisher.onComplete()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across activity recreation, and with it publisher and any existing
        // subscriptions.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.biometric_link_checkbox, null)
        checkBox = view.findViewById<CheckBox>(R.id.checkbox)!!
        val activity = activity
        var dialog: Dialog? = null
        if (activity != null) {
            // If the Material builder throws IllegalArgumentException for this activity, the plain
            // AppCompat builder is used instead, with the same title, message and buttons.
            val builder = try {
                MaterialAlertDialogBuilder(activity)
            } catch (e: IllegalArgumentException) {
                AlertDialog.Builder(activity)
            }
            builder.setTitle(R.string.ciamkit_biometric_link_title)
            builder.setMessage(R.string.ciamkit_biometric_link_message)
            when (linkingType) {
                LinkingType.BIOMETRIC_ONLY -> {
                    builder.setPositiveButton(R.string.ciamkit_biometric_link_submit) { dialog, id ->
                        publisher.onNext(LinkingResult.BIOMETRIC_LINK)
                        publisher.onComplete()
                    }
                    builder.setNegativeButton(R.string.ciamkit_biometric_link_cancel) { dialog, id ->
                        publisher.onNext(LinkingResult.CANCEL)
                        publisher.onComplete()
                    }
                }
                LinkingType.BIOMETRIC_AND_PERMANENT -> {
                    builder.setView(view)
                    builder.setPositiveButton(R.string.ciamkit_biometric_link_submit) { dialog, id ->
                        if (checkBox.isChecked) {
                            publisher.onNext(LinkingResult.BIOMETRIC_LINK)
                        } else {
                            publisher.onNext(LinkingResult.PERMANENT_LINK)
                        }
                        publisher.onComplete()
                    }
                    builder.setNegativeButton(R.string.ciamkit_biometric_link_cancel) { dialog, id ->
                        publisher.onNext(LinkingResult.CANCEL)
                        publisher.onComplete()
                    }
                }
                LinkingType.PERMANENT_ONLY -> {
                    builder.setPositiveButton(R.string.ciamkit_biometric_link_submit) { dialog, id ->
                        publisher.onNext(LinkingResult.PERMANENT_LINK)
                        publisher.onComplete()
                    }
                    builder.setNegativeButton(R.string.ciamkit_biometric_link_cancel) { dialog, id ->
                        publisher.onNext(LinkingResult.CANCEL)
                        publisher.onComplete()
                    }
                }
            }

            dialog = builder.create()
            // Turns off back-key cancelling and outside-touch cancelling, which leaves the two
            // buttons as the ordinary ways to answer.
            isCancelable = false
            dialog.setCanceledOnTouchOutside(false)
        }
        if (dialog != null) {
            return dialog
        }
        // Reached only when activity is null, because otherwise dialog is assigned above.
        throw IllegalStateException("Activity cannot be null")
    }

}
