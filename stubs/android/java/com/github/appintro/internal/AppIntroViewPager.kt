// Stand-in for AppIntro 6's AppIntroViewPager (com.github.AppIntro:AppIntro, not served by the Maven registry):
// the pager AppIntro pages its slides in.
package com.github.appintro.internal

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A plain ViewPager: there is no swipe locking, unlike AppIntro's own pager.
 */
class AppIntroViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
