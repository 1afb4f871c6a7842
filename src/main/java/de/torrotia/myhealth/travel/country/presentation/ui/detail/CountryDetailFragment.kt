/*
 * Shows a country's detail entries in a vertical list, and picks each row's view holder from the
 * item's class. The flag is a File, and each country model class has its own holder. The chosen
 * country is kept as a parcelable in the fragment arguments. onViewCreated reads it back, or a
 * host calls onCountrySelected to replace it. Both paths rebuild the list setup and observe the
 * view model's item stream for that country. Emissions are bound only while the observed country
 * still equals the one stored in arguments. The favourite menu appears only outside
 * CountryActivity, and its item is kept in a companion field until onDestroy.
 */
package de.torrotia.myhealth.travel.country.presentation.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import de.torrotia.country.R
import de.torrotia.country.databinding.FragmentCountryDetailsBinding
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.travel.country.presentation.model.CountryContentWithDisclaimerEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryEmbassyEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryHealthInformationEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryImportantInformationEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryMinistryOfForeignAffairsEntity
import de.torrotia.myhealth.travel.country.presentation.ui.list.CountryActivity
import de.torrotia.myhealth.travel.country.presentation.view.holder.details.CountryDetailEmbassyViewHolder
import de.torrotia.myhealth.travel.country.presentation.view.holder.details.CountryDetailFlagHolder
import de.torrotia.myhealth.travel.country.presentation.view.holder.details.CountryDetailHealthHolder
import de.torrotia.myhealth.travel.country.presentation.view.holder.details.CountryDetailHealthTopicHolder
import de.torrotia.myhealth.travel.country.presentation.view.holder.details.CountryDetailInformationViewHolder
import de.torrotia.myhealth.travel.country.presentation.view.holder.details.CountryDetailMinistryForeignHolder
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityVisible
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.support.RecyclerItemDividerDecoration
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory
import java.io.File

class CountryDetailFragment : Fragment() {

