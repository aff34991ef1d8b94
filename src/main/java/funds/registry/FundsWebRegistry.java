/*
 * Builds three static lookup tables keyed by Class objects when the class is first used, then
 * publishes them again under a second set of names. The static block fills all three maps before
 * any field of the class can be read. The alias fields after it point at the same map objects.
 * Code elsewhere reads these maps by class to get what is stored for it: a registered code entry,
 * a one-element provider list, or a shared handler instance.
 */
package funds.registry;

import app.balance.ChipsBalancePresenter;
import app.bridge.CashOutPresenter;
import app.bridge.DepositPresenter;
import app.bridge.DepositPresenter2;
import app.bridge.WithdrawPresenter;
import app.chat.ViewPresenter;
import app.chips.transfer.ChipsTransferConfirmFragment;
import viewstate.ViewCommand;
import fundmethods.FundMethodsPresenter;
import astropay.AstropayPresenter;
import app.deposit.ActionListProvider;
import app.deposit.AmountFragment;
import app.deposit.WithdrawConfirmFragment;
import app.deposit.WithdrawSuccessFragment;
import app.deposit.WithdrawVerifyAccountFragment;
import app.strategy.ErrorMessageType;
import app.funds.adapter.FundsFragment;
import app.funds.adapter.NoFundsFragment;
import app.handlers.ActionHandler;
import app.handlers.CommandHandler;
import app.handlers.EventHandler;
import app.handlers.StateHandler;
import app.payments.PaymentMethodsPresenter;
import app.presenter.base.ConfiguredPresenter;
import neteller.NetellerPresenter;
import app.registration.ModuleProvider;
import balance.UserBalancePresenter;
import app.mvp.TransactionsPresenter;
import app.startup.AppInitializer;
import mobilemoney.MobileMoneyPresenter;
import app.transfer.TransferChipsPresenter;
import app.transfer.TransferPresenter;
import app.ui.chips.TransferChipsFragment;
import app.ui.chips.TransferChipsTaxesConfirmFragment;
import text.StringUtils;
import app.withdraw.DetailedWithdrawFragment;
import app.withdraw.WithdrawMethodsPresenter;

import com.evtario.sportpesa.fundsmodule.ui.funds.adyen.AdyenWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.astropay.AstropayWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web.DepositPaygateWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.mobilemoney.MobileMoneyWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.neteller.NetellerWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.skrill.SkrillWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.trustly.TrustlyWebActivity;

import funds.ui.DepositInfoFragment;
import funds.ui.FundMethodsListFragment;
import funds.ui.WithdrawMethodsFragment;

import payments.ui.PaymentMethodsFragment;

import session.events.SessionEventHandler;

import viewcommands.SessionCommand;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Static registries keyed by class: numeric codes, provider lists and shared instances.
 */
public abstract class FundsWebRegistry {
    /**
     * Raw HashMaps hold untyped values, so readers cast whatever they get back.
     */
    public static HashMap codesByClass;
    public static HashMap gatewaysByClass;
    public static HashMap factoriesByClass;


