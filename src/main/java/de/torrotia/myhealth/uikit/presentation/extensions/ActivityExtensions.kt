/*
 * Extension helpers for screen setup on Activities and one TextView. They size modal windows on
 * tablets, close a screen when a feature's status blocks it, and add or replace fragments by tag.
 * They also set up system bars and the support toolbar, open the Play Store, and show or hide the
 * soft keyboard. The fragment helpers look the tag up first and call the creator lambda only when
 * nothing is found, so the same tag must be passed on every call. statusBarHeight reports its
 * value later, through an insets listener that runs once.
 */
package de.torrotia.myhealth.uikit.presentation.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import de.torrotia.appconfiguration.common.FeatureStatus
import de.torrotia.appconfiguration.data.model.Feature
import de.torrotia.myhealth.foundation.presentation.delegate.FragmentDelegate
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.dialog.GooglePlayMissingDialog
import de.torrotia.myhealth.uikit.presentation.ui.FeatureUnavailableActivity

import java.net.URLEncoder

/**
 * Resizes the window to the modal dimensions and swaps the up arrow for a close icon, but only
 * when isTablet() holds; on other devices the window keeps its normal size.
 */
fun AppCompatActivity.applyModalLayout() {
    if (isTablet()) {
        setModalHomeIndicator()
        window.setLayout(
            resources.getDimension(R.dimen.width_activity_modal).toInt(),
            resources.getDimension(R.dimen.height_activity_modal).toInt()
        )
    }
}

/**
 * Returns true when the screen may continue. A null feature is treated as OTHER, so a missing
 * feature shows the generic unavailable screen with no description and finishes this activity. Any
 * status not named below returns true at once.
 */
fun FragmentActivity.checkFeatureAvailability(feature: Feature?): Boolean {
    when (feature?.status ?: FeatureStatus.OTHER) {
        FeatureStatus.MAINTENANCE -> FeatureUnavailableActivity
            .start(
                this,
                R.string.label_feature_unavailable_maintenance_title,
                R.string.label_feature_unavailable_maintenance_message,
                R.drawable.ic_feature_unavailable_maintenance
            )

        FeatureStatus.VERSION_UNSUPPORTED -> FeatureUnavailableActivity
            .start(
                this,
                R.string.label_feature_unavailable_version_unsupported_title,
                R.string.label_feature_unavailable_version_unsupported_message,
                R.drawable.ic_feature_unavailable_version_unsupported
            )

        FeatureStatus.OTHER -> FeatureUnavailableActivity
            .start(
                this,
                R.string.label_feature_unavailable_other_title,
                R.string.label_feature_unavailable_other_message,
                R.drawable.ic_feature_unavailable_other,
                feature?.description
            )

        else -> return true
    }
    // Reached only after one of the three unavailable screens has been started, so the blocked
    // activity is removed from the back stack.
    finish()
    return false
}

fun Activity.hideKeyboard(view: View): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * A fragment already attached under tag only gets onUpdate. One found but not added is put back
 * into containerId. The creator runs only when no fragment carries the tag, and only that new
 * fragment can go onto the back stack.
 */
fun AppCompatActivity.initialiseFragment(
    tag: String,
    @IdRes containerId: Int,
    addToBackStack: Boolean = false,
    onUpdate: ((Fragment) -> Unit)? = null,
    fragmentCreator: () -> Fragment
) {
    val fragment = supportFragmentManager.findFragmentByTag(tag)
        ?.apply existing@{
            if (!isAdded) {
                supportFragmentManager.beginTransaction()
                    .apply {
                        add(containerId, this@existing)
                        commit()
                    }
            } else {
                onUpdate?.invoke(this)
            }
        }

    // fragment is non-null whenever the lookup found something, because apply returns its
    // receiver, so this branch runs only for a new tag.
    fragment ?: supportFragmentManager.beginTransaction()
        .apply {
            add(containerId, fragmentCreator(), tag).also {
                if (addToBackStack) it.addToBackStack(tag)
            }
            commit()
        }
}

/**
 * A null colour leaves that bar as it is, so callers can change one bar without touching the
 * other.
 */
fun AppCompatActivity.initialiseSystemBars(
    @ColorRes statusBarColor: Int?,
    @ColorRes navigationBarColor: Int?
) {
    statusBarColor?.let {
        window.statusBarColor(it)
    }
    navigationBarColor?.let {
        window.navigationBarColor(it)
    }
}

/**
 * setSupportActionBar must come first, because supportActionBar stays null until a toolbar is
 * installed and the following calls would then do nothing.
 */