    companion object {

        const val TAG = "CountryFragment"

        private const val ARGUMENT_COUNTRY = "ARGUMENT_COUNTRY"

        /**
         * Because it sits in the companion object, this one reference is shared by every instance
         * of the fragment. It outlives any single view, and onDestroy resets it to null.
         */
        var menuItemFavorite: MenuItem? = null

        /**
         * The country goes into the arguments bundle so the countryEntity getter can read it back,
         * including after the fragment is recreated.
         */
        fun newInstance(countryEntity: CountryEntity): CountryDetailFragment {
            return CountryDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_COUNTRY, countryEntity)
                }
            }
        }

    }

    /**
     * Lazy inflation happens once per fragment instance, so repeated onCreateView calls on the
     * same instance return the same root view.
     */
    private val viewBinding by lazy { FragmentCountryDetailsBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<CountryViewModel>()

    private var adapter: TypedViewHolderAdapter<Any>? = null

    /**
     * This is read from the bundle on every access rather than cached, so it reflects the latest
     * putParcelable from onCountrySelected. It is null when there are no arguments or no stored
     * country.
     */
    private val countryEntity: CountryEntity?
        get() {
            return arguments?.getParcelable(ARGUMENT_COUNTRY)
        }

    private fun attachAdapter() {
        // Each factory is registered under a class, and the adapter builds holders by item type.
        // For example, a File item gets the flag holder and a CountryEmbassyEntity gets the
        // embassy holder. Every call builds a brand-new adapter.
        adapter = TypedViewHolderAdapter.Builder<Any>()
                .addFactory(object : TypedViewHolderFactory<CountryEmbassyEntity>(CountryEmbassyEntity::class.java) {
                    override fun build(parent: ViewGroup): TypedViewHolder<CountryEmbassyEntity> {
                        return CountryDetailEmbassyViewHolder(parent)
                    }
                })
                .addFactory(object : TypedViewHolderFactory<CountryMinistryOfForeignAffairsEntity>(CountryMinistryOfForeignAffairsEntity::class.java) {
                    override fun build(parent: ViewGroup): TypedViewHolder<CountryMinistryOfForeignAffairsEntity> {
                        return CountryDetailMinistryForeignHolder(parent)
                    }
                })
                .addFactory(object : TypedViewHolderFactory<CountryImportantInformationEntity>(
                        CountryImportantInformationEntity::class.java
                ) {
                    override fun build(parent: ViewGroup): TypedViewHolder<CountryImportantInformationEntity> {
                        return CountryDetailInformationViewHolder(parent)
                    }
                })
                .addFactory(object : TypedViewHolderFactory<File>(File::class.java) {
                    override fun build(parent: ViewGroup): TypedViewHolder<File> {
                        return CountryDetailFlagHolder(parent)
                    }
                })
                .addFactory(
                        object : TypedViewHolderFactory<CountryHealthInformationEntity>(
                                CountryHealthInformationEntity::class.java
                        ) {
                            override fun build(parent: ViewGroup): TypedViewHolder<CountryHealthInformationEntity> {
                                return CountryDetailHealthHolder(parent)
                            }
                        }
                )
                .addFactory(
                        object : TypedViewHolderFactory<CountryContentWithDisclaimerEntity>(
                                CountryContentWithDisclaimerEntity::class.java
                        ) {
                            override fun build(parent: ViewGroup): TypedViewHolder<CountryContentWithDisclaimerEntity> {
                                return CountryDetailHealthTopicHolder(parent)
                            }
                        }
                )
                .build()
        // Assigning a fresh adapter drops the previously bound items until the observer binds new
        // ones.
        viewBinding.uiCountryDetailRecycler.adapter = adapter
    }

    private fun initialiseRecyclerView() {
        with(viewBinding.uiCountryDetailRecycler) {
            layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
            )
            // This method runs on view creation and again on every selection. Without this guard,
            // each call would stack another divider decoration and the gaps between rows would
            // grow.
            if (itemDecorationCount == 0) {
                addItemDecoration(RecyclerItemDividerDecoration(
                        resources.getDimension(R.dimen.country_detail_recycler_inset).toInt()
                ))
            }
        }
    }

    /**
     * This only shows the empty-state view. The adapter keeps its items, and the stored country
     * stays in the arguments.
     */
    fun onCountryDeselected() {
        viewBinding.uiRecyclerViewEmpty.visibilityVisible()
    }

    fun onCountrySelected(countryEntity: CountryEntity) {
        // A fragment created without newInstance has no arguments, so a bundle is created here to
        // hold the selection.
        if (arguments == null) {
            arguments = Bundle()
        }

        // The country is stored before observing so that the getter used in the observer's
        // comparison already returns this selection.
        arguments?.putParcelable(ARGUMENT_COUNTRY, countryEntity)

        viewBinding.uiRecyclerViewEmpty.visibilityGone()

        initialiseRecyclerView()

        attachAdapter()

        // Each selection adds another observer on the view lifecycle. After choosing A and then B,
        // A's observer compares A with B and ignores its emissions, so only B's items get bound.
        viewModel.getCountryItemsDispatcher(
                countryEntity
        ).observe(
                viewLifecycleOwner
        ) {
            if (countryEntity == this.countryEntity) {
                adapter?.bindItems(it)
                // Scrolling back to position 0 makes a newly bound country start at the top of the
                // list.
                viewBinding.uiCountryDetailRecycler.smoothScrollToPosition(0)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The context is the host activity, so the favourite menu and its tracking action appear
        // only when the fragment is hosted elsewhere. The action is tracked each time the menu is
        // created.
        if (context !is CountryActivity) {
            trackAction(
                TrackingIdentifier.Action.Country.DetailFavorite
            )
            inflater.inflate(R.menu.country_detail_new, menu)
            // The icon follows isFavorite: a full star when true, an outline star otherwise. With
            // no country, the icon is left as the menu resource defines it.
            countryEntity?.let {
                menuItemFavorite =
                    menu.getItem(0)
                        .setIcon(
                            if (it.isFavorite)
                                R.drawable.ic_star_full
                            else
                                R.drawable.ic_star_outline
                        )
            }
            // This is reassigned whether or not a country exists, so the field always refers to
            // this menu's first item. Its title becomes the country name, or null when no country
            // is stored.
            menuItemFavorite = menu.getItem(0)
            menuItemFavorite?.title = countryEntity?.name
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The options menu is registered here, before the view is returned, so onCreateOptionsMenu
        // is called for this fragment.
        setHasOptionsMenu(true)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialiseRecyclerView()

        attachAdapter()

        // The same missing-bundle case as in onCountrySelected, for fragments created without
        // newInstance.
        if (arguments == null) {
            arguments = Bundle()
        }

        if (savedInstanceState != null) {
            arguments?.putParcelable(ARGUMENT_COUNTRY, countryEntity)
        }

        // The list is observed only when a country is stored. Otherwise the attached adapter stays
        // empty.
        countryEntity?.let { countryEntity ->
            viewModel.getCountryItemsDispatcher(
                    countryEntity
            ).observe(
                    viewLifecycleOwner
            ) {
                // The same stale-emission check as in onCountrySelected. It matters once a later
                // selection replaces the stored country while this observer is still active.
                if (countryEntity == this.countryEntity) {
                    adapter?.bindItems(it)
                    viewBinding.uiCountryDetailRecycler.smoothScrollToPosition(0)
                }
            }
        }

        // The screen is tracked on every view creation, including recreation after a configuration
        // change.
        trackScreen(
            section = TrackingIdentifier.Section.Services,
            page = TrackingIdentifier.Page.Country.Detail
        )
    }

    override fun onDestroy() {
        // Resetting the shared companion field stops it from still referring to this fragment's
        // menu item after destruction.
        menuItemFavorite = null
        super.onDestroy()
    }

}
