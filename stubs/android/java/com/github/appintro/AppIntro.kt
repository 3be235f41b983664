// Stand-in for AppIntro 6's AppIntro activity (com.github.AppIntro:AppIntro, not served by the Maven registry).
// Own code written from the app's intro activities: pages through the slides added with addSlide, with a bottom bar
// holding Skip, a dot per slide, and Next (Done on the last slide); the views are built in code.
package com.github.appintro

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.appintro.internal.AppIntroViewPager

abstract class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()
    private lateinit var pager: AppIntroViewPager
    private lateinit var bar: FrameLayout
    private lateinit var separator: View
    private lateinit var indicator: LinearLayout
    private lateinit var skip: Button
    private lateinit var next: Button
    private lateinit var done: Button
    private var selectedColor = Color.DKGRAY
    private var unselectedColor = Color.LTGRAY
    private var buttonsEnabled = true
    private var selected = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = resources.displayMetrics.density
        pager = AppIntroViewPager(this).apply {
            id = View.generateViewId()
            adapter = SlideAdapter()
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = select(position)
            })
        }
        separator = View(this).apply { setBackgroundColor(Color.LTGRAY) }
        indicator = LinearLayout(this).apply { gravity = Gravity.CENTER }
        skip = button(R.string.appintro_skip_button) { onSkipPressed(slides.getOrNull(pager.currentItem)) }
        // Next only moves the pager. It runs no SlidePolicy check before leaving a slide, unlike
        // AppIntro.
        next = button(R.string.appintro_next_button) { pager.currentItem += 1 }
        done = button(R.string.appintro_done_button) { onDonePressed(slides.getOrNull(pager.currentItem)) }
        bar = FrameLayout(this).apply {
            addView(skip, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
            addView(indicator, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
            addView(next, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
            addView(done, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(separator, LinearLayout.LayoutParams(MATCH_PARENT, maxOf(1, density.toInt())))
            addView(bar, LinearLayout.LayoutParams(MATCH_PARENT, (64 * density).toInt()))
        })
        refresh()
    }

    fun addSlide(fragment: Fragment) {
        slides += fragment
        pager.adapter?.notifyDataSetChanged()
        refresh()
    }

    fun setIndicatorColor(selectedIndicatorColor: Int, unselectedIndicatorColor: Int) {
        selectedColor = selectedIndicatorColor
        unselectedColor = unselectedIndicatorColor
        refresh()
    }

    fun setBarColor(color: Int) = bar.setBackgroundColor(color)

    fun setSeparatorColor(color: Int) = separator.setBackgroundColor(color)

    fun setIndicatorEnabled(enabled: Boolean) {
        indicator.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setButtonsEnabled(enabled: Boolean) {
        buttonsEnabled = enabled
        refresh()
    }

    open fun onDonePressed(currentFragment: Fragment?) {}

    open fun onSkipPressed(currentFragment: Fragment?) {}

    private fun select(position: Int) {
        (slides.getOrNull(selected) as? SlideSelectionListener)?.onSlideDeselected()
        selected = position
        (slides.getOrNull(position) as? SlideSelectionListener)?.onSlideSelected()
        refresh()
    }

    /** Puts a dot per slide, the current one in the selected colour, and Done in place of Skip/Next on the last. */
    private fun refresh() {
        val position = pager.currentItem
        val dot = (8 * resources.displayMetrics.density).toInt()
        while (indicator.childCount < slides.size) {
            indicator.addView(View(this), LinearLayout.LayoutParams(dot, dot).apply { setMargins(dot / 2, 0, dot / 2, 0) })
        }
        for (i in 0 until indicator.childCount) {
            indicator.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) selectedColor else unselectedColor)
            }
        }
        val last = position >= slides.size - 1
        skip.visibility = if (buttonsEnabled && !last) View.VISIBLE else View.GONE
        next.visibility = skip.visibility
        done.visibility = if (buttonsEnabled && last) View.VISIBLE else View.GONE
    }

    private fun button(@StringRes label: Int, onClick: () -> Unit) =
        Button(this, null, android.R.attr.borderlessButtonStyle).apply {
            setText(label)
            setOnClickListener { onClick() }
        }

    private inner class SlideAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = slides.size

        override fun getItem(position: Int) = slides[position]

        // The pager adds the slides' fragments on its first layout; the first slide is selected once they are in.
        override fun finishUpdate(container: ViewGroup) {
            super.finishUpdate(container)
            if (selected < 0 && slides.isNotEmpty()) select(pager.currentItem)
        }
    }
}
