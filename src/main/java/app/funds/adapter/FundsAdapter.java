/*
 * RecyclerView adapter for the funds screen, mixing deposit methods, withdraw methods, pending
 * withdrawals, dividers, a balance header, a deposit/withdraw button row and a no-data row in one
 * list. getItemViewType maps each item's class to a layout id that doubles as the view type.
 * onCreateViewHolder inflates that layout into the matching holder, and onBindViewHolder fills the
 * holder from the same item. Holders keep a reference back to the adapter to read its shared
 * fields (context, currency, canBypassMinimum, actionListener, headerBinding) at bind and click
 * time, so these must be set before rows are bound or clicked.
 */
package app.funds.adapter;

import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.ActionClickListener;
import app.config3.CountryConfig;
import app.resources2.ColorIds;
import app.resources2.ColorRes;
import app.resources2.CommonStringIds;
import app.resources2.LayoutIds;
import app.ui3.DateUtils;
import app.ui3.ThemeUtils;
import adapters.BaseAdapter;
import base.BaseViewHolder;
import com.evtario.sportpesa.commonmodule.data.models.CommonDivider;
import com.evtario.sportpesa.commonmodule.data.models.funds.BalanceDivider;
import com.evtario.sportpesa.commonmodule.data.models.funds.Fund;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;
import com.evtario.sportpesa.fundsmodule.data.models.BottomButtons;
import com.evtario.sportpesa.fundsmodule.data.models.DepositLimitIoM;
import com.evtario.sportpesa.fundsmodule.data.models.PendingWithdraw;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;
import funds.registry.ChipsLayouts;
import funds.registry.FundsResourceIds;
import funds.registry.StringIds;
import funds.ui2.FundsTooltip;
import text.StringUtils;
import tracking.FundsTracker;
import logging.Logger;
import views.ViewFinder;

public final class FundsAdapter extends BaseAdapter {

