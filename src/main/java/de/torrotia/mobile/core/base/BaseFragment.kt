package de.torrotia.mobile.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base fragment class offering view inflation.
 *
 * @param layoutRes If -1 layout will NOT be inflated by the base fragment else the layout defined by the resource identifier will be inflated and returned.
 *
 */
abstract class BaseFragment(@LayoutRes private val layoutRes: Int = -1) : Fragment() {

    /**
     * With -1 this returns null, so a subclass must create its own view or the fragment has no UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutRes == -1) {
            // nothing to do, derived class handles the view creation
            null
        } else {
            // attachToRoot is false because the fragment manager adds the view to the container
            // itself.
            inflater.inflate(layoutRes, container, false)
        }
    }
}
