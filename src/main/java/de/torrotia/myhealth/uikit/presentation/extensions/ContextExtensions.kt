package de.torrotia.myhealth.uikit.presentation.extensions

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.util.Size
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity.DeviceType
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.R

/*
 * Shortcut for colorCompat
 * @param resId
 * @return color
 */
fun Context.colorCompat(@ColorRes colorResource: Int): Int {
    return ContextCompat.getColor(this, colorResource)
}

// The density factor (densityDpi / 160) is applied first, and the product is truncated to whole pixels.
fun Context.dpToPixel(dp: Int): Int =
    (dp * resources.displayMetrics.densityDpi.toFloat() / 160).toInt()

/**
 * Get drawable resource id by name string
 *
 * @param name File name of the resource without extension
 * @return The associated resource identifier. <code>0</code> if the name was not found.
 */
fun Context.drawableResourceId(name: String) = resources.getIdentifier(name, "drawable", packageName)

/**
 * Determines image size to fit the screen size preserving given size aspect ratio.
 *
 * @param desiredSize Desired image size
 * @return The size computed by the specified desired size (original image size) and the display metrics
 */
fun Context.getDesiredImageSize(desiredSize: Size): Size {
    val screenSize = Size(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    val desiredImageRatio = desiredSize.width.toFloat() / desiredSize.height
    // A landscape image fills the screen width and a portrait or square one fills the height. For
    // example, with a 1080x1920 screen and a 400x300 image the ratio is 1.333, so the result is
    // 1080x810. A 300x400 image gives a ratio of 0.75, so the result is 1440x1920.
    return if (desiredSize.width > desiredSize.height) {
        val size = screenSize.width
        Size(size, (size / desiredImageRatio).toInt())
    } else {
        val size = screenSize.height
        Size((size * desiredImageRatio).toInt(), size)
    }
}

fun Context.getDeviceType(): DeviceType {
    // Small tablets are reported as SMARTPHONE.
    return if (isTablet()) {
        DeviceType.TABLET
    } else {
        DeviceType.SMARTPHONE
    }
}

@DrawableRes
fun Context.getDrawableResourceIdByNameOrNull(name: String?): Int? {

    if (name == null) return null
    val resourceId = drawableResourceId(name)

    // getIdentifier returns 0 for an unknown name, and that is mapped to null here.
    return if (resourceId != 0) {
        resourceId
    } else {
        null
    }
}

fun Context.hasPhoneFeature(): Boolean
        = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

fun Context.isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.isPermissionGranted(vararg permissions: String): Boolean {
    // Stops at the first permission not granted. An empty argument list returns true.
    permissions.forEach { permission ->
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

fun Context.isPortrait() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context.isSmallTablet(): Boolean
        = resources.configuration.smallestScreenWidthDp < 680

fun Context.isTablet(): Boolean
        = resources.getBoolean(R.bool.isTablet) && !isSmallTablet()

/**
 * Open Custom Tab with Uri in Browser. Can be opened externally if provided or [CustomTabsIntent] was not found.
 *
 * @param isExternal if set to [true], opens the URL in a browser instead of a [CustomTabsIntent] when possible
 */
fun Context.openBrowser(url: Uri, isExternal: Boolean = false) {
    if (isExternal) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, url)
            startActivity(intent)
        } catch (throwable: Throwable) {
            throwable.trackError()
            showApplicationNotFoundToast()
        }

    } else {
        // A failed Custom Tab launch falls back to the external branch. That branch never
        // recurses, so a failure there ends with the toast.
        try {
            val intent = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(applicationContext, R.color.white_snow))
                .build()
            intent.launchUrl(this, url)
        } catch (throwable: Throwable) {
            throwable.trackError()
            // Retries as a plain ACTION_VIEW intent so the link can still open in any app that
            // handles it.
            openBrowser(url, isExternal = true)
        }
    }
}

fun Context.openMaps(city: String) {
    try {
        // The 0,0 coordinates are a placeholder, and the encoded city in q drives the search.
        val uri = Uri.parse("geo:0,0?q=" + Uri.encode(city))
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Pinned to the Maps app. If it is missing, startActivity throws, which ends in the
            // toast.
            `package` = "com.google.android.apps.maps"
        }
        startActivity(intent)
    } catch (throwable: Throwable) {
        throwable.trackError()
        showApplicationNotFoundToast()
    }
}

/**
 * Open Uri in Browser. Can be opened externally if provided or [CustomTabsIntent] was not found.
 *
 * @param isExternal if set to [true], opens the URL in a browser instead of a [CustomTabsIntent] when possible
 */
fun Context.openBrowser(url: String, isExternal: Boolean = false) =
    openBrowser(Uri.parse(url), isExternal)

@SuppressLint("QueryPermissionsNeeded")
fun Context.openPhoneCallApplication(number: String) {

    // Returns silently on devices without telephony, so the caller gets no feedback.
    if (!packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) return

    // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission is
    // involved.
    val intent = Intent(Intent.ACTION_DIAL)
    // Avoids a doubled scheme when the caller already passes a tel: URI.
    intent.data = if (number.startsWith("tel:")) {
        Uri.parse(number)
    } else {
        Uri.parse("tel:$number")
    }
    intent.putExtra(Intent.EXTRA_PHONE_NUMBER, number)

    startActivity(intent)
}

fun Context.openPlayStore(appPackageName: String) {
    val googlePlayScheme = "https://play.google.com/store/apps/details?id=$appPackageName"

    try {
        val googlePlayIntent = Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayScheme))
        googlePlayIntent.flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NO_HISTORY
        googlePlayIntent.`package` = "com.android.vending"
        startActivity(googlePlayIntent)
    } catch (e: ActivityNotFoundException) {
        openBrowser(googlePlayScheme)
    }
}

fun Context.screenDensity(): Float = resources.displayMetrics.density

/**
 * Send an email that the user can edit. Hard-coded information is indicated by the variables.
 *
 * @param address Email address for receiver
 * @param subject Topic of the email
 * @param body Text inside the body of the email
 */
fun Context.sendEmail(address: String, subject: String? = null, body: String? = null) {
    try {
        // SENDTO with a bare mailto: limits the chooser to email apps. The recipient travels in
        // the extra.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // EXTRA_EMAIL expects a String array, even for a single address.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        // Null subject or body adds no extra, so the email app leaves those fields empty.
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.common_error_title_email_application_not_found)
            .setMessage(R.string.common_error_email_application_not_found)
            .setPositiveButton(R.string.common_label_ok) { dialog, _ ->
                dialog.dismiss()
            }
        dialog.show()
    }
}

private fun Context.showApplicationNotFoundToast() {
    Toast.makeText(
        this,
        getString(R.string.common_error_application_not_found),
        Toast.LENGTH_SHORT
    ).show()
}

fun Context.showKeyboard() =
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)

/**
 * Starts the system settings activity to change permissions for the current application.
 */
fun Context.startApplicationSystemSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package URI opens this app's own details page rather than the general settings list.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivity(intent)
}
