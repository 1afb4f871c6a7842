/*
 * Renders markdown strings as styled text by running every non-null value passed to setText
 * through a Markwon instance that is built once, on first use. Four plugins replace Markwon's span
 * factories for headings, bold text, plain text and list items, so colours, sizes and fonts come
 * from this app's resources rather than Markwon's theme. The heading factory reads headingFont
 * each time it runs, so a font set before setText shows up in the next render. If building the
 * parser or rendering fails, the raw string is shown as it is.
 */
package de.torrotia.myhealth.serviceguide.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import de.torrotia.myhealth.uikit.R
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.Prop
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.CustomTypefaceSpan
import io.noties.markwon.core.spans.OrderedListItemSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import de.torrotia.myhealth.uikit.presentation.view.support.BulletSpanRadius
import android.graphics.drawable.ColorDrawable
import org.commonmark.node.Heading
import org.commonmark.node.ListItem
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text

/**
 * The default style of -1 is passed straight to AppCompatTextView, so a caller that gives no style
 * gets no default style attribute from it.
 */
class ServiceGuideMarkdownTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : AppCompatTextView(context, attributeSet, defaultStyle) {

    /**
     * Read lazily by the heading span factory on every render, so changing it only affects text
     * set afterwards; when null, the bundled resource font is tried instead.
     */
    var headingFont: Typeface? = null
    private lateinit var markdownParser: Markwon

    /**
     * Runs at the start of every setText call; the isInitialized check makes the build happen once
     * per view, and any exception it throws is caught by setText's fallback.
     */
    private fun ensureMarkdownParser() {
        if (::markdownParser.isInitialized) {
            return
        }

        markdownParser = Markwon.builder(context)
            .usePlugin(getHeadingPlugin(context))
            .usePlugin(getTextBoldPlugin(context))
            .usePlugin(getTextPlugin(context))
            .usePlugin(getBulletListPlugin(context))
            .build()
    }

    /**
     * Ordered items get a numbered span, while bullet items get grey 14-size text plus a custom
     * bullet drawn with the shared bullet gap.
     */
    private fun getBulletListPlugin(context: Context) = object : AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // Drop the default list item factory before installing the custom one
            builder.setFactory(ListItem::class.java, null)
            // Markwon stores the list type in the render props, so one ListItem factory has to
            // serve both ordered and bullet lists.
            builder.setFactory(ListItem::class.java) { configuration, props ->
                if (props.get(Prop.of<CoreProps.ListItemType>("list-item-type")) != CoreProps.ListItemType.BULLET) {
                    // For item number 3 this builds "3." followed by a non-breaking space, which
                    // keeps the number and the first word together on one line.
                    val delimiter = "${CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props)}.\u00A0"
                    OrderedListItemSpan(configuration.theme(), delimiter)
                } else {
                    // ColorDrawable(...).color simply returns the colour it was given, so the
                    // bullet uses the same gray_rock as the text; the final 4 is passed to
                    // BulletSpanRadius as is.
                    arrayOf(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_rock)),
                        AbsoluteSizeSpan(context.resources.getDimension(R.dimen.text_size_14).toInt()),
                        BulletSpanRadius(
                            context.resources.getDimensionPixelSize(R.dimen.global_bullet_span_gap),
                            ColorDrawable(ContextCompat.getColor(context, R.color.gray_rock)).color,
                            4
                        )
                    )
                }
            }
        }
    }

    private fun getHeadingPlugin(context: Context) = object: AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            builder.setFactory(Heading::class.java) { _, _ ->
                val headingFont = headingFont ?: ResourcesCompat.getFont(context, R.font.helvetica_neue_for_huk_cn)
                // Without a font, the heading keeps only its colour and 18 size and falls back to
                // the text view's own typeface.
                if (headingFont == null) {
                    arrayOf(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.primaryTextColor)),
                        AbsoluteSizeSpan(context.resources.getDimension(R.dimen.text_size_18).toInt())
                    )
                } else {
                    arrayOf(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.primaryTextColor)),
                        AbsoluteSizeSpan(context.resources.getDimension(R.dimen.text_size_18).toInt()),
                        CustomTypefaceSpan.create(headingFont)
                    )
                }
            }
        }
    }

    private fun getTextBoldPlugin(context: Context) = object: AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // Bold runs are given the same grey and 14 size as plain text, so they differ from the
            // text around them only by weight.
            builder.setFactory(StrongEmphasis::class.java) { _, _ ->
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_rock)),
                    StrongEmphasisSpan(),
                    AbsoluteSizeSpan(context.resources.getDimension(R.dimen.text_size_14).toInt())
                )
            }
        }
    }

    private fun getTextPlugin(context: Context) = object: AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // Every Text node gets these spans, so the colour and size of text inside headings and
            // list items also come from here unless the outer spans take precedence.
            builder.setFactory(Text::class.java) { _, _ ->
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_rock)),
                    AbsoluteSizeSpan(context.resources.getDimension(R.dimen.text_size_14).toInt())
                )
            }
        }
    }

    /**
     * Markdown is parsed from text.toString(), so any spans already on the incoming CharSequence
     * are dropped; null clears the view without going through the parser.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        try {
            ensureMarkdownParser()
            when (text) {
                null -> super.setText(null, type)
                else -> super.setText(markdownParser.toMarkdown(text.toString()), type)
            }
        } catch (e: Throwable) {
            // Fall back to the plain text if markdown rendering fails
            super.setText(text, type)
        }
    }
}
