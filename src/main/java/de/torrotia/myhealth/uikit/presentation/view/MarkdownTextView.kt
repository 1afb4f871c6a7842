/*
 * Renders Markdown source as styled text in a themed text view. A Markwon parser is built lazily
 * from the current theme, and its plugins turn headings, paragraphs, plain text, bold runs and
 * list items into color, size and typeface spans. Text given to setText is parsed synchronously on
 * the calling thread. initialise parses on an IO coroutine and hands the result back to setText on
 * the main thread, with the skipParsing flag making that one call skip a second parse. Detaching
 * cancels the scope and resets the flag, and applyTextStyle rebuilds the parser so later text
 * picks up a changed theme.
 */
package de.torrotia.myhealth.uikit.presentation.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import de.torrotia.commons.android.content.colorCompat
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.corporatetheme.typography.ThemeFontFamily
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.view.support.BulletSpanRadius
import de.torrotia.uicomponents.text.TextView
import de.torrotia.uicomponents.theme.ThemeManager

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.Prop
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.OrderedListItemSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.commonmark.node.Text
import org.commonmark.node.Heading
import org.commonmark.node.HardLineBreak
import org.commonmark.node.ListItem
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis

/**
 * TextView that renders its text as Markdown.
 */
open class MarkdownTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1,
    private val uiMode: Theme.UserInterfaceMode =
        Theme.UserInterfaceMode.LIGHT
) : TextView(context, attributeSet, defaultStyle) {

    /**
     * Built on first use and reused afterwards. A parser built while no theme is current has no
     * styling plugins and keeps that state until applyTextStyle forces a rebuild.
     */
    private lateinit var markdownParser: Markwon
    /**
     * Created lazily by ensureScope for initialise, then cancelled and dropped on detach, so each
     * attach cycle gets a fresh scope.
     */
    private var scope: CoroutineScope? = null
    /**
     * Raised by initialise so the setText call carrying its pre-parsed result is not parsed again.
     * Whichever setText runs next clears it.
     */
    private val skipParsing = AtomicBoolean(false)
    /**
     * When true, bold runs keep the surrounding color and size and get only a bold span. It is
     * read once from XML and defaults to false.
     */
    private var boldUsesSameColorAndSize = false

    //#region Ctor
    init {
        hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL

        // Index 0 in the read below refers to the position of boldHasSameColorAndSize in this
        // one-element attribute array.
        val textViewAttributes = context.obtainStyledAttributes(
            attributeSet,
            intArrayOf(R.attr.boldHasSameColorAndSize)
        )
        boldUsesSameColorAndSize =
            textViewAttributes.getBoolean(0, false)
        textViewAttributes.recycle()
    }
    //#endregion

    private fun ensureMarkdownParser(forceReinitialise: Boolean = false) {
        // Without forcing, an existing parser is kept even if the theme has changed since it was
        // built.
        if (this::markdownParser.isInitialized && !forceReinitialise) {
            return
        }

        val builder = Markwon.builder(context)

        // Without a theme the parser is built without any styling plugins
        ThemeManager.currentTheme?.let { theme ->
            builder
                .usePlugin(getHeadingPlugin(theme))
                .usePlugin(getSoftLineBreakPlugin())
                .usePlugin(getHardLineBreakPlugin())
                .usePlugin(getParagraphPlugin(theme)).apply {
                    // The apply block registers the remaining plugins on the same builder, so all
                    // seven plugins end up on one parser in this order.
                    usePlugin(getTextBoldPlugin(context))
                        .usePlugin(getTextPlugin(theme))
                        .usePlugin(getBulletListPlugin(theme))
                }
        }

        markdownParser = builder.build()
    }

    private fun ensureScope() {
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.IO)
        }
    }

    private fun getBulletListPlugin(theme: Theme) = object : AbstractMarkwonPlugin() {
        override fun processMarkdown(markdown: String): String {
            // Collapses any run of spaces or tabs after an asterisk into one space without
            // crossing a newline, so "*   Apples" becomes "* Apples". It touches every asterisk
            // followed by blanks, not only list markers.
            return markdown.replace(Regex("\\*[^\\S\\n]+"), "* ")
        }

        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // An item whose list-item-type prop is anything other than BULLET, including a missing
            // value, is rendered as an ordered item. Its number is required from the props, so
            // item 3 gets the marker "3." followed by a non-breaking space.
            builder.setFactory(ListItem::class.java) { configuration, props ->
                if (props.get(Prop.of<CoreProps.ListItemType>("list-item-type")) != CoreProps.ListItemType.BULLET) {
                    val ordinal = CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props).toString() + ".\u00a0"
                    OrderedListItemSpan(configuration.theme(), ordinal)
                } else {
                    // Bullet items get the body1 color, size and typeface, plus a bullet span
                    // drawn with the global gap and the current text color.
                    arrayOf(
                        ForegroundColorSpan(getTextColorForType()),
                        AbsoluteSizeSpan(
                            context.resources.getDimension(theme.textStyle.body1.sizeResource)
                                .toInt()
                        ),
                        TextAppearanceSpan(
                            context, when (theme.textStyle.body1.fontWeight) {
                                // Picks the typeface from body1's font family that matches its
                                // declared weight; the heading, paragraph and text plugins repeat
                                // this mapping.
                                ThemeFontFamily.FontWeight.REGULAR -> theme.textStyle.body1.fontFamily.regular
                                ThemeFontFamily.FontWeight.MEDIUM -> theme.textStyle.body1.fontFamily.medium
                                ThemeFontFamily.FontWeight.BOLD -> theme.textStyle.body1.fontFamily.bold
                            }
                        ),
                        BulletSpanRadius(
                            context.resources.getDimensionPixelSize(R.dimen.global_bullet_span_gap),
                            ColorDrawable(getTextColorForType()).color,
                            4
                        )
                    )
                }
            }
        }
    }

    /**
     * Makes each explicit hard break in the source force a new line in the output.
     */
    private fun getHardLineBreakPlugin() = object : AbstractMarkwonPlugin() {
        override fun configureVisitor(builder: MarkwonVisitor.Builder) {
            builder.on(HardLineBreak::class.java, object :
                MarkwonVisitor.NodeVisitor<HardLineBreak> {
                override fun visit(
                    visitor: MarkwonVisitor, hlb: HardLineBreak,
                ) {
                    visitor.forceNewLine()
                }
            })
        }
    }

    private fun getHeadingPlugin(theme: Theme) = object : AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // Level 1 maps to headline3, level 2 to headline5, and any other or missing level to
            // body2. For example, "## Summary" is sized with headline5.
            builder.setFactory(Heading::class.java) { _, props ->
                val themeSize = when (props.get(Prop.of<Int>("heading-level"))) {
                    1 -> theme.textStyle.headline3
                    2 -> theme.textStyle.headline5
                    else -> theme.textStyle.body2
                }

                // The color is resolved when the span is created, that is during each parse, so it
                // reflects the view's type and theme at that moment.
                arrayOf(
                    ForegroundColorSpan(getTextColorForType()),
                    AbsoluteSizeSpan(context.resources.getDimension(themeSize.sizeResource).toInt()),
                    TextAppearanceSpan(
                        context, when (themeSize.fontWeight) {
                            ThemeFontFamily.FontWeight.REGULAR -> themeSize.fontFamily.regular
                            ThemeFontFamily.FontWeight.MEDIUM -> themeSize.fontFamily.medium
                            ThemeFontFamily.FontWeight.BOLD -> themeSize.fontFamily.bold
                        }
                    )
                )
            }
        }
    }

    private fun getParagraphPlugin(theme: Theme) = object : AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // Every paragraph gets body1 styling. Changing the view's type later does not recolor
            // text that is already set; only the next parse picks it up.
            builder.setFactory(Paragraph::class.java) { _, _ ->
                arrayOf(
                    ForegroundColorSpan(getTextColorForType()),
                    AbsoluteSizeSpan(context.resources.getDimension(theme.textStyle.body1.sizeResource).toInt()),
                    TextAppearanceSpan(
                        context, when (theme.textStyle.body1.fontWeight) {
                            ThemeFontFamily.FontWeight.REGULAR -> theme.textStyle.body1.fontFamily.regular
                            ThemeFontFamily.FontWeight.MEDIUM -> theme.textStyle.body1.fontFamily.medium
                            ThemeFontFamily.FontWeight.BOLD -> theme.textStyle.body1.fontFamily.bold
                        }
                    )
                )
            }
        }
    }

    /**
     * Makes each soft break, a single newline inside a paragraph, start a new line in the rendered
     * text.
     */
    private fun getSoftLineBreakPlugin() = object : AbstractMarkwonPlugin() {
        override fun configureVisitor(builder: MarkwonVisitor.Builder) {
            builder.on(SoftLineBreak::class.java, object :
                MarkwonVisitor.NodeVisitor<SoftLineBreak> {
                override fun visit(visitor: MarkwonVisitor, slb: SoftLineBreak) {
                    visitor.forceNewLine()
                }
            })
        }
    }

    private fun getTextBoldPlugin(context: Context) = object : AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // With boldUsesSameColorAndSize set, only the weight changes. Otherwise bold runs are
            // recolored to gray_rock and sized to text_size_14, whatever the surrounding style.
            builder.setFactory(StrongEmphasis::class.java) { configuration, props ->
                if (boldUsesSameColorAndSize) {
                    arrayOf(StrongEmphasisSpan())
                } else {
                    arrayOf(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_rock
                            )
                        ),
                        StrongEmphasisSpan(),
                        AbsoluteSizeSpan(context.resources.getDimension(de.torrotia.myhealth.uikit.R.dimen.text_size_14).toInt()),
                    )
                }
            }
        }
    }

    /**
     * Resolves the text color used by every span factory. PRIMARY and ACCENT follow uiMode (black
     * shade in LIGHT, white in DARK), while BLACK and WHITE always use their fixed shade. With no
     * current theme or no palette, it falls back to the black color resource.
     */
    fun getTextColorForType(): Int {
        val theme = ThemeManager.currentTheme ?: return context.colorCompat(R.color.black)
        val colorPalette = theme.colorPalette ?: return context.colorCompat(R.color.black)
        val colorResource = when (type) {
            Type.PRIMARY, Type.ACCENT -> {
                when (uiMode) {
                    Theme.UserInterfaceMode.LIGHT -> colorPalette.shade.black
                    Theme.UserInterfaceMode.DARK -> colorPalette.shade.white
                }
            }
            Type.BLACK -> colorPalette.shade.black
            Type.WHITE -> colorPalette.shade.white
        }.colorResource

        return context.colorCompat(colorResource)
    }

    /**
     * Gives every Text node the same body1 color, size and typeface as paragraphs.
     */
    private fun getTextPlugin(theme: Theme) = object : AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            builder.setFactory(Text::class.java) { _, _ ->
                arrayOf(
                    ForegroundColorSpan(getTextColorForType()),
                    AbsoluteSizeSpan(context.resources.getDimension(theme.textStyle.body1.sizeResource).toInt()),
                    TextAppearanceSpan(
                        context, when (theme.textStyle.body1.fontWeight) {
                            ThemeFontFamily.FontWeight.REGULAR -> theme.textStyle.body1.fontFamily.regular
                            ThemeFontFamily.FontWeight.MEDIUM -> theme.textStyle.body1.fontFamily.medium
                            ThemeFontFamily.FontWeight.BOLD -> theme.textStyle.body1.fontFamily.bold
                        }
                    )
                )
            }
        }
    }

    /**
     * Forces a rebuild so the current theme's plugins are captured. Text already shown keeps its
     * old spans until it is set again.
     */
    override fun applyTextStyle() {
        ensureMarkdownParser(true)
    }

    /**
     * Parses off the main thread, delivers the result through setText on the main thread, then
     * runs onComplete. The flag is raised before launching so that delivery skips a second parse.
     */
    fun initialise(text: CharSequence, onComplete: () -> Unit) {
        skipParsing.set(true)
        ensureMarkdownParser()
        ensureScope()

        scope?.launch {
            // Runs on an IO thread. The parser already exists here because ensureMarkdownParser
            // ran before the launch.
            val parsedMarkdown = markdownParser.toMarkdown(text.toString())

            withContext(Dispatchers.Main) {
                // Goes through the overridden setText, which sees skipParsing and shows the
                // spanned result unchanged.
                setText(parsedMarkdown)
                onComplete()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After cancellation, a parse still in flight is not delivered once it reaches
        // withContext. Resetting the flag keeps a later setText from being shown unparsed.
        scope?.cancel()
        scope = null
        skipParsing.set(false)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        try {
            // Pass-through path for the already parsed result from initialise. Clearing the flag
            // here limits it to a single call.
            if (skipParsing.get()) {
                super.setText(text, type)
                skipParsing.set(false)
                return
            }

            // Parses synchronously on the calling thread, building the parser first if needed.
            ensureMarkdownParser()


            if (text != null) {
                val spanned = markdownParser.toMarkdown(text.toString())
                super.setText(spanned, type)
            } else {
                super.setText(text, type)
            }
        } catch (e: Throwable) {
            // Any failure while building or running the parser falls back to showing the raw
            // source text.
            super.setText(text, type)
        }
    }
}
