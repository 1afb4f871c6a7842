/*
 * Binds one embassy entry into a card of contact rows: title, address, phone, fax, post box,
 * email, homepage and business hours. bind routes every row through setupTextView, which hides the
 * row when its text is empty and, for clickable rows, wires the same action to a tap on the text
 * and a click on its surrounding container. After all rows are set, removeLastChildMargin zeroes
 * the bottom margin of the last visible text row so the card ends without a trailing gap. Because
 * holders are reused, that method first restores each row's recorded original margin before
 * choosing the new last row.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.details

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GestureDetectorCompat

import de.torrotia.country.R
import de.torrotia.country.databinding.ItemCountryEmbassyBinding
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.travel.country.presentation.model.CountryEmbassyEntity
import de.torrotia.myhealth.travel.country.presentation.view.support.GestureListener
import de.torrotia.myhealth.uikit.presentation.extensions.textUnderline
import de.torrotia.myhealth.uikit.presentation.extensions.hasPhoneFeature
import de.torrotia.myhealth.uikit.presentation.extensions.openBrowser
import de.torrotia.myhealth.uikit.presentation.extensions.openMaps
import de.torrotia.myhealth.uikit.presentation.extensions.openPhoneCallApplication
import de.torrotia.myhealth.uikit.presentation.extensions.sendEmail
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerViewSection
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountryDetailEmbassyViewHolder(parent: ViewGroup) : TypedViewHolder<CountryEmbassyEntity>(R.layout.item_country_embassy, parent), RecyclerViewSection {

    private val viewBinding: ItemCountryEmbassyBinding by lazy {
        ItemCountryEmbassyBinding.bind(itemView)
    }

    /**
     * Lazily reads the holder's context; the phone action calls through this rather than context
     * directly.
     */
    private val contextActionCallback by lazy {
        context
    }

    /**
     * Remembers each TextView's bottom margin as first seen, so a margin zeroed on an earlier bind
     * can be put back when the row is no longer last.
     */
    private val originalBottomMargins = mutableMapOf<View, Int>()

    private fun removeLastChildMargin() {
        // remove the bottom margin of the last visible child that is a textView
        for (i in 0 until viewBinding.uiRecyclerItemContainer.childCount) {
            // First pass: getOrPut stores the margin on a view's first visit and restores the
            // stored value on later binds, undoing any earlier zeroing.
            val child = viewBinding.uiRecyclerItemContainer.getChildAt(i)
            if (child is TextView) {
                val params = child.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = originalBottomMargins.getOrPut(child) { params.bottomMargin }
            }
        }
        // Second pass walks backwards and stops at the first visible TextView. GONE rows are
        // skipped, so this must run after every row's visibility is set.
        var index = viewBinding.uiRecyclerItemContainer.childCount - 1
        while (index > -1) {
            if (viewBinding.uiRecyclerItemContainer.getChildAt(index) is TextView
                    && viewBinding.uiRecyclerItemContainer.getChildAt(index).visibility == View.VISIBLE) {
                ((viewBinding.uiRecyclerItemContainer.getChildAt(index) as TextView).layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
                break
            }
            index--
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTextView(tv: TextView, text: String?, action: () -> Unit, isClickable: Boolean, container: FrameLayout? = null) {
        // Null or empty text hides the row entirely, which also excludes it from the last-row
        // margin check.
        if (text.isNullOrEmpty()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            // Text stays selectable even when clickable, so users can copy numbers and addresses.
            tv.setTextIsSelectable(true)
            tv.text = text

            if (isClickable) {
                tv.textUnderline(text)
                // The listener is keyed by the event name "onSingleTapUp", so the action fires on
                // a tap rather than on a long press used for selection.
                val gestureDetector = GestureDetectorCompat(context, GestureListener(mutableMapOf(
                        Pair("onSingleTapUp", action)
                )))

                // A null container means only taps on the text itself trigger the action.
                container?.setDelayedClickListener {
                    action()
                }

                tv.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                    // Returning false lets the TextView still handle the touch, keeping text
                    // selection working alongside the tap detection.
                    false
                }
            }
        }
    }

    override fun bind(dataItem: CountryEmbassyEntity) {

        viewBinding.uiRecyclerItemTitle.text = dataItem.designation

        // The post box is joined before the city with a space. For example, "Box 12" and "Berlin"
        // give "Box 12 Berlin", while an empty post box gives just "Berlin". If both are empty,
        // the row is hidden.
        val address = (if (dataItem.postalAdress.isNotEmpty()) "${dataItem.postalAdress} " else "") + dataItem.city
        // The maps query prefers the city alone and falls back to the post box only when the city
        // is empty.
        setupTextView(viewBinding.uiCountryLocation, address, action = {
            context.openMaps(
                    if (dataItem.city.isEmpty()) dataItem.postalAdress else dataItem.city
            )
        }, isClickable = true, viewBinding.uiCountryLocationContainer)

        // The phone row is shown on every device but becomes tappable only when the device reports
        // phone capability.
        setupTextView(viewBinding.uiCountryPhone, dataItem.phoneNumber, action = {
            trackAction(TrackingIdentifier.Action.Country.DetailEmbassyPhone)
            contextActionCallback.openPhoneCallApplication(dataItem.phoneNumber)
        }, isClickable = context.hasPhoneFeature(), viewBinding.uiCountryPhoneContainer)

        setupTextView(viewBinding.uiCountryFax, dataItem.faxNumber, action = {}, isClickable = false, viewBinding.uiCountryFaxContainer)

        setupTextView(viewBinding.uiCountryPostBox, dataItem.postalAdress, action = {}, isClickable = false, viewBinding.uiCountryPostBoxContainer)

        setupTextView(viewBinding.uiCountryMenuEmail, dataItem.email, action = {
            trackAction(TrackingIdentifier.Action.Country.DetailEmail)
            context.sendEmail(dataItem.email)
        }, isClickable = true, viewBinding.uiCountryMenuEmailContainer)

        setupTextView(viewBinding.uiCountryMenuWeb, dataItem.homepage, action = {
            context.openBrowser(dataItem.homepage)
        }, isClickable = true, viewBinding.uiCountryMenuWebContainer)

        setupTextView(viewBinding.uiCountryClock, dataItem.businessHours, action = {}, isClickable = false, viewBinding.uiCountryClockContainer)

        // Runs last because it depends on the visibilities set by the calls above.
        removeLastChildMargin()
    }

    override fun recycleView() {
    }
}
