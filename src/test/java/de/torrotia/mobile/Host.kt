package de.torrotia.mobile

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.os.Process
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStorageManager
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.StorageVolumeBuilder
import org.robolectric.util.ReflectionHelpers
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.testsupport.redirectRequest

/**
 * The device's part under Robolectric, for the start ([StartAppSession]) and the tests: a phone's
 * features (telephony, Google Play services' token service: [PlayServices]), the manifest's content providers created at start, frames that come as the
 * clock goes on; starts the activities and runs the services the app asks for, hands a finished
 * activity's result back to the one that started it (both through a parcel, as the system does), plays the browser on the sign-in page (the
 * stand-in server signs in without a form), the picker of another app ([pick]) and Play services'
 * delivery of a push message ([push]), and reads and works the screen (or the dialog in front of
 * it): texts, taps, long presses, swipes, drags, typing, the keyboard's action key, back.
 */
class Host(private val app: Application) {

    /** A screen of the app's task; [caller] is the screen that started it (its controller, which holds it also once recreated). */
    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val caller: ActivityController<out Activity>?) {
        var stopped = false
    }

    private val stack = ArrayDeque<Screen>()
    /** Each sign-in page answered: the load it showed (address and reloads) by its web view. */
    private val playedPages = WeakHashMap<WebView, String>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0
    /** The other app's picker that waits for the user, with the screen that asked for it. */
    private var picker: Pair<Intent, Activity>? = null
    /** Another app in front of the app's screens (browser, dialer, store), until [back] returns to the app. */
    var otherApp: Intent? = null
        private set
    val top: Activity? get() = stack.lastOrNull()?.controller?.get()
    /** The system's prompts in front of the app: permission requests and the overlay permission page. */
    val prompts = SystemPrompts(app)

    init {
        // A device that has been up a while (the app's double-tap guards measure from its boot)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // The device's internal storage, which the app's low-storage check measures
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", app.filesDir, "Internal storage", Process.myUserHandle(), "mounted").setIsPrimary(true).build()
        )
        // A phone, which can dial, with Google Play services (the push token)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        PlayServices(app).install()
        // On Wi-Fi: an active network with internet (Robolectric's default networks carry transport types only)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // Frames come as the clock goes on (every 16 ms), not all at once: an endless animation holds nothing
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // A recreated screen gets its new window drawn as it shows ([Recreation])
        app.registerActivityLifecycleCallbacks(Recreation)
        // The manifest's providers, which a phone creates as the process starts (Firebase's initialisation)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    fun launchApp() = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun launch(intent: Intent) {
        // Another app's picker waits for the user's [pick] or [back]
        if (intent.component == null && intent.action in PICKERS) {
            picker = intent to (top ?: return)
            return println("(picker ${intent.action}: pick <path> or back)")
        }
        // A permission request or the overlay permission page shows the system's prompt
        if (prompts.open(intent, stack.lastOrNull()?.controller)) return
        // An intent with no component (browser, dialer, store) opens another app, in front of the app's screen until [back]
        val component = intent.component ?: return run { println("(opens ${intent.action} ${intent.data ?: ""})"); otherApp = intent; stopTop() }
        val activityClass = Class.forName(component.className).asSubclass(Activity::class.java)
        val caller = stack.lastOrNull()?.controller
        // a new task in place of the app's (the logout's onboarding): the screens there finish, handing on no result
        if (intent.flags and CLEAR_TASK == CLEAR_TASK) stack.forEach(::finishWithTask)
        // the app's new screen comes to the front, also over another app
        otherApp = null
        stopTop()
        stack.addLast(Screen(Robolectric.buildActivity(activityClass, intent.parcelled()).setup(), intent, caller))
    }

    /** The system finishes [screen] with its task: finishing, and so its caller (finishing too) gets no result. */
    private fun finishWithTask(screen: Screen) = ReflectionHelpers.setField(screen.controller.get(), "mFinished", true)

    /** The screen in front goes behind another (the app's next one or another app): paused and stopped. */
    private fun stopTop() {
        stack.lastOrNull()?.takeIf { !it.stopped }?.let { runCatching { it.controller.pause().stop() }; it.stopped = true }
    }

    /** The screen in front again: restarted and resumed. */
    private fun resumeTop() {
        stack.lastOrNull()?.takeIf { it.stopped }?.let { runCatching { it.controller.restart().resume() }; it.stopped = false }
    }

    /** The intent as the system hands it on between activities: through a parcel, so the receiver's extras are its own objects, not the sender's. */
    private fun Intent.parcelled(): Intent = Parcel.obtain().let { parcel ->
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    /** The user signs in on the first slide, declines the biometric link, declines the optional consent (or allows it), and goes through the slides, to the main screen. */
    fun signInThroughOnboarding(allowUsageAnalysis: Boolean = false): MainActivity {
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
        tap(if (allowUsageAnalysis) "Erlauben" else "Nicht erlauben")
        // the main screen, once it shows its tabs
        val services = app.getString(R.string.navigation_item_label_services)
        return await { (top as? MainActivity)?.takeIf { services in texts() } }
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
        // and a frame's drawing runs each view's scroll on (a pager's page change; Robolectric draws none)
        views().forEach { it.computeScroll() }
        // A phone lays out changed Compose content when it draws the frame, which Robolectric never does
        views().filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        shadowOf(app).nextStartedActivity?.let { launch(it) }
        // finishAffinity ([Affinity]) finishes the screens beneath its caller too
        stack.indexOfLast { shadowOf(it.controller.get()) in Affinity.callers }.let { stack.take(it + 1).forEach(::finishWithTask) }
        val finished = stack.filter { it.controller.get().isFinishing }
        if (finished.isNotEmpty()) {
            val wasTop = stack.last() in finished
            finished.forEach { screen ->
                val activity = screen.controller.get()
                screen.caller?.get()?.takeIf { !it.isFinishing }?.let {
                    runCatching { shadowOf(it).receiveResult(screen.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent?.parcelled()) }
                }
                // a screen already behind another is only destroyed: pausing it again would make it the app's current one
                runCatching { if (screen.stopped) screen.controller.destroy() else screen.controller.pause().stop().destroy() }
                stack.remove(screen)
            }
            // the one beneath comes to the front, unless another app is there
            if (wasTop && otherApp == null) resumeTop()
        }
        playSignInPage()
        runServices()
    }

    /** Creates and runs each service the app starts, as the system does, and destroys it once stopped. */
    private fun runServices() {
        generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
            // Play services' token service, bound by the messaging library, is played by [PlayServices]
            if (intent.`package` == PlayServices.PACKAGE) return@forEach
            val component = intent.component ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.let { ComponentName(it.packageName, it.name) }
            if (component?.packageName != app.packageName) return@forEach println("(starts ${intent.action} ${intent.`package` ?: ""})")
            val controller = services.getOrPut(component.className) {
                Robolectric.buildService(Class.forName(component.className).asSubclass(Service::class.java), intent).create()
            }
            controller.withIntent(intent).startCommand(0, ++startId)
        }
        generateSequence { shadowOf(app).nextStoppedService }.forEach { intent -> intent.component?.className?.let { services.remove(it)?.destroy() } }
        services.entries.removeAll { (_, controller) -> shadowOf(controller.get()).isStoppedBySelf.also { if (it) controller.destroy() } }
    }

    /** The waiting picker answers with a copy of the file at [path] (a new document at [path] for a save-as), as its app hands it. */
    fun pick(path: String): Boolean {
        val (intent, caller) = picker ?: return false
        val file = File(path).absoluteFile
        // a path with no file leaves the picker open
        val picked = if (intent.action == Intent.ACTION_CREATE_DOCUMENT) file else
            File(File(System.getProperty("java.io.tmpdir"), "picked-${UUID.randomUUID()}").apply { mkdirs() }, file.name).also { file.copyTo(it) }
        picker = null
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        return true
    }

    /** Play services' part: hands the app's messaging service a message with [data] (title, message, deeplink…), as a push delivers it. */
    fun push(data: Map<String, String>) {
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        val controller = Robolectric.buildService(Class.forName(service.name).asSubclass(Service::class.java)).create()
        (controller.get() as com.google.firebase.messaging.FirebaseMessagingService).onMessageReceived(RemoteMessage.Builder("device").setData(data).build())
        settle()
        controller.destroy()
    }

    /** The notifications the app shows, newest last. */
    fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /** The browser's part of the sign-in: fetch the login page, which redirects at once, and hand the redirect to the page's client. */
    private fun playSignInPage() {
        // also a page the app loads out of sight (the kit's sign-in without a form)
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val webView = top?.window?.decorView?.let(::find) ?: return
        val url = shadowOf(webView).lastLoadedUrl ?: return
        // each load the app shows, though the kit's next sign-in page (a new web view) or a reload has the same address
        val load = "$url ${shadowOf(webView).reloadInvocations}"
        if (!url.contains("/auth/") || playedPages.put(webView, load) == load) return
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

    /** The system's part of [Activity.finishAffinity], which Robolectric plays as the caller's finish alone: the host finishes the screens beneath it too ([step]). Registered for all tests in robolectric.properties. */
    @Implements(Activity::class)
    class Affinity : ShadowActivity() {
        @Implementation
        override fun finishAffinity() {
            callers += this
            super.finishAffinity()
        }

        companion object {
            val callers: MutableSet<ShadowActivity> = Collections.newSetFromMap(WeakHashMap())
        }
    }

    /**
     * The back key, down and up, to the window in front, as a phone hands it on: a showing dialog takes it (a
     * non-cancelable one stays), else the screen's own key handling (an expanded toolbar search collapses),
     * which passes it on to the back dispatcher; the dispatcher itself where no window takes the key's release
     * (a focused view that took the down: a pager's tab row that moves its focus on it).
     */
    fun back() {
        // A system prompt in front takes the back key
        if (prompts.back()) return
        // Another app in front closes: the app's screen comes back
        if (otherApp != null) return run { otherApp = null; resumeTop() }
        // A waiting picker is closed without a file
        picker?.let { (intent, caller) -> picker = null; return shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null) }
        // a window takes keys once it shows (its first frame attaches it)
        repeat(20) { if (front()?.keyDispatcherState == null) step() }
        val time = SystemClock.uptimeMillis()
        val taken = front()?.takeIf { it.keyDispatcherState != null }?.let { window ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { window.dispatchKeyEvent(KeyEvent(time, time, it, KeyEvent.KEYCODE_BACK, 0)) }.last()
        } == true
        if (!taken) (top as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top?.onBackPressed()
    }

    fun texts(): List<String> = mutableListOf<String>().also { out ->
        views().forEach { v ->
            when (v) {
                is EditText -> out += "[${fieldName(v)}] ${v.text.ifEmpty { hintOf(v) ?: "" }}"
                // a switch or check box with no text of its own shows its state
                is CompoundButton -> out += v.text.ifBlank { "(${v.contentDescription ?: idName(v)}: ${if (v.isChecked) "on" else "off"})" }.toString()
                is TextView -> if (v.text.isNotBlank()) out += v.text.toString()
                is RootForTest -> nodes(v).forEach { node -> nodeText(node)?.let { out += it } }
                is MapView -> out += PlayMaps.describe(v)
                // A button that shows no text is named by its id, which tap also takes
                else -> if (v.isClickable && v.id != View.NO_ID && views(v).none { it is TextView && it.text.isNotBlank() }) out += "(${idName(v)})"
            }
        }
    }

    /** The window in front: the newest dialog that the top screen still shows (not one that has closed), else the screen itself; none while another app is in front. */
    private fun front(): View? = if (otherApp != null) null else ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activityOf(it.context) == top }?.window?.decorView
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
            // a list's rows that scrolled away are kept for reuse, unplaced
            if (node.layoutInfo.isDeactivated || !node.layoutInfo.isPlaced) return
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
            // a switch, check box or radio button with its label (its row's, where it has none) and state
            toggled(node) != null -> "(${text ?: label(node) ?: ""}: ${if (toggled(node) == true) "on" else "off"})"
            text.isNullOrBlank() -> null
            else -> text
        }
    }

    /** Whether a switch, check box or radio button is on; null for anything else. */
    private fun toggled(node: SemanticsNode): Boolean? = node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { it == ToggleableState.On }
        ?: node.config.getOrNull(SemanticsProperties.Selected)?.takeIf { node.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }

    /** A control's label: the first text of the row it is in, or of a text beside it. */
    private fun label(control: SemanticsNode): String? = control.parent?.let { row ->
        (sequenceOf(row) + row.children.filter { it.id != control.id && beside(it, control) }).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
    }

    private fun beside(a: SemanticsNode, b: SemanticsNode) = a.boundsInRoot.bottom > b.boundsInRoot.top && a.boundsInRoot.top < b.boundsInRoot.bottom

    private fun idName(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    /** A field's hint, also where its text input layout shows it. */
    private fun hintOf(v: TextView): CharSequence? = v.hint ?: generateSequence(v.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint

    /** Its id, or its hint where it has none or shares it with another field on the screen. */
    private fun fieldName(v: TextView) = if (v.id != View.NO_ID && views().count { it is EditText && it.id == v.id } == 1) idName(v) else hintOf(v) ?: ""

    private fun field(name: String) = views().filterIsInstance<EditText>().firstOrNull { fieldName(it) == name || idName(it) == name || hintOf(it)?.toString() == name }

    private fun fieldNode(name: String) = views().filterIsInstance<RootForTest>().flatMap(::nodes).filter { nodeText(it)?.startsWith("[$name") == true }

    /**
     * Taps the view or composable that shows [text] (one that shows just that text before one that
     * shows it among others), a view with that id name, or else a notification with that title;
     * false when none does ([partly] false: none shows just that text). A label beside a switch or
     * radio button (in the same row) taps that; a control that is disabled takes no tap. A system prompt in
     * front takes only its Allow or Deny. A number after the text picks one of several that show just that
     * text ("Edit 2": the second).
     */
    fun tap(text: String, partly: Boolean = true): Boolean = prompts.tap(text) ?: (tapView(text, exact = true) || tapNode(text, exact = true) ||
        text == "map" && views().filterIsInstance<MapView>().any(PlayMaps::tap) ||
        partly && (tapView(text, exact = false) || tapNode(text, exact = false)) ||
        views().firstOrNull { it.isClickable && it.id != View.NO_ID && idName(it) == text }?.let(::press) == true ||
        notifications().lastOrNull { it.title() == text }?.contentIntent?.send()?.let { true } == true ||
        text.substringAfterLast(' ').toIntOrNull()?.let { tapView(text.substringBeforeLast(' '), exact = true, it) || tapNode(text.substringBeforeLast(' '), exact = true, it) } == true)

    /** Presses long on what shows [text]; false when nothing there takes a long press. */
    fun hold(text: String): Boolean = generateSequence(shown(text)) { it.parent as? View }.firstOrNull { it.isLongClickable }?.performLongClick()
        ?: (nodes(text).firstOrNull { SemanticsActions.OnLongClick in it.config }?.config?.get(SemanticsActions.OnLongClick)?.action?.invoke() == true)

    /**
     * A finger drags the list row that shows [text] to the left across its list (a composed row across itself, through
     * its window, as a touch comes); false when no row shows it.
     */
    fun swipe(text: String): Boolean {
        val row = shown(text)?.let(::listRow)
        val node = if (row == null) nodes(text).firstOrNull()?.boundsInWindow ?: return false else null
        val list = row?.parent as? View ?: front() ?: return false
        val (left, width) = node?.let { it.left to it.width } ?: (0f to list.width.toFloat())
        val y = node?.center?.y ?: (row!!.top + row.height / 2f)
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        val right = left + width - 10f
        touch(MotionEvent.ACTION_DOWN, right)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, right - step * width / 10f)
        touch(MotionEvent.ACTION_UP, left)
        return true
    }

    /**
     * A finger scrolls the front screen's composed list a screen on, or with a [text] down and then up until what
     * shows that text is there; false when the list is at its end or none shows it.
     */
    fun scroll(text: String? = null): Boolean {
        fun shows() = text != null && (shown(text) != null || nodes(text).isNotEmpty())
        if (shows()) return true
        val list = views().filterIsInstance<RootForTest>().flatMap(::nodes)
            .filter { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }.maxByOrNull { it.size.height } ?: return false
        val range = list.config[SemanticsProperties.VerticalScrollAxisRange]
        // a page (less a fifth, which stays in sight) in [direction]; false when the list doesn't move
        fun page(direction: Int): Boolean {
            val before = range.value()
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, direction * list.size.height * 0.8f)
            var last = before
            repeat(40) { step(); range.value().let { if (it == last && it != before) return true; last = it } }
            return last != before
        }
        if (text == null) return page(1)
        return listOf(1, -1).any { direction -> generateSequence { page(direction).takeIf { it } }.any { shows() } }
    }

    /**
     * A finger presses long on the list row that [name] names, holds past the long-press timeout, moves it along
     * its list to the place of the row [to] names and lifts; a row is named by a text or id it shows, and a number
     * after that picks one of several ("uiImageItem 2": the second). False when either row isn't shown.
     */
    fun drag(name: String, to: String): Boolean {
        val row = row(name) ?: return false
        val target = row(to)?.takeIf { it.parent == row.parent && it != row } ?: return false
        val list = row.parent as RecyclerView
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        // on to a quarter past the target's middle, where the list swaps the rows
        val dx = target.left - row.left + Math.signum(target.left - row.left.toFloat()) * target.width / 4
        val dy = target.top - row.top + Math.signum(target.top - row.top.toFloat()) * target.height / 4
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int, wait: Long) {
            MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x + dx * step / 10, y + dy * step / 10, 0).also { list.dispatchTouchEvent(it); it.recycle() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
        }
        touch(MotionEvent.ACTION_DOWN, 0, ViewConfiguration.getLongPressTimeout() + 100L)
        // a frame after each move, which lays the list out after a swap
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step, 20)
        touch(MotionEvent.ACTION_UP, 10, 0)
        return true
    }

    /** Types [text] into the field named [field] (its id or hint, or a composable's label); false when there is none. */
    fun type(field: String, text: String): Boolean = typeView(field, text) || typeNode(field, text)

    /** The keyboard's action key (search, done, next…) on the field named [field]; false when there is none. */
    fun enter(field: String): Boolean = field(field)?.let { it.onEditorAction((it.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { a -> a != EditorInfo.IME_ACTION_UNSPECIFIED } ?: EditorInfo.IME_ACTION_DONE); true }
        ?: (fieldNode(field).firstOrNull { SemanticsActions.OnImeAction in it.config }?.config?.get(SemanticsActions.OnImeAction)?.action?.invoke() == true)

    /** The list row that shows [name] (a text or id), or else with a number after it the n-th of those rows. */
    private fun row(name: String): View? = rows(name).firstOrNull()
        ?: name.substringAfterLast(' ').toIntOrNull()?.let { rows(name.substringBeforeLast(' ')).getOrNull(it - 1) }

    private fun rows(name: String): List<View> = views().filter { (it as? TextView)?.text?.toString() == name || it.id != View.NO_ID && idName(it) == name }
        .mapNotNull(::listRow).distinct()

    /** The row of a list that [view] stands in (itself or a parent of it). */
    private fun listRow(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }

    private fun shown(text: String): View? = views().filterIsInstance<TextView>().let { all -> all.firstOrNull { it.text.toString() == text } ?: all.firstOrNull { it.text.contains(text, ignoreCase = true) } }

    private fun nodes(text: String): List<SemanticsNode> = views().filterIsInstance<RootForTest>().flatMap(::nodes).let { all ->
        all.filter { nodeText(it) == text } + all.filter { nodeText(it)?.contains(text, ignoreCase = true) == true }
    }

    private fun tapView(text: String, exact: Boolean, nth: Int = 1): Boolean {
        val shown = views().filterIsInstance<TextView>().filter { if (exact) it.text.toString() == text else it.text.contains(text, ignoreCase = true) }.getOrNull(nth - 1)
            ?: return false
        var view: View? = shown
        while (view != null && !view.isClickable) {
            // a label beside a switch or radio button, in the same row
            (view.parent as? ViewGroup)?.let(::views)?.firstOrNull { it is Checkable && it.isClickable }?.let { return press(it) }
            view = view.parent as? View
        }
        // the finger on the text, which its clickable row (or the text itself) takes
        return view?.let { press(it, at = shown) } == true
    }

    /**
     * A tap on [view]: what listens to clicks (or toggles: a switch) takes the click at once, as the lifted finger
     * gives it (a touch's click would wait for the next frame, and a list that rebinds in that frame drops it);
     * else a finger's down and up on [at], which a view that only listens to touches takes, else the click.
     * A disabled view takes none.
     */
    private fun press(view: View, at: View = view): Boolean =
        view.isEnabled && ((view.hasOnClickListeners() || view is Checkable) && click(view) || touch(at) || click(view))

    /** A finger's down and up at [view]'s centre, through its window as the screen takes a touch; false when no view there takes it. */
    private fun touch(view: View): Boolean {
        if (view.width == 0 || view.height == 0) return false
        val (x, y) = IntArray(2).also(view::getLocationInWindow).let { it[0] + view.width / 2f to it[1] + view.height / 2f }
        val time = SystemClock.uptimeMillis()
        return listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).let { event -> view.rootView.dispatchTouchEvent(event).also { event.recycle() } }
        }.first()
    }

    /** A click; a switch or check box toggles on it even with no click listener, which performClick reports as unhandled. */
    private fun click(view: View): Boolean = view.performClick() || view is Checkable

    private fun tapNode(text: String, exact: Boolean, nth: Int = 1): Boolean {
        val matches = views().filterIsInstance<RootForTest>().flatMap(::nodes)
            .filter { if (exact) nodeText(it) == text else nodeText(it)?.contains(text, ignoreCase = true) == true }
        fun SemanticsNode.tappable() = SemanticsActions.OnClick in config && SemanticsProperties.Disabled !in config
        // a row with a switch or radio button toggles that (its own click may do nothing)
        val nodes = matches.filter { it.tappable() }.map { row -> row.children.firstOrNull { it.tappable() && it.config.getOrNull(SemanticsProperties.Role).let { r -> r == Role.Switch || r == Role.RadioButton } } ?: row } +
            // a label beside a switch or radio button, in the same row
            matches.mapNotNull { label -> label.parent?.children?.firstOrNull { toggled(it) != null && SemanticsActions.OnClick in it.config && beside(label, it) } }
        return nodes.distinctBy { it.id }.getOrNull(nth - 1)?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
    }

    private fun typeView(field: String, text: String): Boolean = field(field)?.let { it.setText(text); true } == true

    // the finger in the field first focuses it, as a field that reports its text while focused needs
    private fun typeNode(field: String, text: String): Boolean = fieldNode(field).firstOrNull { SemanticsActions.SetText in it.config }
        ?.let { it.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke(); it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) } == true

    private companion object {
        /** The pickers of other apps: images, documents, a document to save as. */
        val PICKERS = setOf(MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_CREATE_DOCUMENT)
        const val CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
