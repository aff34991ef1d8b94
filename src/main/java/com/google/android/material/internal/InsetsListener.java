// Stand-in for material (ViewUtils.OnApplyWindowInsetsListener, under the name the code uses); in
// src/main/java beside the first-commit files of its package, as it takes the app's renamed insets types.
package com.google.android.material.internal;

import android.view.View;

import padding.RelativePadding;
import viewsupport.WindowInsetsData;

/** Applies window insets to a view, given the view's padding from before any insets. */
public interface InsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets, RelativePadding initialPadding);
}
