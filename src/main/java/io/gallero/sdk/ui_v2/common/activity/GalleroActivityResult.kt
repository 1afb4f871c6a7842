package io.gallero.sdk.ui_v2.common.activity

import android.app.Activity

/**
 * An activity result that returns by default perhaps with custom result code.
 */
interface GalleroActivityResult<R> {
    /**
     * The `resultCode` which should be used as the argument for `Activity.setResult(resultCode)` in the `onActivityResult` method of your `ActivityCallback`.
     * The `resultCode` can be the standard `Activity.RESULT_OK`.
     * Or it can be a custom result code that allows to differentiate between different custom cases of an error.
     */
    val resultCode: Int

    /**
     * `true` if the `resultCode == Activity.RESULT_OK`;
     * `false` otherwise.
     */
    val resultOk: Boolean
        get() = resultCode == Activity.RESULT_OK
}
