/*
 * Launches the camera disclosure activity with no input and maps its reply to one of two outcomes.
 */
package de.torrotia.commons.billmanagement.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillCameraDisclosureActivity

object BillCameraDisclosureResultLauncher : ActivityResultContract<Unit, BillCameraDisclosureResultLauncher.Result>() {

    sealed class Result {
        data object Success : Result()
        data object Closed : Result()
    }

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, BillCameraDisclosureActivity::class.java)

    /**
     * Only RESULT_OK counts as Success. Every other code maps to Closed, and the returned intent
     * is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result =
        if (resultCode == Activity.RESULT_OK) Result.Success
        else Result.Closed
}
