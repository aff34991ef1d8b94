/*
 * Pairs one screen type with one presenter type through an integer kind fixed at construction.
 * Each constructor passes a field name and a presenter class to FieldBinding and sets the kind.
 * None of the constructor arguments is stored, so only the parameter types decide which overload,
 * and therefore which kind, is used. createPresenter builds a new presenter for the kind, and
 * setPresenter casts the target and presenter to that kind's types. For each kind, both switches
 * must stay in step with the class handed to the superclass.
 */
package app.chips.transfer;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

import app.funds.adapter.NoFundsFragment;
import astropay.AstropayPresenter;
import app.gardavia.DownloadCasinoAppDialog;
import mvp.FieldBinding;
import app.bridge.CashOutPresenter;
import app.bridge.DepositPresenter;
import app.chat.ViewPresenter;
import com.evtario.sportpesa.fundsmodule.ui.funds.adyen.AdyenWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.astropay.AstropayWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web.DepositPaygateWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.mobilemoney.MobileMoneyWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.neteller.NetellerWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.skrill.SkrillWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.trustly.TrustlyWebActivity;
import com.evtario.sportpesa.gamesmodule.ui.GameActivity;
import com.evtario.sportpesa.moremodule.ui.TCActivity;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;
import content.MoreContentPresenter;
import content.ResponsibleGamingPresenter;
import content.SupportPresenter;
import content.TermsPresenter;
import app.deposit.ActionListProvider;
import app.deposit.WithdrawConfirmFragment;
import app.deposit.WithdrawSuccessFragment;
import app.deposit.WithdrawVerifyAccountFragment;
import fundmethods.DepositInfoPresenter;
import fundmethods.FundMethodsPresenter;
import games.DownloadCasinoAppPresenter;
import game.GamePresenter;
import app.mvp.TransactionsPresenter;
import mobilemoney.MobileMoneyPresenter;
import app.more.CustomUrlsFragment;
import app.more.ResponsibleGamingFragment;
import app.more.SupportFragment;
import mvp.BasePresenter;
import neteller.NetellerPresenter;
import app.registration.PresenterEntryProvider;
import skrill.SkrillPresenter;
import splash.SplashPresenter;
import app.transactions.TransactionsFragment;
import app.transfer.TransferPresenter;
import app.presenter.base.ConfiguredPresenter;
import funds.ui.DepositInfoFragment;
import funds.ui.FundMethodsListFragment;
import balance.UserBalancePresenter;
import viewcommands.SessionCommand;

/**
 * Creates and binds the presenter of one screen, selected by kind.
 */
public final class PresenterFactory extends FieldBinding {
    /**
     * Final and set only by the constructors, so it is always one of 0 to 21; 21 falls to the
     * default branch of both switches.
     */
    private final int kind;
    
    /**
     * Kind 0: a TransferPresenter for a ChipsTransferConfirmFragment, under the field name
     * "presenter".
     */
    public PresenterFactory() {
        super("presenter", TransferPresenter.class);
        kind = 0;
    }

