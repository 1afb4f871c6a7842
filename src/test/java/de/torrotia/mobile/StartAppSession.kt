package de.torrotia.mobile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of the start: launches the manifest's launcher intent, prints the texts the
 * screen shows, then runs the commands read from standard input (tap <text>, type <field> <text>,
 * back) and prints the screen after each, until the input ends. Run by [main], not by mvn test.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppSession {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val top: Activity? get() = stack.lastOrNull()?.get()

    @Test
    fun session() {
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        printScreen()
        generateSequence(::readLine).map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
            runCatching { command(line) }.onFailure { println("! ${it.javaClass.simpleName}: ${it.message}") }
            printScreen()
        }
    }

    private fun command(line: String) {
        val (verb, rest) = line.substringBefore(' ') to line.substringAfter(' ', "")
        when (verb) {
            "tap" -> check(tapView(rest) || tapNode(rest)) { "no \"$rest\" on the screen" }
            "type" -> {
                val (field, text) = rest.substringBefore(' ') to rest.substringAfter(' ', "")
                check(typeView(field, text) || typeNode(field, text)) { "no field \"$field\" on the screen" }
            }
            "back" -> (top as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top?.onBackPressed()
            else -> println("? commands: tap <text> | type <field> <text> | back")
        }
    }

    private fun launch(intent: Intent) {
        // An intent with no component (browser, dialer, map) leaves the app: it is shown, not started.
        val component = intent.component ?: return println("(opens ${intent.action} ${intent.data ?: ""})")
        val activityClass = Class.forName(component.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.let { runCatching { it.pause().stop() } }
        stack.addLast(Robolectric.buildActivity(activityClass, intent).setup())
    }

    /** Runs the main looper while the app works in the background, until the screen stays the same. */
    private fun settle() {
        var last = emptyList<String>()
        var still = 0
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { launch(it) }
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isNotEmpty()) {
                val wasTop = stack.last() in finished
                finished.forEach { runCatching { it.pause().stop().destroy() }; stack.remove(it) }
                if (wasTop) stack.lastOrNull()?.let { runCatching { it.restart().resume() } }
            }
            val now = texts()
            still = if (now == last) still + 1 else 0
            last = now
            if (still >= 10) return
            Thread.sleep(50)
        }
    }

    private fun printScreen() {
        settle()
        println("--- ${top?.javaClass?.simpleName ?: "no screen"} ---")
        texts().forEach(::println)
        System.out.flush()
    }

    private fun texts(): List<String> = mutableListOf<String>().also { out ->
        views().forEach { v ->
            when (v) {
                is EditText -> out += "[${fieldName(v)}] ${v.text.ifEmpty { v.hint ?: "" }}"
                is TextView -> if (v.text.isNotBlank()) out += v.text.toString()
                is RootForTest -> nodes(v).forEach { node -> nodeText(node)?.let { out += it } }
            }
        }
    }

    private fun views(): List<View> = mutableListOf<View>().also { out ->
        fun walk(v: View) {
            if (!v.isShown) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        top?.window?.decorView?.let(::walk)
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

    private fun fieldName(v: TextView) =
        if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else v.hint ?: ""

    private fun tapView(text: String): Boolean {
        var view: View? = views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: views().filterIsInstance<TextView>().firstOrNull { it.text.contains(text) }
            ?: return false
        while (view != null && !view.isClickable) view = view.parent as? View
        return view?.performClick() == true
    }

    private fun tapNode(text: String): Boolean = views().filterIsInstance<RootForTest>().flatMap(::nodes)
        .firstOrNull { nodeText(it)?.contains(text) == true && SemanticsActions.OnClick in it.config }
        ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } == true

    private fun typeView(field: String, text: String): Boolean = views().filterIsInstance<EditText>()
        .firstOrNull { fieldName(it) == field || it.hint?.toString() == field }
        ?.let { it.setText(text); true } == true

    private fun typeNode(field: String, text: String): Boolean = views().filterIsInstance<RootForTest>().flatMap(::nodes)
        .firstOrNull { nodeText(it)?.startsWith("[$field") == true && SemanticsActions.SetText in it.config }
        ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) } == true
}
