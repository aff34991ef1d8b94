/*
 * Holds the header row of the language list; it looks up the title TextView and wraps it with the
 * row in the binding object.
 */
package language;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.internal.c0_2;

import base.BaseViewHolder;
import app.auth.support.IdRes;
import views.ViewFinder;

public final class HeaderViewHolder extends BaseViewHolder {

  public final LanguageAdapter adapter;

  public c0_2 binding;

  public HeaderViewHolder(LanguageAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    int id = IdRes.tv_lang_title;
    View viewById = ViewFinder.findChildViewById(view, id);
    // A layout without tv_lang_title fails here, with the resource name in the message, instead of
    // failing later at bind time.
    if (viewById != null) {
      this.binding = new c0_2((RelativeLayout) view, (TextView) viewById, 17);
    } else {
      throw new NullPointerException("Missing required view with ID: " +
          view.getResources().getResourceName(id));
    }
  }
}