    /**
     * A target or presenter of the wrong type for this kind fails with ClassCastException at the
     * first cast. Branches ending in break behave the same as those ending in return, since
     * nothing follows the switch.
     */
    @Override
    public final void setPresenter(Object target, BasePresenter presenter) {
        switch (kind) {
            case 0:
                ChipsTransferConfirmFragment fragment = ((ChipsTransferConfirmFragment) target);
                fragment.presenter = ((TransferPresenter) presenter);
                return;
            case 1:
                NoFundsFragment noFundsFragment = (NoFundsFragment) target;
                noFundsFragment.loader = (UserBalancePresenter) presenter;
                return;
            case 2:
                AdyenWebActivity activity = ((AdyenWebActivity) target);
                SessionCommand sessionPresenter = ((SessionCommand) presenter);
                return;
            case 3:
                DepositInfoFragment depositInfoFragment = ((DepositInfoFragment) target);
                depositInfoFragment.presenter = ((DepositInfoPresenter) presenter);
                break;
            case 4:
                FundMethodsListFragment fundMethodsListFragment = ((FundMethodsListFragment) target);
                FundMethodsPresenter fundMethodsPresenter = ((FundMethodsPresenter) presenter);
                return;
            case 5:
                AstropayWebActivity astropayWebActivity = (AstropayWebActivity) target;
                AstropayPresenter astropayPresenter = ((AstropayPresenter) presenter);
                return;
            case 6:
                DepositPaygateWebActivity paygateWebActivity = (DepositPaygateWebActivity) target;
                paygateWebActivity.presenter = ((ViewPresenter) presenter);
                return;
            case 7:
                MobileMoneyWebActivity mobileMoneyWebActivity = (MobileMoneyWebActivity) target;
                MobileMoneyPresenter mobileMoneyPresenter = (MobileMoneyPresenter) presenter;
                return;
            case 8:
                NetellerWebActivity netellerWebActivity = (NetellerWebActivity) target;
                NetellerPresenter netellerPresenter = (NetellerPresenter) presenter;
                return;
            case 9:
                SkrillWebActivity skrillWebActivity = (SkrillWebActivity) target;
                SkrillPresenter skrillPresenter = (SkrillPresenter) presenter;
                return;
            case 10:
                TrustlyWebActivity trustlyWebActivity = (TrustlyWebActivity) target;
                ConfiguredPresenter trustlyPresenter = (ConfiguredPresenter) presenter;
                return;
            case 11:
                WithdrawConfirmFragment withdrawConfirmFragment = ((WithdrawConfirmFragment) target);
                withdrawConfirmFragment.presenter = ((CashOutPresenter) presenter);
                break;
            case 12:
                WithdrawSuccessFragment lastWithdrawSuccessFragment = ((WithdrawSuccessFragment) target);
                lastWithdrawSuccessFragment.presenter = ((UserBalancePresenter) presenter);
                break;
            case 13:
                WithdrawVerifyAccountFragment withdrawVerifyAccountFragment = (WithdrawVerifyAccountFragment) target;
                withdrawVerifyAccountFragment.presenter = ((DepositPresenter) presenter);
                break;
            case 14:
                DownloadCasinoAppDialog downloadCasinoAppDialog = ((DownloadCasinoAppDialog) target);
                downloadCasinoAppDialog.presenter = ((DownloadCasinoAppPresenter) presenter);
                break;
            case 15:
                GameActivity gameActivity = ((GameActivity) target);
                gameActivity.presenter = ((GamePresenter) presenter);
                return;
            case 16:
                ResponsibleGamingFragment responsibleGamingFragment = (ResponsibleGamingFragment) target;
                ResponsibleGamingPresenter responsibleGamingPresenter = (ResponsibleGamingPresenter) presenter;
                return;
            case 17:
                SupportFragment supportFragment = (SupportFragment) target;
                SupportPresenter supportPresenter = (SupportPresenter) presenter;
                return;
            case 18:
                TCActivity tCActivity = (TCActivity) target;
                tCActivity.presenter = (TermsPresenter) presenter;
                break;
            case 19:
                CustomUrlsFragment moreContentFragment = (CustomUrlsFragment) target;
                MoreContentPresenter moreContentPresenter = (MoreContentPresenter) presenter;
                return;
            case 20:
                SplashActivity splashActivity = ((SplashActivity) target);
                splashActivity.presenter = ((SplashPresenter) presenter);
                return;
            // Covers kind 21, set only by the constructor taking an ActionListProvider, a v_2 and
            // a t_2.
            default:
                TransactionsFragment transactionsFragment = ((TransactionsFragment) target);
                transactionsFragment.presenter = ((TransactionsPresenter) presenter);
                return;
        }
    }

