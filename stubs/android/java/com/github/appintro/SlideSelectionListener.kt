// Stand-in for AppIntro 6's SlideSelectionListener (com.github.AppIntro:AppIntro, not served by the Maven registry).
// Own code written from the app's slides: AppIntro tells a slide that implements it when it comes into and out of view.
package com.github.appintro

interface SlideSelectionListener {
    fun onSlideSelected()

    fun onSlideDeselected()
}