    static {
        // Each map is created before its entries are added; order among puts matters only if a key
        // repeats, since HashMap keeps the last value.
        codesByClass = new HashMap();

        // Codes 9 to 27 run in order, one per class, through StringUtils.register with this map as
        // the target.
        StringUtils.register(9, codesByClass, ChipsBalancePresenter.class);
        StringUtils.register(10, codesByClass, TransferChipsPresenter.class);
        StringUtils.register(11, codesByClass, TransferPresenter.class);
        StringUtils.register(12, codesByClass, WithdrawMethodsPresenter.class);
        StringUtils.register(13, codesByClass, SessionCommand.class);
        StringUtils.register(14, codesByClass, ViewCommand.class);
        StringUtils.register(15, codesByClass, FundMethodsPresenter.class);
        StringUtils.register(16, codesByClass, AstropayPresenter.class);
        StringUtils.register(17, codesByClass, ViewPresenter.class);
        StringUtils.register(18, codesByClass, MobileMoneyPresenter.class);
        StringUtils.register(19, codesByClass, NetellerPresenter.class);
        StringUtils.register(20, codesByClass, PaymentMethodsPresenter.class);
        StringUtils.register(21, codesByClass, AppInitializer.class);
        StringUtils.register(22, codesByClass, ConfiguredPresenter.class);
        StringUtils.register(23, codesByClass, WithdrawPresenter.class);
        StringUtils.register(24, codesByClass, CashOutPresenter.class);
        StringUtils.register(25, codesByClass, DepositPresenter2.class);
        StringUtils.register(26, codesByClass, DepositPresenter.class);
        StringUtils.register(27, codesByClass, UserBalancePresenter.class);
        // Code 28 continues the sequence but is stored directly, with a SessionEventHandler as the
        // value instead of going through register.
        codesByClass.put(TransactionsPresenter.class, new SessionEventHandler(28));


        gatewaysByClass = new HashMap();
        // Each entry is a one-element list from Arrays.asList, which is fixed-size: set works, but
        // add or remove throws UnsupportedOperationException.
        gatewaysByClass.put(TransferChipsFragment.class, Arrays.asList(
                new ModuleProvider(12)
        ));
        // ModuleProvider codes run from 12 to 29 in the order the classes are listed, each code
        // used once.
        gatewaysByClass.put(TransferChipsTaxesConfirmFragment.class, Arrays.asList(
                new ModuleProvider(13)
        ));
        gatewaysByClass.put(ChipsTransferConfirmFragment.class, Arrays.asList(
                new ModuleProvider(14)
        ));
        // This is a different class from the TransferChipsFragment above despite the shared simple
        // name, so both keys coexist, with codes 12 and 15.
        gatewaysByClass.put(app.chips.transfer.TransferChipsFragment.class, Arrays.asList(
                new ModuleProvider(15)
        ));
        gatewaysByClass.put(FundsFragment.class, Arrays.asList(
                new ModuleProvider(16)
        ));
        gatewaysByClass.put(NoFundsFragment.class, Arrays.asList(
                new ModuleProvider(17)
        ));
        // Activities and fragments share this map; keys are plain Class objects, so any component
        // type can be registered.
        gatewaysByClass.put(AdyenWebActivity.class, Arrays.asList(
                new ModuleProvider(18)
        ));
        gatewaysByClass.put(DepositInfoFragment.class, Arrays.asList(
                new ModuleProvider(19)
        ));
        gatewaysByClass.put(FundMethodsListFragment.class, Arrays.asList(
                new ModuleProvider(20)
        ));
        gatewaysByClass.put(WithdrawMethodsFragment.class, Arrays.asList(
                new ModuleProvider(21)
        ));
        gatewaysByClass.put(AstropayWebActivity.class, Arrays.asList(
                new ModuleProvider(22)
        ));
        gatewaysByClass.put(DepositPaygateWebActivity.class, Arrays.asList(
                new ModuleProvider(23)
        ));
        gatewaysByClass.put(MobileMoneyWebActivity.class, Arrays.asList(
                new ModuleProvider(24)
        ));
        gatewaysByClass.put(NetellerWebActivity.class, Arrays.asList(
                new ModuleProvider(25)
        ));
        gatewaysByClass.put(PaymentMethodsFragment.class, Arrays.asList(
                new ModuleProvider(26)
        ));
        gatewaysByClass.put(SkrillWebActivity.class, Arrays.asList(
                new ModuleProvider(27)
        ));
        gatewaysByClass.put(TrustlyWebActivity.class, Arrays.asList(
                new ModuleProvider(28)
        ));
        // AmountFragment takes the last ModuleProvider code, 29.
        gatewaysByClass.put(AmountFragment.class, Arrays.asList(
                new ModuleProvider(29)
        ));
        // ActionListProvider codes start again from 0 and run to 3, then 13.
        gatewaysByClass.put(WithdrawConfirmFragment.class, Arrays.asList(
                new ActionListProvider(0)
        ));
        gatewaysByClass.put(WithdrawSuccessFragment.class, Arrays.asList(
                new ActionListProvider(1)
        ));
        gatewaysByClass.put(WithdrawVerifyAccountFragment.class, Arrays.asList(
                new ActionListProvider(2)
        ));
        gatewaysByClass.put(DetailedWithdrawFragment.class, Arrays.asList(
                new ActionListProvider(3)
        ));
        // The transactions history: ActionListProvider's last kind binds its presenter.
        gatewaysByClass.put(app.transactions.TransactionsFragment.class, Arrays.asList(
                new ActionListProvider(13)
        ));


        // Each handler is created once here and shared, so every lookup for its class returns that
        // same instance.
        factoriesByClass = new HashMap();
        factoriesByClass.put(CommandHandler.class, new CommandHandler());
        factoriesByClass.put(StateHandler.class, new StateHandler());
        factoriesByClass.put(EventHandler.class, new EventHandler());
        factoriesByClass.put(ActionHandler.class, new ActionHandler());
        factoriesByClass.put(ErrorMessageType.class, new ErrorMessageType());


    }

    /** The three maps under the names ServiceRegistry reads them by. */
    public static final HashMap fundsProtocolByClass = codesByClass;
    /**
     * These aliases must stay after the static block. Static initialisers run in source order, so
     * placed earlier they would capture null. They hold the same map objects, so entries read
     * through either name are identical.
     */
    public static final HashMap jsonRepositoryByClass = gatewaysByClass;
    public static final HashMap depositActionsByClass = factoriesByClass;
}
