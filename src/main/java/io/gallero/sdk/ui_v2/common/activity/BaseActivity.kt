package io.gallero.sdk.ui_v2.common.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import io.gallero.sdk.ui.camera.CameraUiSettings
import javax.inject.Inject

/**
 * BaseActivity that all activities in RTU should extend from.
 *
 */
abstract class BaseActivity : AppCompatActivity(), Cancelable, Licensable, Initializable {
    /** DI */
    @Inject
    lateinit var cameraUiSettings: CameraUiSettings

    open fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    open fun finishCurrentState() {}

    protected abstract fun create(savedInstanceState: Bundle?)

    protected open fun performOnCreate(savedInstanceState: Bundle?) {
        // When the condition holds, the screen is closed before any subclass setup runs.
        if (terminateCondition.isSatisfied) {
            // super.onCreate must still run before finishing, or Android throws
            // SuperNotCalledException. Passing null skips restoring saved state.
            super.onCreate(null)
            cancelWithNotInitialized()
        } else {
            // This path does not call super.onCreate, so create must call it.
            create(savedInstanceState)
        }
    }

    open fun cancelWithInvalidLicense() {
        // Result code for an invalid license
        setResult(501)
        finish()
    }

    /**
     * 502 differs from 501 and from the standard result codes, so callers can tell an
     * uninitialized SDK from an invalid license.
     */
    open fun cancelWithNotInitialized() {
        Log.e(
            "GalleroSDK",
            "RTU UI screen is terminated because Gallero SDK is not initialized. Please use GalleroSDKInitializer or BarcodeGalleroSDKInitializer for the first SDK initialization."
        )

        // Result code for a not initialized SDK
        setResult(502)
        finish()
    }

    protected abstract val terminateCondition: TerminateCondition

    /**
     * Marker interface parameterized by the result type of an RTU activity.
     */
    interface RtuCompanion<R : GalleroActivityResult<*>>
}
