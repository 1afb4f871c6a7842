/*
 * Overlay on a polar-blue background that starts gone and shows either a loading container or an
 * error text. switchState decides which child is visible, and SUCCESS hides the whole layout.
 * Delegate lets another class expose the same call.
 */
package de.torrotia.myhealth.uikit.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ViewLoadingLayoutBinding
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf

class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : FrameLayout(context, attributeSet, defaultStyle) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.polarblue))
        visibilityGone()
    }

    /**
     * Inflated on first access, so the child views are only added when switchState first runs.
     */
    private val viewBinding: ViewLoadingLayoutBinding by lazy {
        ViewLoadingLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    enum class State {
        LOADING, ERROR, SUCCESS
    }

    interface Delegate {
        fun switchState(state: State)
    }

    /**
     * For example ERROR hides the loading container, shows the error text and keeps the layout
     * visible; root is this layout, as the binding inflates into it.
     */
    fun switchState(state: State) {
        with(viewBinding) {
            uiContainerLoading.visibleIf(state == State.LOADING)
            uiTextError.visibleIf(state == State.ERROR)
            root.visibleIf(state != State.SUCCESS)
        }
    }
}
