/*
 * Renders log entries as cards in a RecyclerView, where ListAdapter holds the current list and
 * bind fills each card with provider, name, timestamp and a styled parameter block. Params become
 * one "key: value" line each, with a bullet on every line and the key in bold. With no params, the
 * block is hidden and the label shows a no-params text instead.
 */
package de.torrotia.tracking.presentation.logging.page

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.torrotia.tracking.R
import de.torrotia.tracking.presentation.logging.model.LogTrackingActionEntity

 class LogPageAdapter :
    ListAdapter<LogTrackingActionEntity, LogPageAdapter.LogTrackingActionEntityViewHolder>(
        LogTrackingActionEntityDiffCallback()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LogTrackingActionEntityViewHolder {
        return LogTrackingActionEntityViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.log_item, parent, false
            ) as CardView
        )
    }

    override fun onBindViewHolder(
        holder: LogTrackingActionEntityViewHolder, position: Int
    ) {
        holder.bind(getItem(position))
    }

    inner class LogTrackingActionEntityViewHolder(private val cardView: CardView) :
        RecyclerView.ViewHolder(cardView) {

        private val trackingProviderName: TextView =
            cardView.findViewById(R.id.trackingProviderName)
        private val trackingCallNameTextView: TextView =
            cardView.findViewById(R.id.trackingCallName)
        private val trackingCallParamsTextView: TextView =
            cardView.findViewById(R.id.trackingCallParams)
        private val trackingCallParamsLabelTextView: TextView =
            cardView.findViewById(R.id.trackingCallParamsLabel)
        /**
         * Read once when the holder is created, before any bind changes the label, so the layout's
         * own label text can be restored when a reused card moves from an entry without params to
         * one with params.
         */
        private val trackingCallParamsLabelDefaultText: CharSequence =
            trackingCallParamsLabelTextView.text
        private val trackingCallTimestampTextView: TextView =
            cardView.findViewById(R.id.trackingCallTimestamp)

        /**
         * Bolds paramKeyLength characters starting at index; the caller passes the position of the
         * line's first colon, so only the key is bold.
         */
        private fun setBoldSpan(span: SpannableString, index: Int, paramKeyLength: Int) {
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                index,
                index + paramKeyLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        /**
         * Marks one param line as a bulleted paragraph, with a gap of 20 pixels between the bullet
         * and the text.
         */
        private fun setBulletSpan(span: SpannableString, index: Int, paramLength: Int) {
            val bulletSpan = BulletSpan(20)
            span.setSpan(
                bulletSpan,
                index,
                index + paramLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        @SuppressLint("SetTextI18n")
        fun bind(logTrackingActionEntity: LogTrackingActionEntity) {
            trackingProviderName.text = logTrackingActionEntity.trackingProviderName
            trackingCallNameTextView.text = logTrackingActionEntity.name
            trackingCallTimestampTextView.text = logTrackingActionEntity.timestamp

            val params = logTrackingActionEntity.params

            // Visibility and label are set in both branches because holders are reused and may
            // still carry the state of a previous entry.
            if (params.isNullOrEmpty()) {
                trackingCallParamsTextView.visibility = View.GONE
                trackingCallParamsLabelTextView.text =
                    cardView.context.getString(R.string.log_item_no_params_text)
            } else {
                trackingCallParamsTextView.visibility = View.VISIBLE
                trackingCallParamsLabelTextView.text = trackingCallParamsLabelDefaultText
                val stringBuilder = StringBuilder()
                val paramLines = mutableListOf<String>()
                // Pairs each map entry with its position, so the last entry can be recognised and
                // gets no trailing newline.
                val indexedParams = params.toList().iterator().withIndex()
                val lastIndex = params.size - 1

                indexedParams.forEach {

                    // For params "id" to 5 and "src" to "home", the lines are "id: 5" and "src:
                    // home", joined into "id: 5\nsrc: home".
                    val currentParamString = it.value.first + ": " + it.value.second

                    paramLines.add(currentParamString)

                    stringBuilder.append(currentParamString)
                    if (!(it.index == lastIndex)) {
                        stringBuilder.append("\n")
                    }
                }

                val paramString = stringBuilder.toString()
                val spans = SpannableString(paramString)

                // Search after the previous line so a param contained in an earlier one is found at its own line
                var searchIndex = 0
                // In that example the first line is found at 0 and bolded over 0..2, and the
                // second at 6, after the newline, bolded over 6..9; searchIndex moves past each
                // match so lines are found in order.
                paramLines.forEach {
                    val index = paramString.indexOf(it, searchIndex)
                    searchIndex = index + it.length
                    setBulletSpan(spans, index, it.length)
                    setBoldSpan(spans, index, it.indexOf(':'))
                }
                trackingCallParamsTextView.text = spans

            }

        }

    }

    private class LogTrackingActionEntityDiffCallback :
        DiffUtil.ItemCallback<LogTrackingActionEntity>() {
        /**
         * The entity classes override neither equals nor hashCode, so both checks here compare
         * object identity, and a list rebuilt from new entity objects counts as all-new items.
         */
        override fun areItemsTheSame(
            oldItem: LogTrackingActionEntity,
            newItem: LogTrackingActionEntity
        ) =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: LogTrackingActionEntity,
            newItem: LogTrackingActionEntity
        ) =
            oldItem.hashCode() == newItem.hashCode()

    }
}
