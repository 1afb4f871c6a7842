/*
 * A settings list that turns a CloudMessagingSettingEntity into display items and draws each item
 * type with its own view holder. The adapter picks a holder factory by the item's class, so every
 * item the provider returns has to be one of the six types registered here. Each time the view is
 * attached to a window, the list is bound to a single LoadingItem. A later build call binds the
 * provider's items instead. Spacing comes from an inner decoration that pads section headers on
 * both sides and pads other rows below.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.torrotia.myhealth.cloudmessaging.R
import de.torrotia.myhealth.cloudmessaging.presentation.model.CloudMessagingSettingEntity
import de.torrotia.myhealth.cloudmessaging.presentation.view.holder.CloudMessagingSettingIntroductionViewHolder
import de.torrotia.myhealth.cloudmessaging.presentation.view.holder.CloudMessagingSettingLoadingViewHolder
import de.torrotia.myhealth.cloudmessaging.presentation.view.holder.CloudMessagingSettingPushIdentifierViewHolder
import de.torrotia.myhealth.cloudmessaging.presentation.view.holder.IntroductionItem
import de.torrotia.myhealth.cloudmessaging.presentation.view.holder.LoadingItem
import de.torrotia.myhealth.cloudmessaging.presentation.view.holder.PushIdentifierItem
import de.torrotia.myhealth.cloudmessaging.presentation.view.support.CloudMessagingSettingItemProvider
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SwitchItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SwitchViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TextItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TextViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class CloudMessagingSettingRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) :
    RecyclerView(context, attributeSet, defaultStyle) {

    /**
     * Turns a setting entity and a context into the ordered item list that build binds.
     */
    private val itemProvider = CloudMessagingSettingItemProvider()

    /**
     * Created once per view. Each factory is keyed by an item class, so an item's runtime class
     * decides which holder is created for it.
     */
    private val adapter = TypedViewHolderAdapter.Builder<Any>()
        .addFactory(object : TypedViewHolderFactory<IntroductionItem>(IntroductionItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<IntroductionItem> {
                return CloudMessagingSettingIntroductionViewHolder(parent)
            }
        })
        .addFactory(object : TypedViewHolderFactory<LoadingItem>(LoadingItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<LoadingItem> {
                return CloudMessagingSettingLoadingViewHolder(parent)
            }
        })
        .addFactory(object : TypedViewHolderFactory<SwitchItem>(SwitchItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<SwitchItem> {
                return SwitchViewHolder(parent)
            }
        })
        .addFactory(object : TypedViewHolderFactory<SectionItem>(SectionItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<SectionItem> {
                return SectionViewHolder(parent)
            }
        })
        .addFactory(object : TypedViewHolderFactory<TextItem>(TextItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<TextItem> {
                return TextViewHolder(parent)
            }
        })
        .addFactory(object :
            TypedViewHolderFactory<PushIdentifierItem>(PushIdentifierItem::class.java) {
            override fun build(parent: ViewGroup): TypedViewHolder<PushIdentifierItem> {
                return CloudMessagingSettingPushIdentifierViewHolder(parent)
            }
        })
        .build()

    /**
     * The adapter and the decoration are attached once at construction, so they are in place
     * before any build call or attach.
     */
    init {
        setAdapter(adapter)
        addItemDecoration(SpaceItemDecoration())

    }

    /**
     * Binds items derived from the setting. If this is called before the view is attached, the
     * loading-item bind in onAttachedToWindow runs after it.
     */
    fun build(setting: CloudMessagingSettingEntity) {
        adapter.bindItems(itemProvider.getItems(context, setting))
    }

    /**
     * Runs on every attach, including a re-attach after a detach, and binds a single loading row
     * until build is called again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adapter.bindItems(listOf(LoadingItem()))
    }

    /**
     * Declared inner so that it can read the outer view's context when resolving dimensions.
     */
    inner class SpaceItemDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every row gets spacing_byte above it. The dimension is truncated to whole pixels, so
            // 7.6 becomes 7.
            outRect.top = view.context.resources.getDimension(R.dimen.spacing_byte).toInt()
            // Section headers get spacing_word on the left and right and no bottom gap. All other
            // rows get spacing_byte below instead, so two plain rows in a row are separated by two
            // spacing_byte gaps.
            if (parent.findContainingViewHolder(view) is SectionViewHolder) {
                outRect.left = context.resources.getDimension(R.dimen.spacing_word).toInt()
                outRect.right = context.resources.getDimension(R.dimen.spacing_word).toInt()
            } else {
                outRect.bottom = context.resources.getDimension(R.dimen.spacing_byte).toInt()
            }
        }
    }

}
