package io.gallero.sdk.ui_v2.common.activity

import androidx.activity.result.ActivityResultCallback

/**
 * A wrapper for an `ActivityResultContract` callback that allows to do something only if the `resultOk` is `true`, i.e.
 * if the `GalleroActivityResult.resultCode == Activity.RESULT_OK`.
 */
internal class ActivityResultOkCallback<O : GalleroActivityResult<*>> (
    var callback: (result: O) -> Unit
) : ActivityResultCallback<O> {
    /**
     * Calls the callback if the `resultOk` property of the param result is `true`.
     */
    fun invokeIfResultOk(result: O) {
        // Results with any other code, including RESULT_CANCELED, 501 and 502, are dropped without
        // calling the callback.
        if (result.resultOk) { callback(result) }
    }

    /**
     * Calls the [invokeIfResultOk].
     */
    override fun onActivityResult(result: O) = invokeIfResultOk(result)
}
