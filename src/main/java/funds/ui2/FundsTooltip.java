/*
 * Three untyped slots serve several unrelated roles, and what they hold depends on the constructor
 * or setup method used. After show, they hold a context, a configured tooltip builder and its text
 * view, which showVerification then reads. The no-arg constructor, used by getInstance, gives
 * three lists that attach and addListener use to track activities and notify lifecycle listeners.
 * The class also acts as an RxJava observer that forwards to action callbacks in the slots, and as
 * a provider that assembles a balance repository. Each method casts the slots to the types its
 * role needs, so calling a method that belongs to another role fails with a ClassCastException.
 */
package funds.ui2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.t_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.config3.CountryConfig;
import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui3.ThemeUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtario.sportpesa.commonmodule.data.network.UserBalanceAndChipsListener;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;

import drawable.TooltipArrow;

import funds.registry.StringIds;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import logging.Logger;

import api.ApiService;

import push.notification.AppLifecycleListener;

import repository.RepositoryModule;
import repository.UserBalanceRepository;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

import text.SpanClickListener;

import ui.tooltip.TooltipBuilder;

import views.ViewFinder;

public final class FundsTooltip implements Provider, Observer {
    /**
     * Created on the first getInstance call with the no-arg constructor, so its slots start as
     * empty lists.
     */
    public static FundsTooltip instance;
    // These hold different objects depending on which constructor built the instance.
    public Object first;
    public Object second;
    public Object third;
    /** From bind: the live-chat button (second) and its message (third), as the screens read them. */
    public Object liveChatButton;
    public Object liveChatText;

    /**
     * Leaves all slots null.
     */
    public FundsTooltip(t_2 owner) {

    }

    public static FundsTooltip getInstance() {
        if(instance == null)
            instance = new FundsTooltip();
        return instance;
    }

    /**
     * Prepares the tooltip; must be called before {@link #showVerification}.
     */
    public final void show(Context context, FrameLayout anchor){
        // show fills all three slots, and showVerification depends on every one of them.
        this.first = context;
        // Inflated without a parent. The builder's contentView holds the view, and its text view
        // goes into the third slot.
        View v = LayoutInflater.from(context).inflate(LayoutIds.v_tooltip_layout, null);
        third = (TextView) v.findViewById(ViewIds.tv_funds_tooltip);
        TooltipBuilder tooltip = new TooltipBuilder(context);
        tooltip.touchListener = new SpanClickListener();
        tooltip.visible = true;
        tooltip.dismissOnOutsideTouch = true;
        tooltip.contentView = v;
        tooltip.dismissOnTouch = true;
        tooltip.rootView = anchor;
        // Debug mode is turned on only when the region check passes.
        tooltip.debug = CountryConfig.isRegionThree();
        tooltip.offset = ViewFinder.dpToPx(context, 20.0F);
        // The arrow is 25 by 21 dp and takes its colour from the theme attribute. The trailing 6
        // is passed through unchanged.
        tooltip.arrow = new TooltipArrow(
                ViewFinder.dpToPx(context, 25.0F),
                ViewFinder.dpToPx(context, 21.0F),
                ThemeUtils.resolveThemeData(context, ColorIds.tooltip_funds_bg_rounded), 6);
        second = tooltip;
    }

    public final void attach(Activity activity) {
        // Listeners are notified only when the activity list is empty at the moment of the call.
        // The activity is added afterwards in either case.
        if (((List) first).isEmpty()) {
            try {
                if (third != null) {
                    // Iterating over a copy means listeners that add to the list during a callback
                    // do not disturb this loop.
                    List<AppLifecycleListener> listeners2 = new ArrayList<AppLifecycleListener>((List<AppLifecycleListener>) third);
                    for (AppLifecycleListener listener : listeners2) {
                        if (listener != null) {
                            listener.onFirstActivity(activity);
                        }
                    }
                }
            } catch (ConcurrentModificationException e) {
                // listeners changed while being copied; skip notifying them
            }
        }
        ((List) first).add(activity);
    }

    public final void addListener(AppLifecycleListener listener) {
        ((List) third).add(listener);
    }

    public final void showVerification(WithdrawMethod method, ImageView anchor){
        // The text changes only when getVerify() is positive. With verify 1 and verified 2, the
        // text names the bank account. With verified 1 or less, it shows the unverified message.
        // If verify is 0, the previous text stays.
        if (method.getVerify() > 0 && method.getVerified() > 1L) {
            ((TextView) third).setText(((Context) first).getString(StringIds.verified_account, method.getBankAccount()));
        } else if (method.getVerify() > 0 && method.getVerified() <= 1L){
            ((TextView) third).setText(((Context) first).getString(StringIds.unverified_account));
        }
        TooltipBuilder tooltip = (TooltipBuilder) second;
        tooltip.anchorView = anchor;
        // A fresh anchor and gravity are set on the builder stored by show, so the same builder
        // can be shown again at another view.
        tooltip.gravity = 1;
        tooltip.show();
    }

    /**
     * Stores the arguments as given. This is the form the observer and provider roles need.
     */
    public FundsTooltip(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public FundsTooltip(Logger logger) {

    }

    public FundsTooltip() {
        first = new ArrayList<>();
        second = new ArrayList<>();
        third = new ArrayList<>();
    }

    /**
     * The second argument goes into the third slot and the third argument into the second.
     */
    public FundsTooltip(RelativeLayout layout, TextView tv, TextView tooltip){
        this.first = layout;
        this.third = tv;
        this.second = tooltip;
    }

    public static FundsTooltip bind(View view) {
        // id always names the view currently being looked up, so the exception reports the first
        // one missing.
        int id = ViewIds.fab_live_chat;
        FloatingActionButton fabLiveChat = (FloatingActionButton) ViewFinder.findChildViewById(view, id);
        if (fabLiveChat != null) {
            id = ViewIds.tv_lp_msg;
            TextView tvLpMsg = (TextView) ViewFinder.findChildViewById(view, id);
            if (tvLpMsg != null) {
                FundsTooltip binding = new FundsTooltip((ConstraintLayout) view, fabLiveChat, tvLpMsg);
                binding.liveChatButton = fabLiveChat;
                binding.liveChatText = tvLpMsg;
                return binding;
            }
        }
        // Reached when either lookup returns null, with id still pointing at the view that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * In the observer role, completion runs the action in the third slot, each item goes to the
     * first, and errors go to the second.
     */
    @Override
    public final void onCompleted() {
        ((Action0) third).call();
    }

    @Override
    public final void onNext(Object next) {
        ((Action1) first).call(next);
    }

    @Override
    public final void onError(Throwable e) {
        ((Action1) second).call(e);
    }

    @Override
    public final Object get() {
        // In the provider role, the first slot must be the module, and the other two are providers
        // for the listener and the API service.
        RepositoryModule module = (RepositoryModule) first;
        Provider listenerProvider = (Provider) second;
        Provider serviceProvider = (Provider) third;
        UserBalanceAndChipsListener listener = (UserBalanceAndChipsListener) listenerProvider.get();
        ApiService service = (ApiService) serviceProvider.get();
        // The null check on the module runs after both providers have been queried. A new
        // repository is built on every get call.
        Objects.requireNonNull(module);
        return new UserBalanceRepository(listener, service);
    }
}
