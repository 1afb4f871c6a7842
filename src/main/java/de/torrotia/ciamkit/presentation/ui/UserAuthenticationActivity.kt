/*
 * Hosts a WebView that loads the authorize URL from its intent, either visibly with a custom
 * action bar or hidden with the bar removed. Each finished page goes to the view model, and its
 * viewState decides the outcome: finish with RESULT_OK, finish with RESULT_CANCELED plus an error
 * flag, or hide the WebView. Shared singletons link the activity to the background flow.
 * InvisibleWebViewManager receives a startLoginWebView callback that makes the hidden page
 * visible, and AuthorizationCodeTransceiver tells errorHandling whether authentication is still
 * running. onCreate injects and registers observers before window setup, and onDestroy resets
 * shared flags and reports cancellation if the publisher has not completed.
 */
package de.torrotia.ciamkit.presentation.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import de.torrotia.ciamkit.R
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.models.Configuration
import de.torrotia.ciamkit.presentation.commands.support.AuthorizationCodeTransceiver
import de.torrotia.ciamkit.presentation.commands.support.InvisibleWebViewManager

import java.net.URL

class UserAuthenticationActivity : AppCompatActivity() {

    /**
     * Inner so that its callbacks can reach viewModel, errorHandling and
     * openWebsiteInExternalBrowser of the enclosing activity.
     */
    inner class WebViewClient : android.webkit.WebViewClient() {
        @SuppressLint("CheckResult")
        override fun onPageFinished(view: WebView?, url: String?) {
            // Set before the null check, so the shared flag turns true for every finished page,
            // even when url is null.
            InvisibleWebViewManager.loadWebViewFinished = true
            url ?: return
                // The view model inspects each finished URL and answers through viewState.
                viewModel.handleRedirect(url)
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (isAndroidApi23() && error?.errorCode != android.webkit.WebViewClient.ERROR_UNSUPPORTED_SCHEME)
                errorHandling(request)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Any HTTP error response lands here, including one for a subresource; errorHandling
            // drops those that are not for the main frame.
            errorHandling(request)

        }

        // Only the login and redirect pages stay in the WebView, everything else opens externally
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request?.url?.toString() != null) {
                val url = request.url.toString()
                val baseUrl = ConfigurationCenter.configuration?.baseUrl
                val redirectUri = ConfigurationCenter.configuration?.redirectUri

                // A URL that starts with either configured prefix returns false, so the WebView
                // loads it itself. If either setting is null, every URL is opened externally.
                if (baseUrl != null
                    && redirectUri != null
                    && (url.startsWith(baseUrl) || url.startsWith(redirectUri))
                ) {
                    return false
                }

                // Returning true stops the WebView from loading the URL itself.
                openWebsiteInExternalBrowser(Uri.parse(url))
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Read from the intent on each access; it is null if the extra is missing or is not a URL.
     */
    private val authorizeUrl: URL? get() {
        return intent.getSerializableExtra(INTENT_EXTRA_AUTHORIZE_URL) as? URL
    }

    /**
     * Defaults to true when the extra is absent. The setter writes into the activity's intent, so
     * later reads through this property see the new value.
     */
    private var showWebView
        get() = intent.getBooleanExtra(INTENT_SHOW_WEBVIEW, true)
        set(value) {
            intent.putExtra(INTENT_SHOW_WEBVIEW, value)
        }

    private val viewModel: UserAuthenticationViewModel by viewModels()

    /**
     * Read at construction, so the configuration must exist before the activity is created, or the
     * !! throws.
     */
    private val config: Configuration = ConfigurationCenter.configuration!!

    /**
     * Resolved on first access, which has to come after setContentView. A null lookup would be
     * cached for the whole lifetime of the activity. JavaScript and DOM storage are turned on for
     * the login page.
     */
    private val webViewLoginForm: WebView? by lazy {
        findViewById<WebView>(R.id.uiWebViewLoginForm)
            ?.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
            }
    }

