package de.torrotia.mobile.core.util

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import de.torrotia.mobile.R

fun AppCompatActivity.initToolbar(container: ViewStub, title: String) {
    // Must be set before inflate(); a ViewStub inflates only once, so calling this twice on the
    // same stub fails.
    container.layoutResource = R.layout.toolbar_default
    val uiToolbar: Toolbar? = container.inflate()?.findViewById(R.id.uiToolbar)

    // If the toolbar is not found, null is passed and the following calls skip when no action bar
    // exists.
    setSupportActionBar(uiToolbar)
    supportActionBar?.title = title
    supportActionBar?.setDisplayShowTitleEnabled(true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/**
 * Checks if the smallest screen width is below 680dp
 * @return true if the smallest screen width is below 680dp, false otherwise
 */
fun Context.isSmallTablet(): Boolean {
    val configuration = this.resources.configuration
    // Phones also fall below 680dp, so true here does not by itself mean tablet, e.g.
    // smallestScreenWidthDp 600 returns true.
    return configuration.smallestScreenWidthDp < 680
}

/**
 * @return true for tablets that are not small tablets, false for phones and small tablets
 */
fun Context.isTablet(): Boolean {
    // Both the resource flag and a smallest width of at least 680dp are required.
    return resources.getBoolean(R.bool.isTablet) && !this.isSmallTablet()
}

/**
 * Colors the Drawable with given color
 * @param color The target color
 */
fun Drawable.setColorFilter(@ColorInt color: Int) {
    // BlendModeColorFilter exists only from API 29; SRC_ATOP tints just the drawable's
    // non-transparent pixels on both paths.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        // Resolves to Drawable's two-argument member, not this extension, so there is no
        // recursion.
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/** sets the home indicator icon if the ActionBar exists */
fun AppCompatActivity.setHomeIndicatorIcon(iconId: Int) {
    supportActionBar?.setHomeAsUpIndicator(iconId)
}

/** initialize SearchView */
fun SearchView.style() {
    this.queryHint = context.getString(R.string.common_label_search_hint)
    // Keeps the search field expanded instead of collapsing to an icon.
    this.setIconifiedByDefault(false)
    (this.findViewById<View>(R.id.search_mag_icon) as? ImageView)?.setImageDrawable(null)
}

/** Function to set args to fragment */
fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    val bundle = Bundle()
    bundle.argsBuilder()
    // Replaces any arguments already set; the same instance is returned for chaining.
    this.arguments = bundle
    return this
}
