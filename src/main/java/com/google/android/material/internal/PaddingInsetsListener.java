/*
 * Adds window insets to a view's relative padding, applies that padding to the view, and then
 * passes the same padding object to an optional chained listener. onApplyWindowInsets changes the
 * RelativePadding it receives in place, so the delegate sees the values after the insets were
 * added. With no delegate, the insets are returned as they came in.
 */
package com.google.android.material.internal;

import android.view.View;

import java.util.WeakHashMap;

import padding.RelativePadding;
import ui.Encryptor;
import viewsupport.ViewPadding;
import viewsupport.ViewRegistry;
import viewsupport.WindowInsetsData;

public final class PaddingInsetsListener implements InsetsListener {
  public final boolean applyTop;
  public final boolean applyStart;
  public final boolean applyEnd;
  public final InsetsListener delegate;

  public PaddingInsetsListener(
      boolean applyTop, boolean applyStart, boolean applyEnd, InsetsListener delegate) {
    this.applyTop = applyTop;
    this.applyStart = applyStart;
    this.applyEnd = applyEnd;
    this.delegate = delegate;
  }

  @Override
  public final WindowInsetsData onApplyWindowInsets(final View v, final WindowInsetsData windowInsetsCompat, RelativePadding initialPadding) {
    // applyTop adds the bottom inset to the bottom padding, and the top padding is passed on
    // unchanged.
    if (this.applyTop) {
      initialPadding.bottom += windowInsetsCompat.getBottomInset();
    }
    boolean isRtl = Encryptor.isLayoutRtl(v);
    // Left and right insets map to start and end by layout direction. With a left inset of 24, RTL
    // adds 24 to end and LTR adds 24 to start; the right inset is mirrored below.
    if (this.applyStart) {
      if (isRtl) {
        initialPadding.end += windowInsetsCompat.getLeftInset();
      } else {
        initialPadding.start += windowInsetsCompat.getLeftInset();
      }
    }
    if (this.applyEnd) {
      if (isRtl) {
        initialPadding.start += windowInsetsCompat.getRightInset();
      } else {
        initialPadding.end += windowInsetsCompat.getRightInset();
      }
    }
    WeakHashMap registry = ViewRegistry.views;
    ViewPadding.setPaddingRelative(v, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);

    if (this.delegate != null) {
      return this.delegate.onApplyWindowInsets(v, windowInsetsCompat, initialPadding);
    }

    return windowInsetsCompat;
  }
}
