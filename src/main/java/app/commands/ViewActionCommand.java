/*
 * Packs one two-argument view call into a command. Each constructor stores the arguments in
 * firstArg and secondArg, fixes a type number and passes a method name and class token to the
 * superclass. a(...) switches on type to cast the view and both arguments back and make the call.
 * The view-state parameters that many constructors take are never read; they only decide which
 * overload, and so which type, applies.
 */
package app.commands;

import transfer.TransferChipsView;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.fundsmodule.data.models.AdyenPostBody;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CreditDebitCardsResponse;
import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import activation.ActivationView;
import activation.ActivationViewState;

import avatar.AvatarView;
import avatar.AvatarViewState;

import balance.BalanceView;
import balance.BalanceViewState;

import games.GameWidgetView;
import games.GameWidgetViewState;

import profile.ProfileDetailsView;
import profile.ProfileDetailsViewState;
import profile.ProfileSummaryView;
import profile.ProfileSummaryViewState;
import profile.ProfileView;

import java.math.BigDecimal;
import java.util.List;

import app.bridge.FundsListener;

import login.LoginView;
import login.LoginViewState;

import register.RegisterCompleteView;
import register.RegisterCompleteViewState;
import register.RegisterConfirmView;
import register.RegisterConfirmViewState;
import register.RegisterSecondStepView;
import register.RegisterSecondStepViewState;

import registration.RegistrationPasswordView;
import registration.RegistrationPasswordViewState;
import registration.VerifyAccountView;
import registration.VerifyAccountViewState;

import relogin.ReLoginView;
import relogin.ReLoginViewState;

import setup.SetupView;
import setup.SetupViewState;

import signin.SignInView;
import signin.SignInViewState;

import app.registration3.RegistrationListener;
import session.events.VerifyIdView;
import signup.VerifyIdViewState;

import wallet.UserBalanceView;

import web.WebPageView;
import web.WebPageViewState;

public final class ViewActionCommand extends c2.b_2 {

  /**
   * Holds the tag, the first string, a RegistrationParams or a URL, depending on type. Its runtime
   * class must match the cast in that type's case, or a throws ClassCastException.
   */
  public final Object firstArg;
  /**
   * Holds the model, the second string, a list or a post body. For types 1 to 3, 17 to 19 and 24
   * the view method takes the model first, so a passes secondArg before firstArg.
   */
  public final Object secondArg;
  // selects which view and method this command targets
  public final int type;

  /**
   * Type 2 targets ProfileDetailsView.setProfile; the view state itself is not kept.
   */
  public ViewActionCommand(ProfileDetailsViewState view, UserProfile model, String tag){
    super("setProfile", d2.b_2.class);
    this.firstArg = tag;
    this.secondArg = model;
    this.type = 2;
  }

  /**
   * Type 3 targets ProfileSummaryView.setProfile; like type 2, it differs only in its first
   * parameter's type.
   */
  public ViewActionCommand(ProfileSummaryViewState view, UserProfile model, String tag){
    super("setProfile", d2.b_2.class);
    this.firstArg = tag;
    this.secondArg = model;
    this.type = 3;
  }

  /**
   * Type 1 is the only setProfile variant without a view-state parameter, and it targets
   * ProfileView.
   */
  public ViewActionCommand(UserProfile model, String tag){
    super("setProfile", d2.b_2.class);
    this.firstArg = tag;
    this.secondArg = model;
    this.type = 1;
  }

  /**
   * Types 17 and 18 both target TransferChipsView, and applyToTransferView tells them apart by
   * type.
   */
  public ViewActionCommand(BigDecimal value, String tag){
    super("configureView", d2.b_2.class);
    this.firstArg = tag;
    this.secondArg = value;
    this.type = 17;
  }

  public ViewActionCommand(WalletDebitInfoResponse model, String tag){
    super("showTaxesConfirmPage", d2.b_2.class);
    this.firstArg = tag;
    this.secondArg = model;
    this.type = 18;
  }

