/*
 * Loads a flag image from a local file into the detail header with Glide, using a fallback
 * drawable if loading fails. Each bind cancels the previous request held in target before starting
 * a new one, and recycleView cancels it as well. This keeps a late-finishing load for an old file
 * from painting into a reused view.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.details

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import de.torrotia.country.R
import de.torrotia.country.databinding.ItemCountryDetailFlagBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerViewSection
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

import java.io.File

class CountryDetailFlagHolder(val parent: ViewGroup) : TypedViewHolder<File>(R.layout.item_country_detail_flag, parent), RecyclerViewSection {

    /**
     * Holds the Glide target from the latest bind, so its request can be cleared on rebind or
     * recycle.
     */
    private var target: Target<Drawable>? = null

    private val viewBinding: ItemCountryDetailFlagBinding by lazy {
        ItemCountryDetailFlagBinding.bind(itemView)
    }

    override fun bind(dataItem: File) {
        // Clears the earlier request first, so a slow earlier load can't overwrite the new flag.
        target?.request?.clear()
        // Uses the parent's context for Glide. The path is copied into a new File before loading.
        target = Glide.with(parent.context)
                .load(File(dataItem.path))
                .apply(RequestOptions().error(R.drawable.ic_flag_fallback_large))
                .into(viewBinding.uiCountryDetailFlag)
    }

    override fun recycleView() {
        target?.request?.clear()
    }
}