    companion object {
        /**
         * Put as true in the canceled result when the view model reports Failure, so callers can
         * tell an error apart from a user cancel.
         */
        const val INTENT_EXTRA_FAILED_DUE_TO_ERROR = "INTENT_FAILED_DUE_TO_ERROR"

        private const val INTENT_EXTRA_AUTHORIZE_URL = "INTENT_EXTRA_AUTHORIZE_URL"
        private const val INTENT_SHOW_WEBVIEW = "INTENT_SHOW_WEBVIEW"

        /**
         * The URL travels as a Serializable extra and is read back through authorizeUrl.
         */
        fun buildIntent(
            context: Context,
            authorizeUrl: URL,
            showWebView: Boolean
        ): Intent {
            return Intent(
                context,
                UserAuthenticationActivity::class.java
            )
                .putExtra(INTENT_EXTRA_AUTHORIZE_URL, authorizeUrl)
                .putExtra(INTENT_SHOW_WEBVIEW, showWebView)
        }
    }

    /**
     * Ends the flow only in hidden mode while authentication is unfinished, and only for
     * main-frame requests. A failing image or script therefore never cancels the login.
     */
    private fun errorHandling(request: WebResourceRequest?) {
        request ?: return
        val hasLoginWebViewStartedToPerformTheLogin =
            !showWebView && !AuthorizationCodeTransceiver.authenticationFinished.get()
        if (request.isForMainFrame && hasLoginWebViewStartedToPerformTheLogin) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            InvisibleWebViewManager.loadWebViewError = true
        }
    }

    private fun isAndroidApi23() = false

    private fun loadLoginForm(url: String) {
        webViewLoginForm?.loadUrl(url)
    }

    /**
     * If no app handles ACTION_VIEW for the URI, a short toast is shown instead of an exception.
     */
    private fun openWebsiteInExternalBrowser(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                R.string.ciamkit_external_browser_not_installed,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the URL host as the title, with a lock icon tinted in the toolbar content colour for
     * HTTPS only. The up indicator becomes a tinted close icon.
     */
    private fun initialiseSupportActionbar(
        title: String,
        isHttps: Boolean
    ) {
        supportActionBar?.apply {
            val foregroundColor =
                ContextCompat.getColor(
                    this@UserAuthenticationActivity,
                    R.color.ciamkit_browser_toolbar_content
                )
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@UserAuthenticationActivity,
                        R.color.ciamkit_browser_toolbar_surface
                    )
                )
            )

            // Assigning displayOptions replaces all flags; the calls at the end of this block turn
            // title and up again.
            displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM

            setCustomView(R.layout.actionbar_user_authentication)

            // Throws if the custom layout lacks the title view.
            val titleTextView = customView
                .findViewById<TextView>(R.id.uiActionBarTitle)!!

            titleTextView.text = title

            if (isHttps) {
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_ciamkit_lock,
                    0,
                    0,
                    0
                )

                TextViewCompat.setCompoundDrawableTintList(
                    titleTextView,
                    ColorStateList.valueOf(foregroundColor)
                )
            }
            // The second also is not null-safe, so a missing drawable passes null to
            // setHomeAsUpIndicator.
            ContextCompat.getDrawable(
                this@UserAuthenticationActivity,
                R.drawable.ic_ciamkit_close
            )
                ?.also { it.setTint(foregroundColor) }
                .also { setHomeAsUpIndicator(it) }


            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Bound to this activity's lifecycle, so states are delivered only while it is started. States
     * without a branch are ignored.
     */
    private fun setObservers() {
        viewModel.viewState.observe(this) {
            when (it) {
                is UserAuthenticationViewModel.ViewState.Failure -> {
                    val intentWithErrorFlag = Intent().apply {
                        putExtra(INTENT_EXTRA_FAILED_DUE_TO_ERROR, true)
                    }
                    setResult(Activity.RESULT_CANCELED, intentWithErrorFlag)
                    finish()
                }
                UserAuthenticationViewModel.ViewState.HideWebView -> {
                    webViewLoginForm?.visibility = View.INVISIBLE
                }
                UserAuthenticationViewModel.ViewState.Success -> {
                    // Disposes the shared background load before returning RESULT_OK.
                    InvisibleWebViewManager.disposableLoadWebView?.dispose()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * In hidden mode a back press is swallowed. After startLoginWebView sets showWebView to true,
     * back works normally.
     */
    override fun onBackPressed() {
        if (showWebView)
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because setObservers and later steps use viewModel.
        ConfigurationCenter.component?.inject(this)
        ConfigurationCenter.component?.inject(viewModel)

        setObservers()

        if (showWebView) {
            // The theme is applied before super.onCreate and setContentView, so the layout
            // inflates with the visible login style.
            theme.applyStyle(
                config.visibleLoginTheme,
                true
            )
            super.onCreate(savedInstanceState)

            setContentView(R.layout.activity_user_authentication)

            // The page is already visible, so the shared reveal callback becomes a no-op.
            InvisibleWebViewManager.startLoginWebView = { }

            webViewLoginForm?.visibility = View.VISIBLE

            val url = authorizeUrl

            // Without a URL, onBackPressed finishes at once because showWebView is true on this
            // path.
            url
                ?.apply {
                    initialiseSupportActionbar(
                        host,
                        URLUtil.isHttpsUrl(toString())
                    )
                    // On recreation the page comes from restoreState at the end of onCreate rather
                    // than from a new load.
                    if (savedInstanceState == null) {
                        loadLoginForm(toString())
                    }
                }
                ?: onBackPressed()
        } else {
            super.onCreate(savedInstanceState)
           setContentView(R.layout.activity_user_authentication)

            // Cleared before loading, so main-frame errors count as fatal in errorHandling until
            // the transceiver marks authentication finished.
            AuthorizationCodeTransceiver.authenticationFinished.set(false)

            if (savedInstanceState == null) {
                supportActionBar?.hide()
                authorizeUrl?.let {
                        loadLoginForm(it.toString())
                }
            }

            // The background flow can call this to reveal the hidden activity. showWebView flips
            // first, so back presses and error handling switch to visible behaviour.
            InvisibleWebViewManager.startLoginWebView = {
                showWebView = true

                theme.applyStyle(
                    config.visibleLoginTheme,
                    true
                )

                webViewLoginForm?.visibility = View.VISIBLE

                authorizeUrl
                    ?.apply {
                        supportActionBar?.show()

                        initialiseSupportActionbar(
                            host,
                            URLUtil.isHttpsUrl(toString())
                        )
                    }
                    ?: onBackPressed()
            }
        }


        // Restores the WebView history saved in onSaveInstanceState, in both modes.
        savedInstanceState?.let {
            webViewLoginForm?.restoreState(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_action_refresh, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The callback is cleared even during a configuration change, so it does not keep a destroyed
     * instance. The early return keeps shared flags and cache for the recreated activity. A real
     * exit reports cancellation unless the publisher already completed.
     */
    override fun onDestroy() {
        super.onDestroy()
        InvisibleWebViewManager.startLoginWebView = { }
        if (isChangingConfigurations) return
        InvisibleWebViewManager.loadWebViewError = false
        InvisibleWebViewManager.loadWebViewFinished = false

        webViewLoginForm?.clearCache(true)

        if (!AuthorizationCodeTransceiver.publisher.hasComplete())
            AuthorizationCodeTransceiver.onUserAuthenticationCancelled()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close icon acts like back, so it is ignored while showWebView is false.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.uiToolbarActionRefresh -> {
                webViewLoginForm?.reload()
                true
            }
            else ->  super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Pairs with restoreState in onCreate to keep the page across recreation.
        webViewLoginForm?.saveState(outState)
    }
}
