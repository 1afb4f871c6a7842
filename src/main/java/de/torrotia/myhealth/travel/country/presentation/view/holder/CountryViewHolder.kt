/*
 * Binds a CountryEntity to the item_country row: the name, which also serves as content
 * description, a flag loaded with Glide that falls back to a drawable on error, and a full or
 * outlined star for the favorite state. Taps are forwarded to the holder's context when it
 * implements CountryRecyclerView.Delegate, so selection and favorite handling live outside this
 * holder.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import de.torrotia.country.R
import de.torrotia.country.databinding.ItemCountryBinding
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.view.CountryRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountryViewHolder(
    private val parent: ViewGroup
) : TypedViewHolder<CountryEntity>(
    R.layout.item_country,
    parent
) {

    private val viewBinding: ItemCountryBinding by lazy {
        ItemCountryBinding.bind(itemView)
    }

    private var target: Target<Drawable>? = null

    /**
     * Resolved once per holder; when the context is not a Delegate this is null and every tap
     * handler below does nothing.
     */
    private val delegate by lazy {
        context as? CountryRecyclerView.Delegate
    }

    override fun bind(dataItem: CountryEntity) = with(viewBinding) {
        uiCountryItemName.setText(dataItem.name)

        itemView.contentDescription = dataItem.name

        // Cancels the previous bind's flag request so a recycled row does not show a late image
        // meant for another country.
        target?.request?.clear()

        dataItem.loadListFlag?.let {
            target = Glide.with(parent.context)
                .load(it)
                .apply(
                    RequestOptions().error(R.drawable.ic_flag_fallback)
                )
                .into(uiCountryItemFlag)
        }

        uiCountryItemFavorite.setImageResource(
            if (dataItem.isFavorite) R.drawable.ic_star_full
            else R.drawable.ic_star_outline
        )

        itemView.setDelayedClickListener {
            delegate?.onCountrySelected(dataItem)
        }
        uiCountryItemContent.setDelayedClickListener {
            delegate?.onCountrySelected(dataItem)
        }
        // A favorite tap calls the delegate twice, first onFavoriteSelected and then
        // onFavoriteEvent, in that order.
        uiCountryItemFavoriteContainer.setDelayedClickListener {
            delegate?.onFavoriteSelected(dataItem)
            delegate?.onFavoriteEvent(dataItem)
        }

        Unit
    }

    override fun recycleView() = Unit
}
