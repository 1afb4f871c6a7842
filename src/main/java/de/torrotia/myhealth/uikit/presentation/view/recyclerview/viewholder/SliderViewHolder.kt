/*
 * Binds a SliderItem into a row with title, description, a seek bar and a formatted value label,
 * and reports user drags by item identifier. Drag events go to the holder's context when it
 * implements Delegate, otherwise to the item's own delegate. The label is reformatted on every
 * progress change, so it follows the thumb.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.view.ViewGroup
import android.widget.SeekBar
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemSliderBinding
import java.util.UUID

class SliderViewHolder(parent: ViewGroup) :
    TypedViewHolder<SliderItem>(R.layout.item_slider, parent) {

    private val viewBinding: ItemSliderBinding by lazy { ItemSliderBinding.bind(itemView) }

    /**
     * Null when the context does not implement Delegate; the item's delegate then serves as the
     * fallback.
     */
    private val delegate = context as? Delegate

    //region UI Event Handler
    interface Delegate {
        fun onTouchSliderItem(itemIdentifier: UUID, progress: Int)
    }
    //endregion

    override fun bind(dataItem: SliderItem) {
        viewBinding.uiTextSliderItemTitle.setText(dataItem.title)
        viewBinding.uiTextSliderItemDescription.setText(dataItem.description)
        viewBinding.uiSliderItem.contentDescription = viewBinding.uiTextSliderItemTitle.text
        viewBinding.uiSliderItem.progress = dataItem.currentValue
        // This must follow the progress assignment, because the previous bind's listener is still
        // attached and may rewrite the label with the old item's format.
        viewBinding.uiTextSliderItemValue.text =
            context.getString(dataItem.valueLabel, dataItem.currentValue)

        // Replaced on every bind so the closure captures the current dataItem rather than a
        // recycled one.
        viewBinding.uiSliderItem.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The call returns Unit, so the elvis branch runs only when the context
                    // delegate is null.
                    delegate?.onTouchSliderItem(dataItem.itemIdentifier, progress)
                        ?: dataItem.delegate?.onTouchSliderItem(dataItem.itemIdentifier, progress)
                }
                // This runs for programmatic changes too, not only for user drags.
                viewBinding.uiTextSliderItemValue.text =
                    context.getString(dataItem.valueLabel, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun recycleView() {}
}
