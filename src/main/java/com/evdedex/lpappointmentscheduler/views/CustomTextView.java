/*
 * Text view that, when inflated with XML attributes, passes them to FontHelper with the
 * CustomTextView styleable and its font_name index to apply the font named in the layout. The
 * context-only constructor skips this.
 */
package com.evdedex.lpappointmentscheduler.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import appointments.Styleables;

import fonts.FontHelper;

/**
 * TextView for AppointmentScheduler Library.
 */
public final class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the superclass has processed attrs, so the font chosen here replaces any
        // typeface the standard attributes set.
        FontHelper.applyFont(this, context, attrs, Styleables.CustomTextView,
                Styleables.CustomTextView_font_name);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontHelper.applyFont(this, context, attrs, Styleables.CustomTextView,
                Styleables.CustomTextView_font_name);
    }
}