  /**
   * Type 0 is the only case cast to AppView and is built by ViewCommandDispatcher.setParams. For
   * example, setParams("a", "b") stores "a" and "b", and a later a(view) calls view.setParams("a",
   * "b") in the same order.
   */
  public ViewActionCommand(String first, String second){
    super("setParams", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 0;
  }

  @Override
  public final void a(a2.g_2 v){
    // Every constructor sets a type from 0 to 24, and each type has exactly one case; type 24 is
    // handled by default.
    switch(type){
      case 0 : ((AppView) v).setParams((String) firstArg, (String) secondArg); break;
      case 1 : ((ProfileView) v).setProfile((UserProfile) secondArg, (String) firstArg); break;
      case 2 : ((ProfileDetailsView) v).setProfile((UserProfile) secondArg, (String) firstArg); break;
      case 3 : ((ProfileSummaryView) v).setProfile((UserProfile) secondArg, (String) firstArg); break;
      case 4 : ((LoginView) v).setRememberedUsernameAndPassword((String) firstArg, (String) secondArg); break;
      case 5 : ((SignInView) v).signIn((String) firstArg, (String) secondArg); break;
      case 6 : ((ReLoginView) v).signIn((String) firstArg, (String) secondArg); break;
      case 7 : ((RegistrationPasswordView) v).onRegaPasswordStepSuccess((String) firstArg, (String) secondArg); break;
      case 8 : ((VerifyAccountView) v).login((String) firstArg, (String) secondArg); break;
      case 9 : ((ActivationView) v).login((String) firstArg, (String) secondArg); break;
      case 10 : ((SetupView) v).setParams((String) firstArg, (String) secondArg); break;
      // Type 11 casts firstArg to RegistrationParams and secondArg to a raw List, matching the
      // (RegistrationParams, List) constructor.
      case 11 : ((RegistrationListener) v).onRegistrationSuccess((RegistrationParams) firstArg, (List) secondArg); break;
      case 12 : ((VerifyIdView) v).login((String) firstArg, (String) secondArg); break;
      case 13 : ((RegisterConfirmView) v).login((String) firstArg, (String) secondArg); break;
      // Type 14 keeps the same order as its view method, so no swap is needed.
      case 14 : ((RegisterSecondStepView) v).onRegaSecondStepSuccess((RegistrationParams) firstArg, (List) secondArg); break;
      case 15 : ((RegisterCompleteView) v).login((String) firstArg, (String) secondArg); break;
      case 16 : ((AvatarView) v).refreshAvatar((String) firstArg, (String) secondArg); break;
      // Types 17 and 18, like 19 and 20 below, share one view interface, so a helper's second
      // switch picks the method.
      case 17 : applyToTransferView((TransferChipsView) v); break;
      case 18 : applyToTransferView((TransferChipsView) v); break;
      case 19 : applyToFundsView((FundsListener) v); break;
      case 20 : applyToFundsView((FundsListener) v); break;
      case 21 : ((BalanceView) v).setBalance((String) firstArg, (String) secondArg); break;
      case 22 : ((GameWidgetView) v).openGameWidget((String) firstArg, (String) secondArg); break;
      case 23 : ((WebPageView) v).setWebURL((String) firstArg, (String) secondArg); break;
      // Type 24 calls setUserBalance with the BalanceResponse first and the tag second.
      default : ((UserBalanceView) v).setUserBalance((BalanceResponse) secondArg, (String) firstArg); break;
    }
  }

  /**
   * In this code it is called only from a, for types 17 and 18.
   */
  public final void applyToTransferView(TransferChipsView v){
    switch(type){
      // For example, new ViewActionCommand(amount, tag) stores tag in firstArg and amount in
      // secondArg, so this calls configureView(amount, tag).
      case 17 : v.configureView((BigDecimal) secondArg, (String) firstArg); break;
      default : v.showTaxesConfirmPage((WalletDebitInfoResponse) secondArg, (String) firstArg); break;
    }
  }

  /**
   * In this code it is called only from a, for types 19 and 20. Type 19 passes the response first;
   * type 20 passes the URL first, the order in which its constructor stored the arguments.
   */
  public final void applyToFundsView(FundsListener v){
    switch(type){
      case 19 : v.onCardResponse((CreditDebitCardsResponse) secondArg, (String) firstArg); break;
      default : v.onAdyenPayment((String) firstArg, (AdyenPostBody) secondArg); break;
    }
  }

  /**
   * From here on, each constructor is chosen by the type of its first parameter. For example, new
   * ViewActionCommand(balanceState, "x", "y") gives type 21, and a later a(view) calls
   * BalanceView.setBalance("x", "y").
   */
  public ViewActionCommand(BalanceViewState view, String first, String second){
    super("setBalance", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 21;
  }

  public ViewActionCommand(WebPageViewState view, String first, String second){
    super("setWebURL", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 23;
  }

  public ViewActionCommand(RegistrationPasswordViewState view, String first, String second){
    super("onRegaPasswordStepSuccess", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 7;
  }

  /**
   * Types 8, 9, 12, 13 and 15 all pass the name login; only the type number separates their target
   * views in a.
   */
  public ViewActionCommand(RegisterCompleteViewState view, String first, String second){
    super("login", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 15;
  }

  public ViewActionCommand(VerifyIdViewState view, String first, String second){
    super("login", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 12;
  }

  public ViewActionCommand(SetupViewState view, String first, String second){
    super("setParams", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 10;
  }

  public ViewActionCommand(VerifyAccountViewState view, String first, String second){
    super("login", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 8;
  }

  public ViewActionCommand(ActivationViewState view, String first, String second){
    super("login", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 9;
  }

  /**
   * Types 5, 6 and 16 pass d2.a_2, type 22 passes d2.d_2, and the other view-state constructors
   * pass d2.b_2.
   */
  public ViewActionCommand(SignInViewState view, String first, String second){
    super("signIn", d2.a_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 5;
  }

  /**
   * Type 6 makes the same signIn call as type 5 but casts the view to ReLoginView.
   */
  public ViewActionCommand(ReLoginViewState view, String first, String second){
    super("signIn", d2.a_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 6;
  }

  public ViewActionCommand(GameWidgetViewState view, String first, String second){
    super("openGameWidget", d2.d_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 22;
  }

  public ViewActionCommand(LoginViewState view, String first, String second){
    super("setRememberedUsernameAndPassword", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 4;
  }

  /**
   * Type 14 keeps RegistrationParams and the list in the same order the view method takes them.
   */
  public ViewActionCommand(RegisterSecondStepViewState view, RegistrationParams params, List list){
    super("onRegaSecondStepSuccess", d2.b_2.class);
    this.firstArg = params;
    this.secondArg = list;
    this.type = 14;
  }

  public ViewActionCommand(AvatarViewState view, String first, String second){
    super("refreshAvatar", d2.a_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 16;
  }

  public ViewActionCommand(RegisterConfirmViewState view, String first, String second){
    super("login", d2.b_2.class);
    this.firstArg = first;
    this.secondArg = second;
    this.type = 13;
  }

  /**
   * Type 24 has no case label of its own in a; it is reached through default.
   */
  public ViewActionCommand(BalanceResponse model, String tag){
    super("setUserBalance", d2.b_2.class);
    this.firstArg = tag;
    this.secondArg = model;
    this.type = 24;
  }

  /**
   * Type 11 is cast to RegistrationListener in a, and the arguments are passed in stored order.
   */
  public ViewActionCommand(RegistrationParams params, List list){
    super("openVerifyID", d2.b_2.class);
    this.firstArg = params;
    this.secondArg = list;
    this.type = 11;
  }

  /**
   * Type 19 is stored tag-first like the other model constructors, and applyToFundsView calls
   * onCardResponse(model, tag).
   */
  public ViewActionCommand(CreditDebitCardsResponse model, String tag){
    super("onCreditDebitCardsSentSuccess", d2.d_2.class);
    this.firstArg = tag;
    this.secondArg = model;
    this.type = 19;
  }

  /**
   * Type 20 stores the URL in firstArg. Because the (String, String) constructor also takes a
   * String first, the AdyenPostBody type of the second argument is what selects this overload.
   */
  public ViewActionCommand(String url, AdyenPostBody value){
    super("openAdyenView", d2.d_2.class);
    this.firstArg = url;
    this.secondArg = value;
    this.type = 20;
  }

}
