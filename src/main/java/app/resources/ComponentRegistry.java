/*
 * Builds three class-keyed maps once, in the static initializer that runs when the class is first
 * initialized, and exposes them through public static fields for other code to read. Keys are
 * Class objects, so a lookup matches only the exact class that was registered, never a subclass of
 * it. The maps use raw HashMap types, so every value comes back as Object and the caller has to
 * cast it to the type it expects.
 */
package app.resources;

import com.evtario.sportpesa.moremodule.ui.TCActivity;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import java.util.Arrays;
import java.util.HashMap;

import holders.CodeHolder;

import app.morepresenter.MorePresenter;
import content.ResponsibleGamingPresenter;
import content.SupportPresenter;
import terms.ContentTypeD;
import content.MoreContentPresenter;
import presenter.ContentTypeF;

import app.more.MoreFragment;
import app.more.ResponsibleGamingFragment;
import app.more.SupportFragment;
import app.more.CustomUrlsFragment;

import app.deposit.ActionListProvider;

import handlers.HandlerA;
import handlers.HandlerB;
import handlers.HandlerC;
import extras.HandlerD;

/**
 * Static lookup tables: a code holder per content type, a list of action list
 * providers per screen, and a shared handler instance per handler type.
 */
public abstract class ComponentRegistry {

    public static HashMap codeByType;
    public static HashMap idsByType;
    public static HashMap handlersByType;

    static {
        codeByType = new HashMap<>();
        idsByType = new HashMap<>();
        handlersByType = new HashMap<>();

        // Each presenter or content class maps to its own CodeHolder, built with the numbers 3
        // through 8 in put order.
        codeByType.put(MorePresenter.class, new CodeHolder(3));
        codeByType.put(ResponsibleGamingPresenter.class, new CodeHolder(4));
        codeByType.put(SupportPresenter.class, new CodeHolder(5));
        codeByType.put(ContentTypeD.class, new CodeHolder(6));
        codeByType.put(MoreContentPresenter.class, new CodeHolder(7));
        codeByType.put(ContentTypeF.class, new CodeHolder(8));

        // Arrays.asList gives a fixed-size list, so each entry holds exactly one provider and
        // adding to it throws UnsupportedOperationException. The provider numbers run 7 through
        // 12.
        idsByType.put(MoreFragment.class, Arrays.<Object>asList(new ActionListProvider(7)));
        idsByType.put(ResponsibleGamingFragment.class, Arrays.<Object>asList(new ActionListProvider(8)));
        idsByType.put(SupportFragment.class, Arrays.<Object>asList(new ActionListProvider(9)));
        idsByType.put(TCActivity.class, Arrays.<Object>asList(new ActionListProvider(10)));
        idsByType.put(CustomUrlsFragment.class, Arrays.<Object>asList(new ActionListProvider(11)));
        idsByType.put(SplashActivity.class, Arrays.<Object>asList(new ActionListProvider(12)));

        // Each handler is constructed once here, so every lookup with the same key returns that
        // one shared instance.
        handlersByType.put(HandlerA.class, new HandlerA());
        handlersByType.put(HandlerB.class, new HandlerB());
        handlersByType.put(HandlerC.class, new HandlerC());
        handlersByType.put(HandlerD.class, new HandlerD());

    }
}
