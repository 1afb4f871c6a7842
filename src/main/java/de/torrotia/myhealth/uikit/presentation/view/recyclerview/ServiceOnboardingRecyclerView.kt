/*
 * Shows one ServiceOnboarding item in a vertical list, using an adapter whose single factory
 * creates a ServiceOnboardingViewHolder.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ServiceOnboarding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ServiceOnboardingViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

@StabilityInferred(parameters = 0)
class ServiceOnboardingRecyclerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = -1
) : RecyclerView(context, attributeSet, defaultStyle) {
    /**
     * Declared above the init block, so the adapter is already built when init passes it to
     * setAdapter.
     */
    private val adapter = TypedViewHolderAdapter.Builder <Any>().addFactory(object :
        TypedViewHolderFactory<ServiceOnboarding>(ServiceOnboarding::class.java) {
        override fun build(parent: ViewGroup): TypedViewHolder<ServiceOnboarding> {
            return ServiceOnboardingViewHolder(
                parent
            )
        }
    }).build()

    init {
        // The default LinearLayoutManager lays items out vertically.
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
    }

    /**
     * Each call hands the adapter a one-element list that holds only item.
     */
    fun build(item: ServiceOnboarding) {
        adapter.bindItems(listOf(item))
    }
}
