/*
 * Builds one list row that shows a country's travel information as a single collapsible block of
 * styled text, with an optional emergency-call line below it. bind sets the heading and applies
 * the saved expand state. It then joins the hint, general, EHIC and other entries into the shared
 * content text. Taps on the title, the container or the text itself go to toggleTextView. The
 * expand flag is kept in the Delegate, found by casting the context, so it outlives rebinding.
 * Collapsing restores contentMaxLines, which can drop by one once the text has been laid out.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.details

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat

import de.torrotia.country.R
import de.torrotia.country.databinding.ItemCountryDetailInformationBinding
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.travel.country.presentation.model.CountryGeneralEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryImportantInformationEntity
import de.torrotia.myhealth.travel.country.presentation.view.support.GestureListener
import de.torrotia.myhealth.uikit.presentation.extensions.openPhoneCallApplication
import de.torrotia.myhealth.uikit.presentation.extensions.textUnderline
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerViewSection
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountryDetailInformationViewHolder(val parent: ViewGroup) :
    TypedViewHolder<CountryImportantInformationEntity>(
        R.layout.item_country_detail_information,
        parent
    ), RecyclerViewSection {

    /**
     * The host context implements this to keep the expanded flag between binds. toggleTextView
     * writes it and initExpandState reads it.
     */
    interface Delegate {
        var isCountryInformationExpanded: Boolean
    }

    /**
     * This is null when the context does not implement Delegate. Then bind always starts
     * collapsed, and every toggle computes the expanded state.
     */
    private val delegate: Delegate? by lazy { context as? Delegate }
    private val viewBinding: ItemCountryDetailInformationBinding by lazy {
        ItemCountryDetailInformationBinding.bind(itemView)
    }
    /**
     * This accumulates the text piece by piece in appendContent. initContent clears it at the
     * start of each bind.
     */
    var content: Spanned = SpannableString("")
    /**
     * This is the line limit used while collapsed. It starts at the max_lines resource, and only
     * ignoreLineSeparatorForFadeOverlay changes it.
     */
    private var contentMaxLines: Int = context.resources.getInteger(R.integer.country_information_max_lines)
    private val contextActionCallback: Context by lazy { context }

    /**
     * Each entry adds its title, a blank line, and then its body. Every entry except the first
     * also gets a blank line in front. Two entries give "T1\n\nB1\n\nT2\n\nB2".
     */
    private fun appendContent(countryContent: CountryGeneralEntity, isFirstElement: Boolean = false) {
        val title = SpannableString(countryContent.title).apply {
            setSpan(
                RelativeSizeSpan(1.1f),
                0,
                countryContent.title.length,
                0
            )

            // The TypefaceSpan constructor that takes a Typeface exists only from API 28. On older
            // devices, titles get the size span alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val typeface = ResourcesCompat.getFont(
                    context,
                    R.font.helvetica_neue_for_huk_bdcn
                )

                setSpan(
                    typeface?.let { TypefaceSpan(it) },
                    0,
                    countryContent.title.length,
                    0
                )
            }
        }

        // TextUtils.concat returns a Spanned when any part is Spanned. The title is always a
        // SpannableString, so the cast holds.
        content = if (isFirstElement) {
            TextUtils.concat(content, title, "\n\n", countryContent.content)
        } else {
            TextUtils.concat(content, "\n\n", title, "\n\n", countryContent.content)
        } as Spanned
    }

    /**
     * If the last visible line is only a line separator, one line fewer is shown so the fade
     * overlay covers text, not a blank line. With max_lines 5, line index 4 is checked and a match
     * leaves 4 lines. A shorter text has no such line and keeps the limit.
     */
    internal fun ignoreLineSeparatorForFadeOverlay() {
        val index = context.resources.getInteger(R.integer.country_information_max_lines) - 1
        // A blank line between paragraphs covers only its newline character, so its start-to-end
        // slice equals the separator. The index check keeps getLineStart within range. This method
        // reads the layout, so it must run after layout.
        val isLineSeparator = index < viewBinding.uiCountryDetailInformation.layout.lineCount && viewBinding.uiCountryDetailInformation.text.subSequence(
            viewBinding.uiCountryDetailInformation.layout.getLineStart(index),
            viewBinding.uiCountryDetailInformation.layout.getLineEnd(index)
        ).toString().contentEquals(System.lineSeparator())

        if (isLineSeparator) {
            // The field is updated as well as the view, so later collapses in toggleTextView use
            // the reduced limit.
            contentMaxLines = context.resources.getInteger(R.integer.country_information_max_lines) - 1
            viewBinding.uiCountryDetailInformation.maxLines = contentMaxLines
        }
    }

    /**
     * Entries are appended in a fixed order: hints, general, EHIC, other. Only the first hint, or
     * the first general entry when there are no hints, is appended without a leading blank line.
     */
    private fun initContent(dataItem: CountryImportantInformationEntity) {
        // Clearing first stops a recycled holder from appending a new country's text to the
        // previous one.
        content = SpannableString("")

        for ((index, element) in dataItem.hints.withIndex()) {
            appendContent(element, index == 0)
        }

        for ((index, element) in dataItem.general.withIndex()) {
            appendContent(element, index == 0 && dataItem.hints.isEmpty())
        }

        for (element in dataItem.ehic) {
            appendContent(element)
        }

        for (element in dataItem.other) {
            appendContent(element)
        }

        viewBinding.uiCountryDetailInformation.setText(content)

        //Enable maxLine ellipsize text.
        viewBinding.uiCountryDetailInformation.let { information ->
            if (information.layout == null) {
                // The layout is null until the view is first measured. The listener waits for a
                // non-zero size, then removes itself, so the line check runs once. If a layout
                // already exists, the check is not repeated.
                information.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (information.measuredWidth > 0 && information.measuredHeight > 0) {
                            information.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            ignoreLineSeparatorForFadeOverlay()
                        }
                    }
                })
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEmergencyCallCell(dataItem: CountryImportantInformationEntity) {
        // With an empty number, the whole emergency container is hidden.
        if (dataItem.emergencyCall.isNotEmpty()) {
            viewBinding.uiCountryDetailEmergencyCallContainer.visibility = View.VISIBLE

            viewBinding.uiCountryDetailEmergencyCall.setTextIsSelectable(true)

            // The number is underlined only on devices with telephony. The tap handler below is
            // attached in both cases.
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                viewBinding.uiCountryDetailEmergencyCall.textUnderline(
                    context.getString(
                        R.string.travel_country_detail_emergency_call,
                        dataItem.emergencyCall
                    )
                )
            } else {
                viewBinding.uiCountryDetailEmergencyCall.text = context.getString(
                    R.string.travel_country_detail_emergency_call,
                    dataItem.emergencyCall
                )
            }

            // The lambda is registered with GestureListener under the key onSingleTapUp. When it
            // runs, it hands the number to openPhoneCallApplication.
            val gestureDetector = GestureDetectorCompat(
                context,
                GestureListener(
                    mutableMapOf(
                        "onSingleTapUp" to {
                            contextActionCallback.openPhoneCallApplication(dataItem.emergencyCall)
                        }
                    )
                )
            )

            // The tracking call runs for every touch event passed to this listener, not only for
            // completed taps. Returning false lets the TextView still process the touch for text
            // selection.
            viewBinding.uiCountryDetailEmergencyCall.setOnTouchListener { _, event ->
                trackAction(Action.Country.DetailSOSPhone)
                gestureDetector.onTouchEvent(event)
                false
            }
        } else {
            viewBinding.uiCountryDetailEmergencyCallContainer.visibility = View.GONE
        }
    }

    private fun initExpandState() {
        // With no delegate, the row binds collapsed.
        val isExpanded = delegate?.isCountryInformationExpanded ?: false

        if (isExpanded) {
            // bind calls this before initContent sets the text. The posted block runs later, so
            // lineCount reflects the new text and the full text is shown.
            viewBinding.uiCountryDetailInformation.post {
                viewBinding.uiCountryDetailInformation.maxLines = viewBinding.uiCountryDetailInformation.lineCount
                viewBinding.uiCountryDetailInformation.ellipsize = null
                viewBinding.uiCountryDetailInformationFadeOut.visibility = View.GONE
                viewBinding.uiCountryDetailInformation.setTextIsSelectable(true)
            }
        } else {
            // The collapsed branch needs no line count, so it is applied at once.
            viewBinding.uiCountryDetailInformation.maxLines = contentMaxLines
            viewBinding.uiCountryDetailInformation.setTextIsSelectable(false)
            viewBinding.uiCountryDetailInformation.ellipsize = TextUtils.TruncateAt.MARQUEE
            viewBinding.uiCountryDetailInformationFadeOut.visibility = View.VISIBLE
        }
    }

    /**
     * Expanding turns the indicator from 360 to 180 degrees, and collapsing turns it back, about
     * its centre. fillAfter keeps the final angle, because a view animation otherwise snaps back
     * when it ends.
     */
    private fun rotateExpandIndicator(isExpanded: Boolean) {
        val animation = if (isExpanded) {
            RotateAnimation(
                360f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        } else {
            RotateAnimation(
                180f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }.apply {
            duration = 200
            fillAfter = true
        }

        viewBinding.uiCountryDetailInformationIndicator.startAnimation(animation)
    }

    private fun toggleTextView() {
        trackAction(Action.Country.DetailTravelInformation)

        // The new state is the inverse of the stored flag. Without a delegate, it is always true.
        val isExpanded = delegate?.isCountryInformationExpanded?.not() ?: true

        if (isExpanded) {
            viewBinding.uiCountryDetailInformation.ellipsize = null
            viewBinding.uiCountryDetailInformationFadeOut.visibility = View.GONE
            viewBinding.uiCountryDetailInformation.setTextIsSelectable(true)

            // ObjectAnimator calls setMaxLines with values stepping up to the full line count, for
            // example 5 to 23 over 200 ms. It is posted so lineCount is read after the ellipsize
            // and selectable changes.
            viewBinding.uiCountryDetailInformation.post {
                ObjectAnimator.ofInt(
                    viewBinding.uiCountryDetailInformation,
                    "maxLines",
                    viewBinding.uiCountryDetailInformation.lineCount
                ).setDuration(200).start()

                rotateExpandIndicator(true)
            }
        } else {
            viewBinding.uiCountryDetailInformation.ellipsize = TextUtils.TruncateAt.MARQUEE
            viewBinding.uiCountryDetailInformationFadeOut.visibility = View.VISIBLE
            viewBinding.uiCountryDetailInformation.setTextIsSelectable(false)

            // Collapsing animates back down to contentMaxLines, for example 23 to 5. The target is
            // already known, so no post is needed.
            ObjectAnimator.ofInt(
                viewBinding.uiCountryDetailInformation,
                "maxLines",
                contentMaxLines
            ).setDuration(200).start()

            rotateExpandIndicator(false)
        }

        // The result is stored so the next bind of this row restores the same state.
        delegate?.isCountryInformationExpanded = isExpanded
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(dataItem: CountryImportantInformationEntity) {
        viewBinding.uiCountryDetailInformationTitle.text =
            context.getText(R.string.travel_country_detail_information_title)

        initExpandState()

        initContent(dataItem)

        // The title and the information container both toggle on a normal click.
        viewBinding.uiCountryDetailTitleContainer.setOnClickListener { toggleTextView() }
        viewBinding.uiCountryDetailInformationContainer.setOnClickListener { toggleTextView() }

        val gestureDetector = GestureDetectorCompat(
            context,
            GestureListener(
                mutableMapOf(
                    "onSingleTapUp" to { toggleTextView() }
                )
            )
        )

        // The text uses a gesture detector for single taps. Returning false keeps the TextView's
        // own touch handling, which matters for selection while expanded.
        viewBinding.uiCountryDetailInformation.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }

        // This runs last, so the emergency row's visibility is set afresh on every bind.
        initEmergencyCallCell(dataItem)
    }

    /**
     * Nothing is released here. Each bind replaces the text, the listeners and the visibility
     * states.
     */
    override fun recycleView() { }

}
