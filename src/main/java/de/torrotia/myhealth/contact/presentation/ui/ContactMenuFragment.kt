/*
 * Shows the contact menu list by returning its inflated binding root and building the menu
 * recycler view once the view exists.
 */
package de.torrotia.myhealth.contact.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.torrotia.myhealth.contact.databinding.FragmentContactMenuBinding

class ContactMenuFragment : Fragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    private val viewBinding by lazy { FragmentContactMenuBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.uiRecyclerContactMenu.build()
    }

    companion object {

        /**
         * Used by ContactMenuActivity as the tag when it adds this fragment.
         */
        const val TAG: String = "ContractMenuFragment"
    }
}
