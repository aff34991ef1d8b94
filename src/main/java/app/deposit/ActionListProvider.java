/*
 * Supplies a list of objects chosen by the kind given at construction; a() switches on kind and
 * builds a new list on each call. Most kinds get one PresenterFactory built with this provider and
 * a pattern of typed null arguments. Kinds 3 and 4 get two binders each, and kind 7 gets three
 * app.more.PresenterFactory objects.
 */
package app.deposit;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

import app.gardavia.DraveNorBinder;
import app.chips.transfer.PresenterFactory;
import app.withdraw.WithdrawBinder;

import java.util.ArrayList;
import java.util.List;

public final class ActionListProvider extends a2.h_2 {

    @Override
    public final List a() {
        List list;

        // Kinds 1, 2, 5, 6 and 8 to 12 differ only in the static types of their null arguments,
        // which pick PresenterFactory's constructor overload at compile time. Any kind outside 0
        // to 12, negatives included, falls to the default pair (v_2, t_2).
        switch(kind) {
            case 0 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this));
                break;
            case 1 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (t_2)null));
                break;
            case 2 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (u_2)null));
                break;
            case 3 :
                // The order is kept as written: the binder with argument 1 comes before the one
                // with 0. Kind 4 does the same, and kind 7 lists 2, 1, 0.
                list = new ArrayList<>(2);
                list.add(new WithdrawBinder(1));
                list.add(new WithdrawBinder(0));
                break;
            case 4 :
                list = new ArrayList<>(2);
                list.add(new DraveNorBinder(1));
                list.add(new DraveNorBinder(0));
                break;
            case 5 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (v_2)null));
                break;
            case 6 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (t_2)null, (t_2)null));
                break;
            case 7 :
                list = new ArrayList<>(3);
                list.add(new app.more.PresenterFactory(2));
                list.add(new app.more.PresenterFactory(1));
                list.add(new app.more.PresenterFactory(0));
                break;
            case 8 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (t_2)null, (u_2)null));
                break;
            case 9 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (t_2)null, (v_2)null));
                break;
            case 10 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (u_2)null, (t_2)null));
                break;
            case 11 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (u_2)null, (u_2)null));
                break;
            case 12 :
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (u_2)null, (v_2)null));
                break;
            default:
                list = new ArrayList<>(1);
                list.add(new PresenterFactory(this, (v_2)null, (t_2)null));
        }
        return list;
    }

    /**
     * Fixed at construction, so a() yields the same shape of list on every call.
     */
    public final int kind;

    public ActionListProvider(int kind) {
        this.kind = kind;
    }
}
