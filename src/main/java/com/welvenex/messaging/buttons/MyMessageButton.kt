/*
 * A custom view that inflates the button_my_message layout into itself when it is built.
 * setupButton then sets the label, puts the click handler on the inner holder layout and enables
 * that layout.
 */
package com.welvenex.messaging.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvenex.messaging.R

class MyMessageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating here makes the child views available to the findViewById lookups in
        // setupButton and setButtonText.
        inflate(context, R.layout.button_my_message, this)
    }

    internal fun setupButton(buttonText: String, onClick: () -> Unit) {
        setButtonText(buttonText)
        val layout = findViewById<ConstraintLayout>(R.id.view_btn_holder)
        layout.setOnClickListener { onClick() }
        layout.isEnabled = true
    }

    private fun setButtonText(customText: String) {
        val text = findViewById<AppCompatTextView>(R.id.txt_my_message_button)
        text.text = customText
    }

}
