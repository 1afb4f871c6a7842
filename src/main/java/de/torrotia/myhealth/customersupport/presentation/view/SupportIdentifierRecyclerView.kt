/*
 * Shows the support screen as one list of introduction, identifier and contact rows on a themed
 * background. The list's own adapter has one holder factory per item class. build hands that
 * adapter the items and attaches it, and applyTheme repaints the background and rebinds every row.
 * The inner decoration spaces rows by their holder type, and theming runs at construction and
 * again on each configuration change.
 */
package de.torrotia.myhealth.customersupport.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierContactItem
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierContactViewHolder
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierIntroductionItem
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierItem
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierViewHolder
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.uicomponents.theme.ThemeManager
import de.torrotia.uicomponents.theme.Themeable

class SupportIdentifierRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : RecyclerView(context, attrs, defStyleAttr), Themeable {

    /**
     * Declared before the init block so it already exists when applyTheme calls
     * notifyDataSetChanged during construction; Kotlin runs property initializers and init blocks
     * in source order.
     */
    private val adapter: TypedViewHolderAdapter<Any> =
        TypedViewHolderAdapter.Builder<Any>().addFactory(
            SupportIdentifierIntroductionHolderFactory(SupportIdentifierIntroductionItem::class.java)
        ).addFactory(
            SupportIdentifierItemHolderFactory(SupportIdentifierItem::class.java)
        ).addFactory(
            SupportIdentifierContactHolderFactory(SupportIdentifierContactItem::class.java)
        ).build()

    init {
        addItemDecoration(SpaceItemDecoration())
        applyTheme()
    }

    override fun applyTheme() {
        // If the theme or any link in the chain to the accent colour resource is null, the
        // background stays as it was, but the rows are still rebound below.
        ThemeManager.currentTheme?.colorPalette?.accent?.base?.colorResource?.let {
            setBackgroundColor(context.colorCompat(it))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Calling build again binds the new list into the same adapter instance and sets that instance
     * once more.
     */
    fun build(items: List<Any>) {
        adapter.bindItems(items)
        setAdapter(adapter)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyTheme()
    }

    // Horizontal padding for all items except identifier rows, bottom spacing for all except the contact button
    inner class SpaceItemDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // For example, an introduction row gets left, right and bottom space, an identifier
            // row gets only bottom space, and the contact row gets only left and right space.
            val viewHolder = parent.getChildViewHolder(view)
            if (viewHolder !is SupportIdentifierViewHolder) {
                outRect.left = resources.getDimension(R.dimen.spacing_word).toInt()
                outRect.right = resources.getDimension(R.dimen.spacing_word).toInt()
            }
            if (viewHolder !is SupportIdentifierContactViewHolder) {
                outRect.bottom = context.resources.getDimension(R.dimen.spacing_double_word)
                    .toInt()
            }
        }
    }

}
