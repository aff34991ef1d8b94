/*
 * Holds view and module references for one screen. bind casts the given root to a RelativeLayout,
 * looks up the balance and title TextViews by id through ViewFinder, and builds a kind 1 instance
 * from them. If either view is not found, bind throws a NullPointerException naming that id. The
 * other constructors set only kind (2, or 4 when given a ViewFinder), or, when given a Context,
 * fill the Object fields with module objects under kind 3. getRootFrame reads root, which only the
 * five-argument constructor sets.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import funds.registry.ChipsViewIds;
import views.ViewFinder;

public final class BalanceBinding {
  // Tells which kind of holder this instance is.
  public int kind;

  public Object root;

  public Object rootView;

  public Object balanceView;

  public Object titleView;

  // The modules of the funds dependency graph (app.di3.DependencyGraph), when this holder carries them.
  public Object rootLayout;
  public Object contentLayout;

  /** Carries the modules of the funds graph, made for the application context. */
  public BalanceBinding(android.content.Context context) {
    this.kind = 3;
    this.rootLayout = new appmodule.Module(context);
    this.balanceView = new providers.ProviderFactoryK(context);
    this.contentLayout = new providers.ComponentHolder(context);
    this.titleView = new factories.ModuleHolder(context);
  }

  public BalanceBinding(int kind) {
    this.kind = kind;
  }

  /**
   * id keeps the last id tried, so the exception message names the balance view if it is missing,
   * and the title view otherwise.
   */
  public static BalanceBinding bind(View rootView) {
    RelativeLayout root = (RelativeLayout) rootView;
    int id;
    id = ChipsViewIds.tv_balance;
    TextView balanceView = (TextView) ViewFinder.findView(rootView, id);
    if (balanceView != null) {
      id = ChipsViewIds.tv_title;
      TextView titleView = (TextView) ViewFinder.findView(rootView, id);
      if (titleView != null) {
        // root is passed as both root and rootView because the layout's top view is the
        // RelativeLayout itself.
        return new BalanceBinding(root, root, balanceView, titleView, 1);
      }
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both switch branches return root cast to FrameLayout, so kind does not change the result;
   * instances made by the kind-only constructors return null here.
   */
  public final FrameLayout getRootFrame() {
    FrameLayout frame;
    switch (kind) {
      case 0:
        frame = (FrameLayout) root;
        break;
      default:
        frame = (FrameLayout) root;
        break;
    }
    return frame;
  }

  public BalanceBinding(ViewGroup root, ViewGroup rootView, View balanceView, Object titleView, int kind) {
    this.kind = kind;
    this.root = root;
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.titleView = titleView;
  }

  public BalanceBinding(ViewFinder finder) {
    this(4);
  }

  public BalanceBinding() {
    this(2);
  }
}
