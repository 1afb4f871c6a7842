/*
 * Renders one disease row, using the name as both the visible text and the accessibility
 * description. A click reports the bound disease to the Delegate taken from the view's context.
 */
package de.torrotia.myhealth.travel.disease.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.country.R
import de.torrotia.country.databinding.ItemDiseaseBinding
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseEntity
import de.torrotia.myhealth.travel.disease.presentation.view.DiseaseRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class DiseaseViewHolder(parent: ViewGroup) :
    TypedViewHolder<DiseaseEntity>(R.layout.item_disease, parent) {

    private val viewBinding: ItemDiseaseBinding by lazy { ItemDiseaseBinding.bind(itemView) }

    /**
     * Null if the context does not implement the interface, in which case clicks do nothing.
     */
    private val delegate: DiseaseRecyclerView.Delegate? by lazy {
        context as? DiseaseRecyclerView.Delegate
    }

    override fun bind(dataItem: DiseaseEntity) {
        viewBinding.uiTextDiseaseName.text = dataItem.name
        itemView.contentDescription =  dataItem.name
        // The listener is replaced on every bind, so a recycled row reports its current item and
        // not an earlier one.
        itemView.setDelayedClickListener {
            delegate?.onDiseaseSelected(dataItem)
        }
    }

    override fun recycleView() {

    }
}
