package com.evdedex.infra.ui.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import appointments.Styleables;
import fonts.FontHelper;

/**
 * TextView of the conversation's rows that shows its text in the font its attributes name.
 */
public final class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyFont(this, context, attrs, Styleables.CustomTextView, Styleables.CustomTextView_font_name);
    }
}
