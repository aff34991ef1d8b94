/*
 * Turns TransactionResponse items into rows of the transaction history list. Every row uses a
 * single view type, which is the layout resource id itself, so onCreateViewHolder can inflate that
 * layout directly. Binding fills in the reference id, the signed amount, the running balance and
 * the timestamp, colors the amount by its sign, and replaces certain descriptions with fixed
 * labels. The currency prefix comes from the currency field, which the fragment sets from outside.
 */
package app.transactions;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import format.Logger;
import app.resources2.StringIds;
import app.transactionresources.TransactionLayouts;
import app.transactionresources.TransactionStrings;
import adapters.BaseAdapter;
import base.BaseViewHolder;
import app.ui3.DateUtils;

import com.evtario.sportpesa.transactionsmodule.data.models.TransactionResponse;

import java.math.BigDecimal;

public final class TransactionsAdapter extends BaseAdapter {

    /**
     * This constant doubles as the layout to inflate and as the only value getItemViewType
     * returns.
     */
    public static final int VIEW_TYPE_ITEM = TransactionLayouts.adapter_transactions_history;

    /**
     * Prefixed, followed by a space, to every amount and balance. It is set through
     * TransactionsFragment.setCurrency.
     */
    public String currency;

    @Override
    public int getItemViewType(final int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getLoadingMessageRes() {
        return StringIds.loading_more_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new TransactionViewHolder(this, inflate(parent, VIEW_TYPE_ITEM));
        }
        // Any other view type is rejected by throwing whatever unknownViewType returns.
        throw unknownViewType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final BaseViewHolder holder = (BaseViewHolder) viewHolder;

        if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
            final TransactionViewHolder itemHolder = (TransactionViewHolder) holder;
            final TransactionResponse item = (TransactionResponse) items.get(position);
            // Null entries in the item list are skipped, so a recycled holder keeps whatever it
            // showed last.
            if (item != null) {
                ((TextView) itemHolder.binding.o).setText(itemHolder.adapter.context.getString(TransactionStrings.transaction_id, item.getRefId()));
                // An amount without a minus sign gets an explicit "+", and whitespace is stripped
                // first because BigDecimal does not accept it. For example, currency "EUR" and
                // amount "1 250" give "EUR +" followed by the formatted 1250, while "-40" gets no
                // "+". A non-numeric amount makes the BigDecimal constructor throw
                // NumberFormatException.
                String amount = itemHolder.adapter.currency + " " +
                        (!item.getAmount().contains("-") ? "+" : "") +
                        Logger.formatAmount(new BigDecimal(item.getAmount().replaceAll("\\s", "")));
                ((TextView) itemHolder.binding.k).setText(amount);
                ((TextView) itemHolder.binding.l).setText(itemHolder.adapter.currency + " " +
                        Logger.formatAmount(item.getBalance()));
                ((TextView) itemHolder.binding.m).setText(DateUtils.shortDateTimeFormatter.print(DateUtils.toDateTime(item.getTimestamp())));
                ((TextView) itemHolder.binding.k).setTextColor(
                        !item.getAmount().contains("-") ? itemHolder.positiveColor : itemHolder.negativeColor
                );
                // Matching is case-insensitive and ordered. A description containing "withhold"
                // but not "refund" gets the tax label. Otherwise, one containing "rafiki" gets the
                // bonus label, and anything else is shown as sent, including a withholding refund
                // that lacks "rafiki".
                if (item.getDescription().toLowerCase().contains("withhold") && !item.getDescription().toLowerCase().contains("refund")) {
                    ((TextView) itemHolder.binding.n).setText(TransactionStrings.withholding_tax_deduction_label);
                } else if (item.getDescription().toLowerCase().contains("rafiki")) {
                    ((TextView) itemHolder.binding.n).setText(StringIds.rafiki_bonus);
                } else {
                    ((TextView) itemHolder.binding.n).setText(item.getDescription());
                }
            }
        }
    }
}
