package de.torrotia.mobile.core.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewStub
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import dagger.android.AndroidInjection

import de.torrotia.foundation.base.ErrorResolver
import de.torrotia.mobile.R
import de.torrotia.mobile.core.preferences.SharedPreferencesManager
import de.torrotia.mobile.core.util.initToolbar
import de.torrotia.mobile.core.util.isTablet
import de.torrotia.mobile.core.util.setHomeIndicatorIcon
import de.torrotia.myhealth.tracking.presentation.trackError

import javax.inject.Inject

/**
 * Base activity class offering view inflation and dependency injection.
 * @param layoutRes Resource id of the views layout.
 * Default: Inflate nothing
 */
abstract class BaseActivity(@LayoutRes private val layoutRes: Int = -1) : AppCompatActivity(), ErrorResolver {

    /**
     * Set by AndroidInjection.inject in onCreate. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * These flags are read only in onCreate, so subclasses must set them before calling
     * super.onCreate.
     */
    private var isDetailActivity = true
    private var isFullScreen = false
    private var handlesOrientationChange = false

    /**
     * Since this view handles its own orientation changes, it has to ensure it can reload its views and on top of that scroll to the correct scroll position when the orientation is
     * changed, otherwise it will be restored to its initial state.
     * Especially pay attention to the fact that the view doesn't get re-initialized when the configuration is changed! (observations and injectableViewModel are not reloaded or
     * something similar (if implemented in the derived class))
     */
    protected fun setHandlesOrientationChange(value: Boolean) {
        handlesOrientationChange = value
    }

    protected fun setDetailActivity(value: Boolean) {
        isDetailActivity = value
    }

    /**
     * If a view requires full screen scale (loading screen etc.), the variable can be set to true
     */
    protected fun setFullScreen(value: Boolean) {
        isFullScreen = value
    }

    protected fun isDetailActivity(): Boolean {
        return isDetailActivity
    }

    protected fun isFullScreen(): Boolean {
        return isFullScreen
    }

    protected fun getHandlesOrientationChange(): Boolean {
        return handlesOrientationChange
    }

    /**
     * Provides the title for the activity.
     */
    abstract val activityTitle: String

    /**
     * [AndroidInjection.inject][dagger.android.AndroidInjection.inject]  before [onCreate][AppCompatActivity.onCreate]
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Normally the activity handles all orientation changes automatically, until it can't handle the changes properly
        // (which is only the case for complex views containing different view types). Therefore the SourceLockedOrientationActivity is perfectly fine to use here
        AndroidInjection.inject(this)
        // Injection must stay above this call and above the screenshot check, which reads
        // sharedPreferencesManager.
        super.onCreate(savedInstanceState)

        // phones should only be in portrait mode. Tablets are allowed to change their orientation (except when their view can't handle orientation changes)
        if (!isTablet() && !handlesOrientationChange) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // -1 means the subclass sets its own content view.
        if (layoutRes != -1) {
            setContentView(layoutRes)
        }

        // FLAG_SECURE blocks screenshots and screen recording. It is cleared explicitly when
        // allowed, so the window follows the current preference.
        if (sharedPreferencesManager.isScreenshotAllowed().not()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // This runs after setContentView, because findViewById only finds the toolbar stub once
        // the layout is inflated.
        if (!isFullScreen) {
            // initialize the toolbar if the layout contains the uiToolbarContainer
            findViewById<ViewStub>(R.id.uiToolbarContainer)?.let {
                if (isDetailActivity) {
                    initToolbar(it, activityTitle)
                }
            }
        }
        // Floating windows are sized from fixed dimension resources instead of filling the screen.
        if (window.isFloating) {
            setHomeIndicatorIcon(R.drawable.ic_close_yellow)
            // floating activities don't show the title as usual, so instead we have to set it here
            title = activityTitle
            // floating activities (modals) don't have a maximum pre-defined height/width, so we have to set them manually
            window.attributes.height = this.resources.getDimensionPixelSize(R.dimen.modal_min_height)
            window.attributes.width = this.resources.getDimensionPixelSize(R.dimen.width_activity_modal)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback is removed before it is invoked, so it fires at most once and its request
        // code can be reused.
        if (Resolver.resolverCallbacks.containsKey(requestCode)) {
            val resolverCallback = Resolver.resolverCallbacks[requestCode]
            Resolver.resolverCallbacks.remove(requestCode)
            resolverCallback?.invoke(resultCode == Activity.RESULT_OK)
        }
    }

    override fun requestResolution(pendingIntent: PendingIntent, resultCallback: (Boolean) -> Unit) {
        // The next code is the highest pending code plus one, or 0 if none are pending. With keys
        // {0, 3} it is 4.
        val requestCode = Resolver.resolverCallbacks.keys.maxOrNull()?.plus(1) ?: 0
        Resolver.resolverCallbacks[requestCode] = resultCallback

        // A launch failure is tracked and not rethrown.
        runCatching {
            startIntentSenderForResult(pendingIntent.intentSender, requestCode, null, 0, 0, 0)
        }.onFailure {
            trackError(it)
            Resolver.resolverCallbacks.remove(requestCode)
            resultCallback(false)
        }
    }

    /**
     * The toolbar home arrow acts as back, and super still handles the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
