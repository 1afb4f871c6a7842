package de.torrotia.myhealth.serviceguide.presentation.view.support

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.serviceguide.R

/**
 * spacing between the columns and rows of the service type grid; the outer edges come from the
 * RecyclerView's own padding, so each gap between two columns is spacing_word wide
 */
internal class ServiceTypeSpaceDecoration(private val totalColumns: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = parent.context.resources.getDimension(R.dimen.spacing_word).toInt()
        val column = position % totalColumns
        outRect.left = column * spacing / totalColumns
        outRect.right = spacing - (column + 1) * spacing / totalColumns
        outRect.bottom = spacing
    }
}
