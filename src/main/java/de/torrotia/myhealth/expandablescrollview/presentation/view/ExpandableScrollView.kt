/*
 * A scroll view that builds a vertical list of collapsible items, each a title row over a WebView
 * body rendered from HTML, with optional header, footer and section labels. addScrollItems fills
 * sourceContainer and hands the same list to ExpandableFilterHelper. For each item, the
 * presenter's appendHtmlBody is called and its getHtml result is loaded straight away, as the
 * presenter note requires. filter waits 200 ms, runs the helper off the main thread, and swaps
 * sourceContainer for filterContainer, which overlap in one FrameLayout. onDetachedFromWindow
 * cancels pending filter work.
 */
package de.torrotia.myhealth.expandablescrollview.presentation.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.RotateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.torrotia.commons.android.view.visibleIf
import de.torrotia.myhealth.expandablescrollview.R
import de.torrotia.myhealth.expandablescrollview.presentation.model.ExpandableItem
import de.torrotia.myhealth.expandablescrollview.presentation.presenter.ExpandablePresenter
import de.torrotia.myhealth.expandablescrollview.presentation.ui.support.ExpandableFilterHelper
import de.torrotia.myhealth.uikit.presentation.extensions.fadeIn
import de.torrotia.myhealth.uikit.presentation.extensions.fadeOut
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlin.jvm.JvmOverloads

import net.cachapa.expandablelayout.ExpandableLayout

