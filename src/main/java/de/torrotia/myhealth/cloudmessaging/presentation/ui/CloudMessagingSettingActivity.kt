/*
 * Hosts the notification settings screen. It checks start prerequisites, sets up the toolbar and
 * one CloudMessagingSettingFragment under a fixed tag, and acts as delegate for the fragment's
 * list items and loading overlay. Switch toggles are passed to the fragment, which is found again
 * by its tag on each call. The notification-settings text item opens the system's per-app
 * notification settings, and the loading overlay is shown or hidden by switching its visibility.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity

import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.cloudmessaging.R
import de.torrotia.myhealth.cloudmessaging.databinding.ActivityCloudMessagingSettingBinding
import de.torrotia.myhealth.cloudmessaging.presentation.view.CloudMessagingLoadingOverlay
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.setModalHomeIndicator
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityVisible
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SwitchViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TextViewHolder

import java.util.UUID

class CloudMessagingSettingActivity :
    AppCompatActivity(),
    SwitchViewHolder.Delegate,
    TextViewHolder.Delegate,
    CloudMessagingLoadingOverlay.Delegate {
    /**
     * Inflated on first access, so an early return from onCreate never inflates the layout.
     */
    private val viewBinding by lazy {
        ActivityCloudMessagingSettingBinding.inflate(layoutInflater)
    }

    /**
     * Looked up on every access rather than cached, so it always returns the fragment manager's
     * current instance, or null if none is attached; the tag must match the one passed to
     * initialiseFragment in onCreate.
     */
    private val fragment: CloudMessagingSettingFragment?
        get() {
            val fragmentTag = "CloudMessagingSettingFragment"
            return supportFragmentManager.findFragmentByTag(fragmentTag) as? CloudMessagingSettingFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the check fails, no content view, toolbar or fragment is set up.
        if (
            !checkActivityStartPrerequisites(
                FeatureIdentifier.Notification.SETTINGS
            )
        ) {
            return
        }

        setContentView(viewBinding.root)

        initialiseToolbar(
            viewBinding.uiToolbar,
            getString(R.string.label_cloud_messaging_setting_title)
        )

        setModalHomeIndicator()

        initialiseFragment(
            "CloudMessagingSettingFragment",
            R.id.uiContent,
            false,
            fragmentCreator = ::CloudMessagingSettingFragment
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The toolbar's home button behaves like the back button.
            onBackPressedDispatcher.onBackPressed()
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onTouchSwitchItem(itemIdentifier: UUID, isActive: Boolean) {
        // Toggles are dropped if no fragment is attached.
        fragment?.onSettingChanged(
            identifier = itemIdentifier, isActive = isActive
        )
    }

    override fun onTouchTextItem(@IdRes itemIdentifier: Int) {
        // Text items with any other id do nothing.
        when (itemIdentifier) {
            R.id.notification_settings -> {
                // The system screen reads the package name from EXTRA_APP_PACKAGE to show this
                // app's notification settings.
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }

                startActivity(intent)
            }
        }
    }

    override fun showLoadingOverlay() {
        viewBinding.uiContentLoadingOverlay.visibilityVisible()
    }

    override fun hideLoadingOverlay() {
        viewBinding.uiContentLoadingOverlay.visibilityGone()
    }

    companion object {
        /**
         * The intent carries no flags, so the given context must be able to start an activity as
         * it is.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, CloudMessagingSettingActivity::class.java)
            )
        }
    }
}
