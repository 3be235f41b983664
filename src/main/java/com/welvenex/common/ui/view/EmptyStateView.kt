/*
 * Shows an empty-state screen made of an image, a title, a body text and an action button, all
 * taken from an inflated layout. A single setData call fills every element and wires the button to
 * the given callback.
 */
package com.welvenex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvenex.common.R

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageView: AppCompatImageView
    private val titleTextView: AppCompatTextView
    private val textTextView: AppCompatTextView
    private val button: AppCompatButton

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty_state, this, true)

        imageView = findViewById(R.id.imageView)
        titleTextView = findViewById(R.id.title)
        textTextView = findViewById(R.id.text)
        button = findViewById(R.id.button)
    }

    /**
     * Each call replaces all four contents and the click listener. The callback runs on every
     * button click, with no argument passed to it.
     */
    fun setData(imgResource: Int, title: String, text: String, buttonText: String, buttonCallback: () -> Unit) {
        imageView.setImageResource(imgResource)
        titleTextView.text = title
        textTextView.text = text
        button.text = buttonText
        button.setOnClickListener { buttonCallback.invoke() }
    }
}
