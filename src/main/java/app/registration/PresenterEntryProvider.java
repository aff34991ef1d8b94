/*
 * Supplies the list of presenter binding entries for the EntryProvider base, selected by a kind
 * fixed at construction. getEntries builds a new list on every call. Some kinds list one binder
 * class instantiated with several kind numbers in a set order. Others hold a single
 * ProvidedPresenterField or ProvidedPresenterFactory, which receives this provider in every case
 * except case 14. Kinds 0 to 28 each have their own case, and any other value falls through to the
 * app.deposit binder set.
 */
package app.registration;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

import java.util.ArrayList;
import java.util.List;

import app.account.PresenterBindingSet;
import payments.ui.PresenterAdapter;
import app.bootstrap.EntryProvider;
import app.ui.chips.ChipsPresenterBinder;
import app.chips.transfer.ChipsPresenterFactory;
import app.factory.ProvidedPresenterFactory;
import app.fields.ProvidedPresenterField;
import app.auth.ui.PresenterBinding;
import app.registration2.RegistrationPresenterBinder;

public final class PresenterEntryProvider extends EntryProvider {
    /**
     * Set once in the constructor and read by getEntries on every call.
     */
    public final int kind;

    // The typed null arguments only select the matching constructor overload.
    @Override
    public final List getEntries() {
        // Each branch allocates an ArrayList whose initial capacity equals the number of entries
        // it adds. For example, kind 1 yields three PresenterBinder2 entries in the order 1, 0, 2.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = new ArrayList(2);
                // This package's PresenterBinder for kind 1 (registration presenter) is listed
                // before kind 0 (login presenter).
                arrayList.add(new PresenterBinder(1));
                arrayList.add(new PresenterBinder(0));
                return arrayList;
            case 1:
                ArrayList arrayList2 = new ArrayList(3);
                arrayList2.add(new PresenterBinder2(1));
                arrayList2.add(new PresenterBinder2(0));
                arrayList2.add(new PresenterBinder2(2));
                return arrayList2;
            case 2:
                ArrayList arrayList3 = new ArrayList(1);
                // Case 2 alone uses the one-argument ProvidedPresenterField constructor, with no
                // typed nulls.
                arrayList3.add(new ProvidedPresenterField(this));
                return arrayList3;
            case 3:
                ArrayList arrayList4 = new ArrayList(2);
                arrayList4.add(new PresenterFactory(1));
                arrayList4.add(new PresenterFactory(0));
                return arrayList4;
            case 4:
                ArrayList arrayList5 = new ArrayList(1);
                // Cases 4, 5 and 7 differ only in whether the single null is typed as t_2, u_2 or
                // v_2.
                arrayList5.add(new ProvidedPresenterField(this, (t_2) null));
                return arrayList5;
            case 5:
                ArrayList arrayList6 = new ArrayList(1);
                arrayList6.add(new ProvidedPresenterField(this, (u_2) null));
                return arrayList6;
            case 6:
                ArrayList arrayList7 = new ArrayList(2);
                arrayList7.add(new RegistrationPresenterBinder(1));
                arrayList7.add(new RegistrationPresenterBinder(0));
                return arrayList7;
            case 7:
                ArrayList arrayList8 = new ArrayList(1);
                arrayList8.add(new ProvidedPresenterField(this, (v_2) null));
                return arrayList8;
            case 8:
                ArrayList arrayList9 = new ArrayList(3);
                arrayList9.add(new PresenterBinding(0));
                arrayList9.add(new PresenterBinding(1));
                arrayList9.add(new PresenterBinding(2));
                return arrayList9;
            case 9:
                ArrayList arrayList10 = new ArrayList(1);
                // Cases 9, 11 and 13 pass two typed nulls: (t_2, t_2), (t_2, u_2) and (t_2, v_2).
                arrayList10.add(new ProvidedPresenterField(this, (t_2) null, (t_2) null));
                return arrayList10;
            case 10:
                ArrayList arrayList11 = new ArrayList(2);
                arrayList11.add(new PresenterBindingSet(1));
                arrayList11.add(new PresenterBindingSet(0));
                return arrayList11;
            case 11:
                ArrayList arrayList12 = new ArrayList(1);
                arrayList12.add(new ProvidedPresenterField(this, (t_2) null, (u_2) null));
                return arrayList12;
            case 12:
                ArrayList arrayList13 = new ArrayList(2);
                arrayList13.add(new ChipsPresenterBinder(1));
                arrayList13.add(new ChipsPresenterBinder(0));
                return arrayList13;
            case 13:
                ArrayList arrayList14 = new ArrayList(1);
                arrayList14.add(new ProvidedPresenterField(this, (t_2) null, (v_2) null));
                return arrayList14;
            case 14:
                ArrayList arrayList15 = new ArrayList(1);
                // Only here is ProvidedPresenterFactory created without arguments, so it receives
                // no reference to this provider.
                arrayList15.add(new ProvidedPresenterFactory());
                return arrayList15;
            case 15:
                ArrayList arrayList16 = new ArrayList(3);
                // Chips factories are listed in the order 1, 2, 0.
                arrayList16.add(new ChipsPresenterFactory(1));
                arrayList16.add(new ChipsPresenterFactory(2));
                arrayList16.add(new ChipsPresenterFactory(0));
                return arrayList16;
            case 16:
                ArrayList arrayList17 = new ArrayList(2);
                // Fully qualified names tell apart same-named PresenterBinder classes from
                // different packages: app.funds.adapter here, funds.ui in case 21, and app.deposit
                // in the default branch.
                arrayList17.add(new app.funds.adapter.PresenterBinder(1));
                arrayList17.add(new app.funds.adapter.PresenterBinder(0));
                return arrayList17;
            case 17:
                ArrayList arrayList18 = new ArrayList(1);
                // The factory cases step through typed-null combinations. Cases 17 to 19 pass one
                // null typed t_2, u_2, v_2. The two-null cases are 20 (t_2, t_2), 22 (t_2, u_2),
                // 23 (t_2, v_2), 24 (u_2, t_2), 25 (u_2, u_2), 27 (u_2, v_2) and 28 (v_2, t_2).
                arrayList18.add(new ProvidedPresenterFactory(this, (t_2) null));
                return arrayList18;
            case 18:
                ArrayList arrayList19 = new ArrayList(1);
                arrayList19.add(new ProvidedPresenterFactory(this, (u_2) null));
                return arrayList19;
            case 19:
                ArrayList arrayList20 = new ArrayList(1);
                arrayList20.add(new ProvidedPresenterFactory(this, (v_2) null));
                return arrayList20;
            case 20:
                ArrayList arrayList21 = new ArrayList(1);
                arrayList21.add(new ProvidedPresenterFactory(this, (t_2) null, (t_2) null));
                return arrayList21;
            case 21:
                ArrayList arrayList22 = new ArrayList(3);
                // funds.ui binders are listed in the order 2, 0, 1.
                arrayList22.add(new funds.ui.PresenterBinder(2));
                arrayList22.add(new funds.ui.PresenterBinder(0));
                arrayList22.add(new funds.ui.PresenterBinder(1));
                return arrayList22;
            case 22:
                ArrayList arrayList23 = new ArrayList(1);
                arrayList23.add(new ProvidedPresenterFactory(this, (t_2) null, (u_2) null));
                return arrayList23;
            case 23:
                ArrayList arrayList24 = new ArrayList(1);
                arrayList24.add(new ProvidedPresenterFactory(this, (t_2) null, (v_2) null));
                return arrayList24;
            case 24:
                ArrayList arrayList25 = new ArrayList(1);
                arrayList25.add(new ProvidedPresenterFactory(this, (u_2) null, (t_2) null));
                return arrayList25;
            case 25:
                ArrayList arrayList26 = new ArrayList(1);
                arrayList26.add(new ProvidedPresenterFactory(this, (u_2) null, (u_2) null));
                return arrayList26;
            case 26:
                ArrayList arrayList27 = new ArrayList(2);
                // PresenterAdapter kinds are listed as 1, then 0.
                arrayList27.add(new PresenterAdapter(1));
                arrayList27.add(new PresenterAdapter(0));
                return arrayList27;
            case 27:
                ArrayList arrayList28 = new ArrayList(1);
                arrayList28.add(new ProvidedPresenterFactory(this, (u_2) null, (v_2) null));
                return arrayList28;
            case 28:
                ArrayList arrayList29 = new ArrayList(1);
                arrayList29.add(new ProvidedPresenterFactory(this, (v_2) null, (t_2) null));
                return arrayList29;
            default:
                // Any kind outside 0 to 28, negatives included, ends here with the app.deposit
                // binders in the order 1, 0, 2.
                ArrayList arrayList30 = new ArrayList(3);
                arrayList30.add(new app.deposit.PresenterBinder(1));
                arrayList30.add(new app.deposit.PresenterBinder(0));
                arrayList30.add(new app.deposit.PresenterBinder(2));
                return arrayList30;
        }
    }

    public PresenterEntryProvider(int i) {
        super();
        // kind is stored without a range check; out-of-range values are served later by the
        // default branch of getEntries.
        this.kind = i;
    }
}
