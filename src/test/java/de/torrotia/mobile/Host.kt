package de.torrotia.mobile

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStorageManager
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.StorageVolumeBuilder
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.testsupport.redirectRequest

/**
 * The device's part under Robolectric, for the start ([StartAppSession]) and the tests: starts the
 * activities the app asks for, hands a finished activity's result back to the one that started it,
 * plays the browser on the sign-in page (the stand-in server signs in without a form), and reads
 * and works the screen (or the dialog in front of it): texts, taps, typing, back.
 */
class Host(private val app: Application) {

    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val caller: Activity?) {
        var stopped = false
    }

    private val stack = ArrayDeque<Screen>()
    private val playedPages = mutableSetOf<String>()
    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    init {
        // A device that has been up a while (the app's double-tap guards measure from its boot)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // The device's internal storage, which the app's low-storage check measures
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", app.filesDir, "Internal storage", Process.myUserHandle(), "mounted").setIsPrimary(true).build()
        )
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    fun launchApp() = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun launch(intent: Intent) {
        // An intent with no component (browser, dialer, map) leaves the app: it is shown, not started.
        val component = intent.component ?: return println("(opens ${intent.action} ${intent.data ?: ""})")
        val activityClass = Class.forName(component.className).asSubclass(Activity::class.java)
        val caller = top
        stack.lastOrNull()?.let { runCatching { it.controller.pause().stop() }; it.stopped = true }
        stack.addLast(Screen(Robolectric.buildActivity(activityClass, intent).setup(), intent, caller))
    }

    /** The user signs in on the first slide, declines the biometric link and the optional consent, and goes through the slides, to the main screen. */
    fun signInThroughOnboarding(): MainActivity {
        launchApp()
        await { texts().takeIf { "Willkommen" in it } }
        tap("uiButtonOnboardingSlideAction")
        val notNow = app.getString(de.torrotia.ciamkit.R.string.ciamkit_biometric_link_cancel)
        await { texts().takeIf { notNow in it } }
        tap(notNow)
        val next = app.getString(de.torrotia.myhealth.onboarding.R.string.onboarding_label_next)
        await { texts().takeIf { next in it } }
        settle()
        tap(next)
        await { texts().takeIf { "Nicht erlauben" in it } }
        settle()
        tap("Nicht erlauben")
        return await { top as? MainActivity }
    }

    /** Runs the main looper while the app works in the background, until the screen stays the same. */
    fun settle() {
        var last = emptyList<String>()
        var still = 0
        repeat(600) {
            step()
            val now = texts()
            still = if (now == last) still + 1 else 0
            last = now
            if (still >= 20) return
            Thread.sleep(50)
        }
    }

    /** Runs the app as [settle] does until [condition] gives a value (at most 30 s). */
    fun <T : Any> await(condition: () -> T?): T {
        repeat(600) {
            step()
            condition()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out on ${top?.javaClass?.simpleName}: ${texts()}")
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun step() {
        // The device's clock goes on too, so delayed work (debounced clicks, timeouts) comes due
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A phone lays out changed Compose content when it draws the frame, which Robolectric never does
        views().filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        shadowOf(app).nextStartedActivity?.let { launch(it) }
        val finished = stack.filter { it.controller.get().isFinishing }
        if (finished.isNotEmpty()) {
            val wasTop = stack.last() in finished
            finished.forEach { screen ->
                val activity = screen.controller.get()
                screen.caller?.takeIf { !it.isFinishing }?.let {
                    runCatching { shadowOf(it).receiveResult(screen.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                }
                // a screen already behind another is only destroyed: pausing it again would make it the app's current one
                runCatching { if (screen.stopped) screen.controller.destroy() else screen.controller.pause().stop().destroy() }
                stack.remove(screen)
            }
            if (wasTop) stack.lastOrNull()?.let { runCatching { it.controller.restart().resume() }; it.stopped = false }
        }
        playSignInPage()
    }

    /** The browser's part of the sign-in: fetch the login page, which redirects at once, and hand the redirect to the page's client. */
    private fun playSignInPage() {
        // also a page the app loads out of sight (the kit's sign-in without a form)
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val webView = top?.window?.decorView?.let(::find) ?: return
        val url = shadowOf(webView).lastLoadedUrl ?: return
        if (!url.contains("/auth/") || !playedPages.add(url)) return
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location") ?: return
        val client = shadowOf(webView).webViewClient
        if (!client.shouldOverrideUrlLoading(webView, redirectRequest(redirect))) client.onPageFinished(webView, redirect)
    }

    /** The device's free space as its storage service reports it (Robolectric's reports none): what the app's files folder has. */
    @Implements(StorageManager::class)
    class DeviceStorage : ShadowStorageManager() {
        @Implementation
        fun getAllocatableBytes(storageUuid: UUID): Long = RuntimeEnvironment.getApplication().filesDir.freeSpace
    }

    fun back() {
        (top as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top?.onBackPressed()
    }

    fun texts(): List<String> = mutableListOf<String>().also { out ->
        views().forEach { v ->
            when (v) {
                is EditText -> out += "[${fieldName(v)}] ${v.text.ifEmpty { v.hint ?: "" }}"
                is TextView -> if (v.text.isNotBlank()) out += v.text.toString()
                is RootForTest -> nodes(v).forEach { node -> nodeText(node)?.let { out += it } }
                // A button that shows no text is named by its id, which tap also takes
                else -> if (v.isClickable && v.id != View.NO_ID && views(v).none { it is TextView && it.text.isNotBlank() }) out += "(${idName(v)})"
            }
        }
    }

    /** The window in front: a dialog that the top screen shows, else the screen itself. */
    private fun front(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && activityOf(it.context) == top }?.window?.decorView
        ?: top?.window?.decorView

    private fun activityOf(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    private fun views(root: View? = front()): List<View> = mutableListOf<View>().also { out ->
        fun walk(v: View) {
            if (!v.isShown) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let(::walk)
    }

    private fun nodes(root: RootForTest): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { out ->
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.rootSemanticsNode)
    }

    private fun nodeText(node: SemanticsNode): String? {
        val config = node.config
        val editable = config.getOrNull(SemanticsProperties.EditableText)
        val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        return when {
            editable != null -> "[${text ?: ""}] $editable"
            text.isNullOrBlank() -> null
            else -> text
        }
    }

    private fun idName(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    private fun fieldName(v: TextView) = if (v.id != View.NO_ID) idName(v) else v.hint ?: ""

    /** Taps the view or composable that shows [text] (or a view with that id name); false when none does. */
    fun tap(text: String): Boolean = tapView(text) || tapNode(text) ||
        views().firstOrNull { it.isClickable && it.id != View.NO_ID && idName(it) == text }?.performClick() == true

    /** Types [text] into the field named [field] (its id or hint, or a composable's label); false when there is none. */
    fun type(field: String, text: String): Boolean = typeView(field, text) || typeNode(field, text)

    private fun tapView(text: String): Boolean {
        var view: View? = views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: views().filterIsInstance<TextView>().firstOrNull { it.text.contains(text, ignoreCase = true) }
            ?: return false
        while (view != null && !view.isClickable) view = view.parent as? View
        return view?.performClick() == true
    }

    private fun tapNode(text: String): Boolean = views().filterIsInstance<RootForTest>().flatMap(::nodes)
        .firstOrNull { nodeText(it)?.contains(text, ignoreCase = true) == true && SemanticsActions.OnClick in it.config }
        ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } == true

    private fun typeView(field: String, text: String): Boolean = views().filterIsInstance<EditText>()
        .firstOrNull { fieldName(it) == field || it.hint?.toString() == field }
        ?.let { it.setText(text); true } == true

    private fun typeNode(field: String, text: String): Boolean = views().filterIsInstance<RootForTest>().flatMap(::nodes)
        .firstOrNull { nodeText(it)?.startsWith("[$field") == true && SemanticsActions.SetText in it.config }
        ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) } == true
}
