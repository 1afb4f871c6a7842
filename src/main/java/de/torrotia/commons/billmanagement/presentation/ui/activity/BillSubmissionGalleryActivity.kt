/*
 * Shows a bill submission's pages in a gallery, lets the user delete or reorder them, and hands
 * the edited submission back to the caller. onCreate reads the submission and start position from
 * saved state or the intent, and initialize adds one GalleryFragment. The fragment calls back
 * through the Delegate methods to load decrypted images and report a new page order. Deleting goes
 * through a dialog whose chosen options are collected in the dialog's lifecycle scope. Leaving by
 * back, by home or by running out of pages returns the entity with RESULT_OK.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.databinding.ActivityBillSubmissionGalleryBinding
import de.torrotia.commons.billmanagement.presentation.dialog.BillSubmissionPageDeleteDialog
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.imagegallery.presentation.ui.GalleryFragment
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.setModalHomeIndicator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class BillSubmissionGalleryActivity : AppCompatActivity(), GalleryFragment.Delegate {

    // # region "Constants and Variables"

    private val viewBinding by lazy { ActivityBillSubmissionGalleryBinding.inflate(layoutInflater) }

    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel by viewModels()

    /**
     * The same instance has its pages replaced on delete and reorder, and is saved in the state
     * bundle and returned as the result.
     */
    var billSubmissionEntity: SubmissionEntity? = null

    /**
     * Starts as true so no delete action is shown before initialize reads the entity's own flag.
     */
    private var isReadonly: Boolean = true

    /**
     * Passed to the gallery as the first page to show and saved as read; the shown code never
     * changes it after onCreate.
     */
    var position: Int = 0

    // ### EndRegion

    // # region "Private Methods"

    private fun initialize(billSubmissionEntity: SubmissionEntity) {
        // A submission with no pages goes straight back to the caller instead of showing an empty
        // gallery.
        if (billSubmissionEntity.pages.isEmpty()) {
            setResultAndFinish()
            return
        }
        initialiseToolbar(viewBinding.uiToolbar, billSubmissionEntity.name)
        setModalHomeIndicator()
        this.isReadonly = billSubmissionEntity.isReadOnly
        // Makes onCreateOptionsMenu run again with the flag just set.
        invalidateOptionsMenu()
        // After recreation the fragment manager has already restored the tagged fragment, so
        // adding another would stack a second gallery.
        if (supportFragmentManager.findFragmentByTag("GalleryFragment") != null) return
        supportFragmentManager.beginTransaction().add(
            R.id.uiList,
            GalleryFragment.newInstance(
                billSubmissionEntity.pages.map { Uri.parse(it) }.toTypedArray(),
                position,
                billSubmissionEntity.isReadOnly
            ),
            "GalleryFragment"
        ).commit()
    }

    private fun onDeleteDialogOption(option: AlertDialog.DialogOption) {
        // Only a confirm goes on to delete. Any other option is tracked as a cancel and leaves the
        // pages unchanged.
        if (option == AlertDialog.DialogOption.SUBMIT) {
            trackAction(TrackingIdentifier.Action.Submission.PageDeleteConfirm)
        } else {
            trackAction(TrackingIdentifier.Action.Submission.PageDeleteCancel)
            return
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.uiList) as? GalleryFragment
        // Deletes the page the gallery is showing now. With no gallery or no current page, nothing
        // changes.
        val uri = fragment?.currentUri ?: return
        val newPages =
            billSubmissionEntity?.pages?.filter { uri.toString() != it }
        if (newPages != null) {
            billSubmissionEntity?.pages = newPages
        }
        val newUris = newPages?.map { Uri.parse(it) }?.toTypedArray()
        if (newUris != null) {
            // Deleting the last page returns the now empty entity to the caller.
            if (newUris.isEmpty()) setResultAndFinish()
            fragment.onItemRemoved(uri, newUris)
        }
    }

    // ### EndRegion

    // # region "Callbacks"

    private fun setResultAndFinish() {
        setResult(Activity.RESULT_OK, Intent().also {
            it.putExtra("BILL_SUBMISSION_DATA_MODEL", billSubmissionEntity)
        })
        finish()
    }

    override fun loadImage(uri: Uri, @MainThread onComplete: ((ByteArray) -> Unit)) {
        // A null result from the image load closes the activity without setting a result.
        billSubmissionOverviewViewModel.loadDecryptedImage(uri) { bytes ->
            if (bytes == null) finish() else onComplete(bytes)
        }
    }

    // ### EndRegion

    // # region "Actions"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the check fails, the rest of setup is skipped.
        if (!checkActivityStartPrerequisites()) return
        // Saved state comes before the intent, so pages edited before recreation are kept.
        val bundle = savedInstanceState ?: intent?.extras
        billSubmissionEntity = bundle?.getParcelable("BILL_SUBMISSION_DATA_MODEL")
        // getInt gives 0 for a missing key.
        position = bundle?.getInt("BILL_SUBMISSION_POSITION") ?: 0
        setContentView(viewBinding.root)
        val dataModel = this.billSubmissionEntity
        if (dataModel == null) {
            finish()
            return
        }
        initialize(dataModel)
        // Back presses go through setResultAndFinish so the edits reach the caller.
        onBackPressedDispatcher.addCallback(this) {
            setResultAndFinish()
        }
        // A delete dialog restored after recreation needs its collector attached again.
        (supportFragmentManager.findFragmentByTag("BillSubmissionPageDeleteDialog") as? BillSubmissionPageDeleteDialog)?.let {
            collectDeleteOptions(it)
        }
    }

    private fun collectDeleteOptions(dialog: BillSubmissionPageDeleteDialog) {
        // Collecting in the dialog's scope ends when the dialog is destroyed.
        dialog.lifecycleScope.launch {
            dialog.eventProcessor.collect { option ->
                onDeleteDialogOption(option)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isReadonly) return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.toolbar_action_delete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                setResultAndFinish()
                true
            }
            R.id.uiToolbarActionDelete -> {
                // The collector is attached before show so no chosen option is missed.
                BillSubmissionPageDeleteDialog().also {
                    collectDeleteOptions(it)
                }.show(supportFragmentManager, "BillSubmissionPageDeleteDialog")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResortImages(pages: Array<Uri>) {
        // Stores the gallery's new order as strings, the form used by pages.
        billSubmissionEntity?.pages = pages.map { it.toString() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys onCreate reads, so a recreated activity restores the edited entity.
        outState.putParcelable("BILL_SUBMISSION_DATA_MODEL", billSubmissionEntity)
        outState.putInt("BILL_SUBMISSION_POSITION", position)
        super.onSaveInstanceState(outState)
    }

    // ### EndRegion

}
