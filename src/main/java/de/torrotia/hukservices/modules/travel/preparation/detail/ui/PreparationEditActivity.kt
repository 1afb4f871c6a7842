/*
 * Hosts the preparation edit fragment, passing it the tab and item ids taken from the launching
 * intent. Injection runs first in onCreate so the DispatchingAndroidInjector is ready when a
 * fragment asks for it through androidInjector. The keyboard is shown on every resume and hidden
 * on every pause, both against the content container.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.ui

import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.torrotia.hukservices.modules.travel.preparation.detail.common.INTENT_ITEM_ID
import de.torrotia.hukservices.modules.travel.preparation.detail.common.INTENT_TAB_ID
import de.torrotia.mobile.R
import de.torrotia.mobile.core.base.BaseActivity
import de.torrotia.mobile.core.util.setHomeIndicatorIcon
import de.torrotia.mobile.databinding.ActivityMasterBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.showKeyboard
import javax.inject.Inject

class PreparationEditActivity : BaseActivity(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector : DispatchingAndroidInjector<Any>


    /**
     * The binding is inflated on first access, which is setContentView in onCreate. The pause and
     * resume handlers then reuse that same binding.
     */
    private val viewBinding by lazy { ActivityMasterBinding.inflate(layoutInflater) }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override val activityTitle: String
        get() = getString(R.string.travel_preparation_personal_add_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the content view both happen before super.onCreate. Fragments restored
        // there can then request injection through androidInjector and find the content container
        // present.
        AndroidInjection.inject(this)
        setContentView(viewBinding.root)

        super.onCreate(savedInstanceState)


        // ActionBar: Icon "Zurück" = "X" (schließen)
        setHomeIndicatorIcon(R.drawable.ic_close_yellow)

        // Check vor dem Anzeigen des Fragments:
        if (!checkActivityStartPrerequisites()) {
            // When the prerequisites check fails, no fragment is attached.
            return
        }
        // Fragment anhängen
        initialiseFragment(PreparationEditFragment::class.java.simpleName, R.id.content, false) {
            // Missing extras become -1 for both ids. The edit view model's save treats an item id
            // of -1 as a new item to add rather than update.
            PreparationEditFragment.newInstance(intent.getLongExtra(INTENT_TAB_ID, -1),intent.getLongExtra(INTENT_ITEM_ID, -1))
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(viewBinding.content)
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(viewBinding.content)
    }
}