    /**
     * Layout ids serve as view types. Each value is both what getItemViewType returns and what
     * onCreateViewHolder inflates, so the values must stay distinct for the type branches to tell
     * rows apart.
     */
    public static final int fundViewType = ChipsLayouts.adapter_funds;
    public static final int withdrawViewType = ChipsLayouts.adapter_withdraw_iom;
    public static final int pendingViewType = ChipsLayouts.adapter_withdraw_pending_card;
    public static final int dividerViewType = ChipsLayouts.adapter_divider;
    public static final int balanceDividerViewType = ChipsLayouts.adapter_balance_divider;
    public static final int noDataViewType = LayoutIds.inc_not_available;
    public static final int buttonsViewType = ChipsLayouts.adapter_payment_bottom_buttons;
    /**
     * Receives every navigation callback raised by the holders' click listeners; a click throws
     * NullPointerException while it is unset.
     */
    public FundsActionListener actionListener;
    /**
     * When true, withdraw rows with a balance of zero or less are dimmed to 0.4 alpha on bind, and
     * their row clicks are ignored by WithdrawMethodClickListener.
     */
    public boolean canBypassMinimum;
    /**
     * Appended after the amount on withdraw rows, shown beside pending withdrawal amounts, and
     * placed before the header balance unless CountryConfig.isCasino() is true.
     */
    public String currency;
    /**
     * Used when the verified icon on a withdraw row is clicked, to show that method's verification
     * details next to the icon.
     */
    public FundsTooltip headerBinding;
    public FundsTracker tracker;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder receives this adapter, through which its binds and clicks reach context,
        // currency and actionListener; the view type itself is passed to inflate as the layout.
        BaseViewHolder vh2;
        // Every type getItemViewType can return has a branch here. Any other value throws what
        // unknownViewType returns.
        if (viewType != fundViewType) {
            if (viewType != withdrawViewType) {
                if (viewType != pendingViewType) {
                    if (viewType != dividerViewType) {
                        if (viewType != noDataViewType) {
                            if (viewType != balanceDividerViewType) {
                                if (viewType != buttonsViewType) {
                                    throw unknownViewType();
                                }
                                vh2 = new PaymentButtonsHolder(this, inflate(parent, buttonsViewType));
                            } else {
                                vh2 = new BalanceDividerHolder(this, inflate(parent, balanceDividerViewType));
                            }
                        } else {
                            vh2 = new NoWithdrawPendingHolder(this, inflate(parent, noDataViewType));
                        }
                    } else {
                        vh2 = new DividerHolder(this, inflate(parent, dividerViewType));
                    }
                } else {
                    vh2 = new PendingWithdrawHolder(this, inflate(parent, pendingViewType));
                }
            } else {
                vh2 = new WithdrawMethodHolder(this, inflate(parent, withdrawViewType));
            }
        } else {
            vh2 = new FundMethodHolder(this, inflate(parent, fundViewType));
        }
        return vh2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        // Every holder built by onCreateViewHolder extends BaseViewHolder, so this cast holds for
        // all rows.
        BaseViewHolder holder = (BaseViewHolder) holder2;
        // Each branch recomputes the view type and casts the holder to the class
        // onCreateViewHolder made for that type, so the two methods must stay in step.
        if (getItemViewType(position) == fundViewType) {
            FundMethodHolder vh = (FundMethodHolder) holder;
            // The item is stored on the holder so openMethod can read it when the row is clicked
            // later.
            vh.item = this.items.get(position);

            if (vh.item != null) {
                if (vh.item instanceof FundMethod) {
                    // A FundMethod is read through a cast to Fund for its provider name, while a
                    // DepositLimitIoM shows its IoM description instead.
                    vh.binding.label.setText(((Fund) vh.item).getProvider());
                } else if (vh.item instanceof DepositLimitIoM) {
                    vh.binding.label.setText(((DepositLimitIoM) vh.item).getMethodDescriptionIOM());
                }
                // The row and the label both get a listener that calls openMethod, so a tap on
                // either does the same thing.
                vh.binding.layout.setOnClickListener(new FundMethodClickListener(vh, 0));
                vh.binding.label.setOnClickListener(new FundMethodClickListener(vh, 1));
            }
        } else if (getItemViewType(position) == withdrawViewType) {
            WithdrawMethodHolder vh = (WithdrawMethodHolder) holder;
            // The method is kept on the holder because WithdrawMethodClickListener reads it on
            // click.
            vh.method = (WithdrawMethod) this.items.get(position);
            if (vh.method != null) {
                // The tick colour is resolved from the theme on every bind and is used below to
                // tint the verified icon.
                vh.tickColor = ThemeUtils.resolveThemeData(vh.adapter.context, ColorRes.tick_green);
                // The method name is lowercased, with spaces turned to underscores, to build a
                // drawable name. For example, "Bank Card" becomes "bank_card" and the lookup is
                // for ic_card_bank_card.
                String a = vh.method.getMethodNameIOM().toLowerCase().replace(" ", "_");

                // getIdentifier returns 0 when no drawable resource has that name in this package.
                int resId = vh.adapter.context.getResources().getIdentifier(StringUtils.concat("ic_card_", a), "drawable", vh.adapter.context.getPackageName());

                // Falls back to ic_card_default when there is no icon for this method name.
                if (resId == 0) {
                    resId = vh.adapter.context.getResources().getIdentifier("ic_card_default","drawable", vh.adapter.context.getPackageName());
                }

                ((ImageView) vh.binding.k).setImageResource(resId);
                ((TextView) vh.binding.o).setText(vh.method.getPaymentMethodId());
                ((TextView) vh.binding.n).setText(new StringBuilder().append(Logger.formatAmount(vh.method.getBalanceAmount())).append(" ").append(vh.adapter.currency).toString());

                // The verified icon is shown and tinted with the tick colour when verification is
                // required (getVerify() > 0) and getVerified() is above 1. It is shown with its
                // tint cleared when verification is required and getVerified() is 1 or less, and
                // it is INVISIBLE, still taking space, otherwise. For example, verify 1 with
                // verified 2 gives the tinted tick, and verify 1 with verified 0 gives the plain
                // icon.
                if (vh.method.getVerify() > 0 && vh.method.getVerified() > 1L) {
                    ((ImageView) vh.binding.l).setVisibility(View.VISIBLE);
                    ((ImageView) vh.binding.l).setImageDrawable(ThemeUtils.tintDrawable(((ImageView) vh.binding.l).getDrawable(), vh.tickColor));
                } else if (vh.method.getVerify() > 0 && vh.method.getVerified() <= 1L) {
                    ((ImageView) vh.binding.l).setVisibility(View.VISIBLE);
                    ((ImageView) vh.binding.l).getDrawable().setTintList(null);
                } else {
                    ((ImageView) vh.binding.l).setVisibility(View.INVISIBLE);
                }

                ((RelativeLayout) vh.binding.m).setAlpha((vh.method.getBalanceAmount() <= 0.0) && vh.adapter.canBypassMinimum ? 0.4f : 1.0f);
                ((RelativeLayout) vh.binding.m).setOnClickListener(new WithdrawMethodClickListener(vh, 0));
                ((ImageView) vh.binding.l).setOnClickListener(new WithdrawMethodClickListener(vh, 1));
            }
        } else if (getItemViewType(position) == pendingViewType) {
            PendingWithdrawHolder vh = (PendingWithdrawHolder) holder;
            // The card shows amount, currency, destination, request date (parsed with
            // DateUtils.isoMillisFormatter) and request id. The cancel text is VISIBLE only when
            // showCancelButton() is true, and its click goes to an ActionClickListener built
            // around this holder.
            vh.withdraw = (PendingWithdraw) this.items.get(position);
            if (vh.withdraw != null) {
                ((TextView) vh.binding.amountView).setText(vh.withdraw.getAmount());
                ((TextView) vh.binding.currencyView).setText(vh.adapter.currency);
                ((TextView) vh.binding.withdrawToView).setText(vh.withdraw.getWithdrawTo());
                ((TextView) vh.binding.dateView).setText(DateUtils.formatParsedDateTime(vh.withdraw.getDateRequest(), DateUtils.isoMillisFormatter));
                ((TextView) vh.binding.requestIdView).setText(vh.withdraw.getRequestId());
                ((TextView) vh.binding.cancelView).setVisibility(vh.withdraw.showCancelButton() ? View.VISIBLE : View.GONE);
                ((TextView) vh.binding.cancelView).setOnClickListener(new ActionClickListener(vh, 23));
            }
        } else if (getItemViewType(position) == dividerViewType) {
            DividerHolder vh = (DividerHolder) holder;
            // Divider titles are string resource ids resolved through the context.
            CommonDivider divider = (CommonDivider) this.items.get(position);

            ((TextView) vh.binding.title).setText(vh.adapter.context.getString(divider.getTitle()));

            // The net deposit icon and its text are shown or removed together, depending on
            // showNetDeposit().
            if (divider.showNetDeposit()) {
                ((ImageView) vh.binding.primary).setVisibility(View.VISIBLE);
                ((TextView) vh.binding.secondary).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) vh.binding.primary).setVisibility(View.GONE);
                ((TextView) vh.binding.secondary).setVisibility(View.GONE);
            }
            ((ImageView) vh.binding.primary).setOnClickListener(new ActionClickListener(vh, 22));

        } else if (getItemViewType(position) == balanceDividerViewType) {
            BalanceDividerHolder v = (BalanceDividerHolder) holder;
            // The currency, joined to a space by appendSeparated, is put before the balance,
            // except in casino configurations where only the balance shows.
            BalanceDivider divider = (BalanceDivider) this.items.get(position);
            ((TextView) v.binding.third).setText(new StringBuilder().append((CountryConfig.isCasino() ? "" : StringUtils.appendSeparated(new StringBuilder(), v.adapter.currency, " "))).append(divider.getBalance()).toString());

        } else if (getItemViewType(position) == noDataViewType) {
            NoWithdrawPendingHolder vh = (NoWithdrawPendingHolder) holder;
            // The no-data row is styled entirely in code: message and icon at 0.4 alpha, subtitle
            // GONE, the icon tinted with the theme's not-available title colour using SRC_IN, and
            // the container centred horizontally at full width.
            String content = vh.adapter.context.getString(StringIds.no_withdraw_pending);
            ((TextView) vh.binding.message).setAlpha(0.4f);
            ((TextView) vh.binding.message).setText(content);
            ((TextView) vh.binding.subtitle).setVisibility(View.GONE);
            ((ImageView) vh.binding.icon).setImageResource(FundsResourceIds.ic_pending_withdraw);
            ((ImageView) vh.binding.icon).setColorFilter(ThemeUtils.resolveThemeData(vh.adapter.context, ColorIds.not_available_title), PorterDuff.Mode.SRC_IN);
            ((ImageView) vh.binding.icon).setAlpha(0.4f);

            ((LinearLayout) vh.binding.container).setGravity(Gravity.CENTER_HORIZONTAL);
            ((LinearLayout) vh.binding.container).setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

            // The icon gets match-parent width and wrap-content height (-1, -2), with a 60dp top
            // margin converted to pixels for the device density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, ViewFinder.dpToPx(vh.adapter.context, 60.0f), 0, 0);
            ((ImageView) vh.binding.icon).setLayoutParams(layoutParams);

            ((LinearLayout) vh.binding.container).setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == buttonsViewType) {
            // Both buttons share WithdrawFundsClickListener, which tells deposit and withdraw
            // apart by the clicked view's id.
            PaymentButtonsHolder vh = (PaymentButtonsHolder) holder;
            ((Button) vh.binding.primary).setOnClickListener(new WithdrawFundsClickListener(vh, 0));
            ((Button) vh.binding.secondary).setOnClickListener(new WithdrawFundsClickListener(vh, 1));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The instanceof checks run in order and the first match decides the type.
        if (this.items.get(position) instanceof FundMethod
                || this.items.get(position) instanceof DepositLimitIoM) {
            return fundViewType;
        } else if (this.items.get(position) instanceof WithdrawMethod) {
            return withdrawViewType;
        } else if (this.items.get(position) instanceof PendingWithdraw) {
            return pendingViewType;
        } else if (this.items.get(position) instanceof BalanceDivider) {
            // BalanceDivider is checked before CommonDivider, so a balance divider gets the
            // balance row even if it would also match CommonDivider.
            return balanceDividerViewType;
        } else if (this.items.get(position) instanceof CommonDivider) {
            return dividerViewType;
        } else if (this.items.get(position) instanceof BottomButtons) {
            return buttonsViewType;
        } else {
            // Any other item, including null, becomes the no-data row, whose bind never reads the
            // item.
            return noDataViewType;
        }
    }

    @Override
    public final int getLoadingMessageRes() {
        return CommonStringIds.loading_more_items;
    }
}