class ExpandableScrollView
@Throws(IOException::class)
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attributeSet, defaultStyle) {

    // Set by addScrollItems; the filter subscription reads it, so it must be assigned before a
    // non-empty query is filtered.
    lateinit var bodyClass: String

    /**
     * Presenter instance to process the raw text.
     * Important note: Whenever processing a raw text, the resulting html must be inserted directly
     * into the current view. After the view is created/inflated, the next raw text will be processed
     * by the presenter.
     */
    val presenter = ExpandablePresenter(context)

    // Stacks sourceContainer and filterContainer on top of each other; their visibility decides
    // which list is shown.
    private val container = FrameLayout(context)

    /**
     * Container with the full list of items.
     */
    internal val sourceContainer = LinearLayout(context)

    /**
     * This container stores the filter result. Isn't visible every time.
     */
    internal val filterContainer = LinearLayout(context)

    // When false, expanding an item leaves the scroll position unchanged.
    var shouldScrollToViewport = true

    private val expandableFilter = ExpandableFilterHelper()
    // Starts empty so dispose() can be called before any filter has run.
    private var disposable: Disposable = Disposables.empty()
    // Main-looper handler used to delay filter queries; its pending callbacks are cleared on every
    // new query and on detach.
    private val filterHandler = Handler(Looper.getMainLooper())

    init {
        // Stretches the content to at least the viewport height, so the MATCH_PARENT empty-result
        // view can centre its text.
        isFillViewport = true
        sourceContainer.orientation = LinearLayout.VERTICAL
        filterContainer.orientation = LinearLayout.VERTICAL

        addView(container)
        container.addView(sourceContainer)
        container.addView(filterContainer)
    }

    // The presenter must receive the body before setContent, since setContent reads the HTML the
    // presenter just produced.
    internal fun addScrollItem(container: LinearLayout, item: ExpandableItem, bodyClass: String) {
        val layout =
            LayoutInflater.from(context).inflate(R.layout.expandable_item, null, false)

        presenter.appendHtmlBody(item.htmlBody, bodyClass)

        setTitle(item, layout)
        setContent(layout)

        initExpandableLayout(layout, item)

        container.addView(layout)
    }

    // Built fresh for each empty result, because filterContainer.removeAllViews() drops the
    // previous one.
    internal fun getFilterEmptyView(): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            gravity = Gravity.CENTER

            val margin = resources.getDimension(R.dimen.spacing_word).toInt()
            setPadding(margin, margin, margin, margin)

            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14))
            setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
            text = context.getString(R.string.common_label_search_no_result)
        }
    }

    // Every inflated item reuses the same layout ids, so each view gets a generated id to keep ids
    // unique among sibling items.
    private fun initExpandableLayout(view: View, item: ExpandableItem) {
        val expandableTitle = view.findViewById<LinearLayout>(R.id.uiExpandableContainer).apply {
            id = View.generateViewId()
        }
        val expandableContent = view.findViewById<ExpandableLayout>(R.id.uiExpandableLayout).apply {
            id = View.generateViewId()
        }
        val indicator = view.findViewById<ImageView>(R.id.uiExpandIndicator).apply {
            id = View.generateViewId()
        }

        // Starts in the model's open state; later clicks write the new state back into the item.
        expandableContent.isExpanded = item.isOpened

        expandableTitle.setOnClickListener {
            expandableContent.toggle()
            item.isOpened = expandableContent.isExpanded
            item.clickCallback.invoke(item)

            // The listener is set on each click, replacing the previous one. The listener reacts
            // only at fraction 0 (collapsed) or 1 (expanded), so the indicator turns and the
            // scroll happens once the animation ends.
            expandableContent.setOnExpansionUpdateListener { fraction, _ ->
                if (fraction == 0.0f || fraction == 1f) {
                    rotateExpandIndicator(expandableContent, indicator)
                    scrollContentToViewport(expandableTitle, expandableContent)
                }
            }
        }
    }

    // Expanded turns the indicator from 360 to 180 degrees and collapsed turns it back, around its
    // centre. fillAfter keeps the final angle after the 200 ms animation.
    private fun rotateExpandIndicator(expandableLayout: ExpandableLayout, indicator: View) {
        val animation = if (expandableLayout.isExpanded) {
            RotateAnimation(360f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        } else {
            RotateAnimation(180f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        }.apply {
            duration = 200L
            fillAfter = true
        }

        indicator.startAnimation(animation)
    }

    private fun scrollContentToViewport(expandableContainer: View, expandableLayout: ExpandableLayout) {
        // Example: scrollY 300, title at screen y 900, height 100, padding 0 gives a target of 300
        // + (900 - 100 - 0) = 1100.
        if (expandableLayout.isExpanded && shouldScrollToViewport) {
            // If opened scroll to current item.
            IntArray(2).also {
                expandableContainer.getLocationOnScreen(it)
                smoothScrollTo(0,
                    (scrollY + (it[1] - expandableContainer.height - expandableContainer.paddingTop))
                )
            }
        }
    }

    private fun setContent(view: View) {
        // With no HTML, the WebView keeps no loaded content and gets no touch blocker.
        val html = presenter.getHtml() ?: return

        val content = view.findViewById<WebView>(R.id.uiExpandableContent).apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            id = View.generateViewId()
            settings.defaultTextEncodingName = "UTF-8"
            // The asset base URL lets the HTML reference files in the app's assets by relative
            // path.
            loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=UTF-8", "UTF-8", "")
        }

        // Disable touch for web view.
        @Suppress("UNUSED_PARAMETER")
        content.setOnTouchListener { v, event -> true }
    }

    private fun setTitle(item: ExpandableItem, view: View) {
        val title = view.findViewById<TextView>(R.id.uiExpandableTitle).apply {
            id = View.generateViewId()
            text = item.title
        }

    }

    // The footer layout is attached to sourceContainer, and its text is found by id within that
    // container.
    fun addFooter(footerItem: ExpandableItem) {
        LayoutInflater.from(context).inflate(R.layout.expandable_footer, sourceContainer, true)

        sourceContainer.findViewById<TextView>(R.id.uiExpandableFooterContent).apply {
            text = Html.fromHtml(footerItem.htmlBody, 0)
        }
    }

    fun addHeader(headerItem: ExpandableItem) {
        // View.inflate attaches the header to sourceContainer. The title is hidden when empty, and
        // trim() strips the blank lines that HTML paragraphs leave at the ends.
        inflate(context, R.layout.expandable_header, sourceContainer)

        val title = sourceContainer.findViewById<TextView>(R.id.uiExpandableHeaderTitle)
        val body = sourceContainer.findViewById<TextView>(R.id.uiExpandableHeaderContent)

        title.visibleIf(headerItem.title.isNotEmpty())
        title.text = headerItem.title
        body.text = Html.fromHtml(headerItem.htmlBody, 0).trim()
    }

    fun addScrollItems(expandableItems: List<Any>, bodyClass: String) {
        this.bodyClass = bodyClass

        // The helper gets the full list, sections included, so later queries search the same data.
        expandableFilter.prepareData(expandableItems)

        // Elements that are neither ExpandableItem nor SectionItem are skipped.
        expandableItems.forEach {
            when (it) {
                is ExpandableItem -> addScrollItem(sourceContainer, it, bodyClass)
                is SectionItem -> addSection(it)
            }
        }
    }

    fun addSection(section: SectionItem) {
        val sectionView =
            LayoutInflater.from(context).inflate(R.layout.item_section_label, null, false)
        val title = sectionView as TextView
        title.text = section.label
        val margin = resources.getDimension(R.dimen.spacing_word).toInt()
        title.setPadding(margin, margin, margin, margin)
        sourceContainer.addView(title)
    }

    /**
     * Fetch input query and filter the items.
     */
    fun filter(query: String) {
        // Cancels a still-waiting query: typing "a", "ab", "abc" within 200 ms runs only the "abc"
        // filter.
        filterHandler.removeCallbacksAndMessages(null)

        filterHandler.postDelayed({
            if (query.isEmpty()) {
                // Stops a running search so its result can't refill filterContainer after the
                // source list is restored.
                disposable.dispose()
                // Show source
                filterContainer.fadeOut { filterContainer.visibility = GONE }

                sourceContainer.visibility = VISIBLE
                sourceContainer.fadeIn()
            } else {
                // query not empty
                // Show filtered items
                sourceContainer.fadeOut { sourceContainer.visibility = GONE }
                // Only one search subscription lives at a time; the previous one is dropped before
                // the new query starts.
                disposable.dispose()

                disposable = expandableFilter.process(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        filterContainer.removeAllViews()

                        if (result.isEmpty()) {
                            filterContainer.addView(getFilterEmptyView())
                        }

                        result.forEach {
                            addScrollItem(filterContainer, it, bodyClass)
                        }

                        filterContainer.fadeIn { filterContainer.visibility = VISIBLE }
                    }
            }
        }, 200L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Pending delayed queries and any running search are stopped before the helper is
        // destroyed.
        filterHandler.removeCallbacksAndMessages(null)
        disposable.dispose()
        expandableFilter.destroy()
    }

    // Clears only the source list; filterContainer and the helper's prepared data stay as they
    // were.
    fun resetItems() {
        sourceContainer.removeAllViews()
    }
}