fun AppCompatActivity.initialiseToolbar(
    toolbar: Toolbar,
    title: String
) {
    setSupportActionBar(toolbar)
    supportActionBar?.title = title
    supportActionBar?.setDisplayShowTitleEnabled(true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeActionContentDescription(R.string.common_label_back)
}

/**
 * Returns null rather than false for other items, so a caller can chain a fallback, e.g.
 * onHomeItemSelected(item) ?: super.onOptionsItemSelected(item).
 */
fun AppCompatActivity.onHomeItemSelected(item: MenuItem): Boolean? {
    if (item.itemId == android.R.id.home) {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
    return null
}

/**
 * Appends the URL-encoded referrer as a query parameter after the package name. If no app can
 * handle the view intent, a dialog is shown instead of crashing.
 */
fun FragmentActivity.openPlayStore(
    appPackageName: String,
    referrer: String?
) {
    val intent = Intent(Intent.ACTION_VIEW)
    var uri = getString(R.string.play_store_scheme) + appPackageName
    if (referrer != null) {
        val encoded = URLEncoder.encode(referrer, "UTF-8")
        uri += ("&referrer=" + encoded)
    }
    try {
        intent.data = Uri.parse(uri)
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
        GooglePlayMissingDialog().show(supportFragmentManager, "GooglePlayMissingDialog")
    }
}

/**
 * Works like initialiseFragment but replaces the container's content. An attached fragment is
 * refreshed through FragmentDelegate.update when it implements it, and then through
 * fragmentUpdate. The back stack and the animation apply only when a new fragment is created.
 */
fun AppCompatActivity.replaceFragment(
    tag: String,
    @IdRes containerId: Int,
    addToBackStack: Boolean,
    withAnimation: Boolean = false,
    fragmentUpdate: (Fragment) -> Unit = {},
    fragmentCreator: () -> Fragment
) {
    supportFragmentManager.findFragmentByTag(tag)
        ?.apply existing@{
            if (!isAdded) {
                supportFragmentManager.beginTransaction()
                    .apply {
                        replace(containerId, this@existing)
                        commit()
                    }
            } else {
                (this as? FragmentDelegate)?.update()
                fragmentUpdate.invoke(this)
            }
        }
        ?: supportFragmentManager.beginTransaction()
            .apply {
                val fragment = fragmentCreator()
                if (addToBackStack) addToBackStack(tag)
                // animations only apply to operations added after this call
                if (withAnimation) setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                replace(containerId, fragment, tag)
                commit()
            }
}

/**
 * Does nothing when there is no support action bar, so call it after the toolbar has been set up.
 */
fun AppCompatActivity.setModalHomeIndicator() {
    supportActionBar?.let {
        val xIcon = ContextCompat.getDrawable(this, R.drawable.ic_ui_kit_common_close)
        xIcon?.setTint(colorCompat(R.color.calendula))
        it.setHomeAsUpIndicator(xIcon)
    }
}

/**
 * Hides the keyboard first and then toggles it with SHOW_FORCED, so the toggle starts from the
 * hidden state and shows it. The manager is returned so the caller can hide it again.
 */
fun Activity.showKeyboard(view: View): InputMethodManager {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    return imm
}

fun AppCompatActivity.statusBarHeight(onComplete: (Int) -> Unit) {
    // The listener removes itself on its first call, so onComplete fires once per call and only
    // after the next insets pass.
    window.decorView.setOnApplyWindowInsetsListener { _, insets: WindowInsets ->
        window.decorView.setOnApplyWindowInsetsListener(null)

        val statusBarHeight =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val statusBarInset = insets.getInsets(WindowInsets.Type.systemBars())
                statusBarInset.top
            } else {
                @Suppress("DEPRECATION")
                insets.systemWindowInsetTop
            }

        onComplete(statusBarHeight)
        // The insets are returned unconsumed, so child views still get them.
        return@setOnApplyWindowInsetsListener insets
    }
}

/**
 * A null content shows an empty text, with an underline span covering 0..0.
 */
fun TextView.textUnderline(content: String?) {
    val spanableText = SpannableString(content ?: "")
    spanableText.setSpan(
        UnderlineSpan(), 0,
        content?.length ?: 0, 0
    )
    text = spanableText
}

fun AppCompatActivity.toggleToolbarVisibility() {
    // Returns early when there is no action bar; otherwise flips between shown and hidden.
    with(supportActionBar ?: return) {
    if (isShowing) hide() else show()
}
}
