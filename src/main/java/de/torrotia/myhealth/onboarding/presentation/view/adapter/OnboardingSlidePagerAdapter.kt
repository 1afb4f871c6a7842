/*
 * Feeds a ViewPager2 with one fragment per onboarding slide. build replaces the whole slide list,
 * createFragment turns each entry into a fragment through OnboardingSlideFactory, and getSlide
 * reads the same list by position.
 */
package de.torrotia.myhealth.onboarding.presentation.view.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.onboarding.presentation.view.factory.OnboardingSlideFactory

internal class OnboardingSlidePagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {

    private val slides = arrayListOf<OnboardingSlideEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun build(slides: List<OnboardingSlideEntity>) {
        this.slides.clear()
        this.slides.addAll(slides)
        // A full refresh is used because the new list may differ from the old one in size and
        // order.
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return OnboardingSlideFactory.getFragmentForSlide(slides[position])
    }

    override fun getItemCount(): Int {
        return slides.size
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until getItemCount().
     */
    fun getSlide(position: Int): OnboardingSlideEntity {
        return slides[position]
    }
}
