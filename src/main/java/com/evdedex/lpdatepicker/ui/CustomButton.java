package com.evdedex.lpdatepicker.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import appointments.Styleables;
import fonts.FontHelper;

/**
 * Button of the date picker that shows its text in the font its attributes name.
 */
public final class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyFont(this, context, attrs, Styleables.CustomTextView, Styleables.CustomTextView_font_name);
    }
}