    /**
     * Returns a new instance on every call, of the same class given to the superclass for this
     * kind; the target is cast only to check its type and is not used to build the presenter. For
     * example, a factory built with an ActionListProvider and a u_2 has kind 13, so it returns a
     * DepositPresenter, and setPresenter stores it in WithdrawVerifyAccountFragment.presenter.
     */
    @Override
    public final BasePresenter createPresenter(Object target) {
        switch (kind) {
            case 0:
                ChipsTransferConfirmFragment fragment = ((ChipsTransferConfirmFragment) target);
                return new TransferPresenter();
            case 1:
                NoFundsFragment noFundsFragment = (NoFundsFragment) target;
                return new UserBalancePresenter();
            case 2:
                AdyenWebActivity activity = ((AdyenWebActivity) target);
                return new SessionCommand();
            case 3:
                DepositInfoFragment depositInfoFragment = ((DepositInfoFragment) target);
                return new DepositInfoPresenter();
            case 4:
                FundMethodsListFragment fundMethodsListFragment = ((FundMethodsListFragment) target);
                return new FundMethodsPresenter();
            case 5:
                AstropayWebActivity astropayWebActivity = (AstropayWebActivity) target;
                return new AstropayPresenter();
            case 6:
                DepositPaygateWebActivity paygateWebActivity = (DepositPaygateWebActivity) target;
                return new ViewPresenter();
            case 7:
                MobileMoneyWebActivity mobileMoneyWebActivity = (MobileMoneyWebActivity) target;
                return new MobileMoneyPresenter();
            case 8:
                NetellerWebActivity netellerWebActivity = (NetellerWebActivity) target;
                return new NetellerPresenter();
            case 9:
                SkrillWebActivity skrillWebActivity = (SkrillWebActivity) target;
                return new SkrillPresenter();
            case 10:
                TrustlyWebActivity trustlyWebActivity = (TrustlyWebActivity) target;
                return new ConfiguredPresenter();
            case 11:
                WithdrawConfirmFragment withdrawConfirmFragment = ((WithdrawConfirmFragment) target);
                return new CashOutPresenter();
            case 12:
                WithdrawSuccessFragment lastWithdrawSuccessFragment = ((WithdrawSuccessFragment) target);
                return new UserBalancePresenter();
            case 13:
                WithdrawVerifyAccountFragment withdrawVerifyAccountFragment = (WithdrawVerifyAccountFragment) target;
                return new DepositPresenter();
            case 14:
                DownloadCasinoAppDialog downloadCasinoAppDialog = ((DownloadCasinoAppDialog) target);
                return new DownloadCasinoAppPresenter();
            case 15:
                GameActivity gameActivity = ((GameActivity) target);
                return new GamePresenter();
            case 16:
                ResponsibleGamingFragment responsibleGamingFragment = (ResponsibleGamingFragment) target;
                return new ResponsibleGamingPresenter();
            case 17:
                SupportFragment supportFragment = (SupportFragment) target;
                return new SupportPresenter();
            case 18:
                TCActivity tCActivity = (TCActivity) target;
                return new TermsPresenter();
            case 19:
                CustomUrlsFragment moreContentFragment = (CustomUrlsFragment) target;
                return new MoreContentPresenter();
            case 20:
                SplashActivity splashActivity = ((SplashActivity) target);
                return new SplashPresenter();
            // Kind 21 lands here: a TransactionsPresenter is built for a TransactionsFragment.
            default:
                TransactionsFragment transactionsFragment = ((TransactionsFragment) target);
                return new TransactionsPresenter();
        }
    }

    /**
     * Kind 1: a UserBalancePresenter for NoFundsFragment, registered under "userBalancePresenter"
     * rather than "presenter".
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, t_2 activity) {
        super("userBalancePresenter", UserBalancePresenter.class);

        kind = 1;
    }

    /**
     * Kind 2: a SessionCommand for AdyenWebActivity.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, u_2 activity) {
        super("presenter", SessionCommand.class);
        kind = 2;
    }

    /**
     * Kind 3: a DepositInfoPresenter for DepositInfoFragment.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, v_2 activity) {
        super("presenter", DepositInfoPresenter.class);
        kind = 3;
    }

    /**
     * Kind 4: a FundMethodsPresenter for FundMethodsListFragment; it differs from kinds 5 and 6
     * only in the type of the last argument.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, t_2 activity, t_2 fragment) {
        super("presenter", FundMethodsPresenter.class);
        kind = 4;
    }

    /**
     * Kind 5: an AstropayPresenter for AstropayWebActivity.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, t_2 activity, u_2 presenter) {
        super("presenter", AstropayPresenter.class);
        kind = 5;
    }

    /**
     * Kind 6: a ViewPresenter for DepositPaygateWebActivity.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, t_2 activity, v_2 presenter) {
        super("presenter", ViewPresenter.class);
        kind = 6;
    }

    /**
     * Kind 7: a MobileMoneyPresenter for MobileMoneyWebActivity.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, u_2 activity, t_2 fragment) {
        super("presenter", MobileMoneyPresenter.class);
        kind = 7;
    }

    /**
     * Kind 8: a NetellerPresenter for NetellerWebActivity.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, u_2 activity, u_2 presenter) {
        super("presenter", NetellerPresenter.class);
        kind = 8;
    }

    /**
     * Kind 9: a SkrillPresenter for SkrillWebActivity.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, u_2 activity, v_2 presenter) {
        super("presenter", SkrillPresenter.class);
        kind = 9;
    }

    /**
     * Kind 10: a ConfiguredPresenter for TrustlyWebActivity.
     */
    public PresenterFactory(PresenterEntryProvider moduleProvider, v_2 activity, t_2 fragment) {
        super("presenter", ConfiguredPresenter.class);
        kind = 10;
    }

