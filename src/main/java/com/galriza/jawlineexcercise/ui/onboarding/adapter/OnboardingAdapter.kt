/*
 * Builds one pager page per OnboardingScreen, with its image, title and description. Pages are
 * built only when the ViewPager asks for them. The inflated root view itself is the key object,
 * which is why isViewFromObject compares the view with it and destroyItem casts it back to a View
 * to remove it.
 */
package com.galriza.jawlineexcercise.ui.onboarding.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.databinding.ItemOnboardingScreenBinding
import com.galriza.jawlineexcercise.ui.onboarding.data.OnboardingScreen

class OnboardingAdapter(
    private val context: Context,
    private val screens: ArrayList<OnboardingScreen>
) :
    PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated with attachToRoot false because PagerAdapter requires
        // instantiateItem to add it to the container itself, as done below.
        val binding = ItemOnboardingScreenBinding.inflate(LayoutInflater.from(context), container,false)
        with(binding) {
            val onboardingScreen = screens[position]
            Glide.with(root)
                .load(onboardingScreen.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivOnboarding)
            mtvTitle.text = onboardingScreen.title
            mtvDescription.text = onboardingScreen.description
            // Screen height in dp
            val displayMetrics = root.context.resources.displayMetrics
            // Dividing pixels by density gives dp. For example, 2400 px at density 3.0 gives 800
            // dp. The value is only logged.
            val heightDp = displayMetrics.heightPixels / displayMetrics.density

            Log.d("heightKiaHaiOnBoard", heightDp.toString())

        }
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        return screens.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Converts dp to pixels by multiplying by density and cutting off the fraction. For example,
     * 16 dp at density 2.75 gives 44 px.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }
}
