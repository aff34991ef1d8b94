/*
 * Button that, when inflated with XML attributes, hands them to FontHelper along with the
 * CustomTextView styleable and its font_name index, so a font named in the layout is applied. The
 * context-only constructor applies no font.
 */
package com.evdedex.lpappointmentscheduler.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import appointments.Styleables;

import fonts.FontHelper;

/**
 * Custom button that displays its text in the font set by its attributes.
 */
public final class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This reuses the text view's styleable, so buttons and text views read the same font_name
        // attribute.
        FontHelper.applyFont(this, context, attrs, Styleables.CustomTextView,
                Styleables.CustomTextView_font_name);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontHelper.applyFont(this, context, attrs, Styleables.CustomTextView,
                Styleables.CustomTextView_font_name);
    }
}
