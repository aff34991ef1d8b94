/*
 * Inflates the payment web layout without a parent and wraps its ConstraintLayout root, toolbar
 * and WebView in an immutable holder. inflate looks up the two children by id in that order and
 * throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import views.ViewFinder;

public final class PaymentWebBinding {
  public final int kind;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  public final WebView webView;

  public PaymentWebBinding(ConstraintLayout rootView, Toolbar toolbar, WebView webView, int kind) {
    this.kind = kind;
    this.rootLayout = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * A null parent with attachToRoot false leaves the caller to add getRoot() to a view hierarchy
   * itself; inflate always builds kind 0.
   */
  public static PaymentWebBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(ChipsLayouts.activity_payment_web, null, false);
    ConstraintLayout rootView = (ConstraintLayout) root;
    int id;
    id = ChipsViewIds.toolbar;
    Toolbar toolbar = (Toolbar) ViewFinder.findView(root, id);
    if (toolbar != null) {
      id = ChipsViewIds.wv_payment;
      WebView webView = (WebView) ViewFinder.findView(root, id);
      if (webView != null) {
        return new PaymentWebBinding(rootView, toolbar, webView, 0);
      }
    }

    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