    /**
     * Kind 11: a CashOutPresenter for WithdrawConfirmFragment. From here on, the first parameter
     * is an ActionListProvider, which keeps these overloads apart from the PresenterEntryProvider
     * ones that have the same trailing types.
     */
    public PresenterFactory(ActionListProvider provider) {
        super("presenter", CashOutPresenter.class);
        kind = 11;
    }

    /**
     * Kind 12: a UserBalancePresenter for WithdrawSuccessFragment, again registered under
     * "userBalancePresenter".
     */
    public PresenterFactory(ActionListProvider provider, t_2 fragment) {
        super("userBalancePresenter", UserBalancePresenter.class);
        kind = 12;
    }

    /**
     * Kind 15: a GamePresenter for GameActivity. The constructors are not listed in kind order, so
     * go by the kind value rather than by position.
     */
    public PresenterFactory(ActionListProvider provider, t_2 activity, t_2 fragment) {
        super("presenter", GamePresenter.class);
        kind = 15;
    }

    /**
     * Kind 16: a ResponsibleGamingPresenter for ResponsibleGamingFragment.
     */
    public PresenterFactory(ActionListProvider provider, t_2 activity, u_2 presenter) {
        super("presenter", ResponsibleGamingPresenter.class);
        kind = 16;
    }

    /**
     * Kind 17: a SupportPresenter for SupportFragment.
     */
    public PresenterFactory(ActionListProvider provider, t_2 activity, v_2 presenter) {
        super("presenter", SupportPresenter.class);
        kind = 17;
    }

    /**
     * Kind 13: a DepositPresenter for WithdrawVerifyAccountFragment.
     */
    public PresenterFactory(ActionListProvider provider, u_2 presenter) {
        super("presenter", DepositPresenter.class);
        kind = 13;
    }

    /**
     * Kind 18: a TermsPresenter for TCActivity.
     */
    public PresenterFactory(ActionListProvider provider, u_2 activity, t_2 fragment) {
        super("presenter", TermsPresenter.class);
        kind = 18;
    }

    /**
     * Kind 19: a MoreContentPresenter for CustomUrlsFragment.
     */
    public PresenterFactory(ActionListProvider provider, u_2 activity, u_2 presenter) {
        super("presenter", MoreContentPresenter.class);
        kind = 19;
    }

    /**
     * Kind 20: a SplashPresenter for SplashActivity.
     */
    public PresenterFactory(ActionListProvider provider, u_2 activity, v_2 presenter) {
        super("presenter", SplashPresenter.class);
        kind = 20;
    }

    /**
     * Kind 14: a DownloadCasinoAppPresenter for DownloadCasinoAppDialog.
     */
    public PresenterFactory(ActionListProvider provider, v_2 activity) {
        super("presenter", DownloadCasinoAppPresenter.class);
        kind = 14;
    }

    /**
     * Kind 21: a TransactionsPresenter for TransactionsFragment, handled by the default branches.
     * Any new kind needs its own explicit case in both switches, or it is handled as this one.
     */
    public PresenterFactory(ActionListProvider provider, v_2 activity, t_2 fragment) {
        super("presenter", TransactionsPresenter.class);
        kind = 21;
    }
}
