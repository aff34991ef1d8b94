/*
 * Builds a new list of entries for EntryProvider, chosen by the kind fixed at construction; kinds
 * 0 to 28 each have a case and every other value takes the default. Most kinds yield one
 * ClickAction made through a different constructor overload, while kinds 11, 13, 14, 18, 21, 28
 * and the default yield two or three binder objects whose integer arguments are added in a set
 * order. Each call returns a fresh list whose capacity equals the number of items added.
 */
package app.authui;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

import app.bootstrap.EntryProvider;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationPresenterBinder;

import java.util.ArrayList;
import java.util.List;

public final class ItemFactory extends EntryProvider {
	/**
	 * Fixed per instance, so every getEntries call on one factory returns lists of the same shape.
	 */
	public final int kind;
	@Override
	public final List getEntries() {
		switch(kind) {
			// Kind 0 alone uses the no-argument ClickAction constructor.
			case 0: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction());
				return list;
			}
			// The null casts carry no value; they only tell the compiler which ClickAction
			// overload to call. Kinds 1 to 3 pick the one-argument overloads for t_2, u_2 and v_2
			// in turn.
			case 1: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null));
				return list;
			}
			case 2: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (u_2) null));
				return list;
			}
			case 3: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (v_2) null));
				return list;
			}
			// Kinds 4 to 10, then 12 and 15, step through the two-argument overloads in order:
			// t_2, u_2, v_2 in the first slot, each paired with t_2, u_2, v_2 in the second, so
			// kind 10 is v_2 with t_2 and kind 15 is v_2 with v_2.
			case 4: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (t_2) null));
				return list;
			}
			case 5: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (u_2) null));
				return list;
			}
			case 6: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (v_2) null));
				return list;
			}
			case 7: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (u_2) null, (t_2) null));
				return list;
			}
			case 8: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (u_2) null, (u_2) null));
				return list;
			}
			case 9: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (u_2) null, (v_2) null));
				return list;
			}
			case 10: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (v_2) null, (t_2) null));
				return list;
			}
			// Lists keep insertion order, so consumers see the binder built with 2 before 1 before
			// 0.
			case 11: {
				ArrayList list = new ArrayList<>(3);
				list.add(new language.PresenterBinder(2));
				list.add(new language.PresenterBinder(1));
				list.add(new language.PresenterBinder(0));
				return list;
			}
			case 12: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (v_2) null, (u_2) null));
				return list;
			}
			case 13: {
				ArrayList list = new ArrayList<>(2);
				list.add(new app.fingerprint.PresenterFieldBinder(1));
				list.add(new app.fingerprint.PresenterFieldBinder(0));
				return list;
			}
			case 14: {
				ArrayList list = new ArrayList<>(2);
				list.add(new ui.pattern.PresenterBinder(1));
				list.add(new ui.pattern.PresenterBinder(0));
				return list;
			}
			case 15: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (v_2) null, (v_2) null));
				return list;
			}
			case 16: {
				// Kinds 16 to 27, skipping binder kinds 18 and 21, continue the same ordering with
				// three arguments, from t_2, t_2, t_2 at 16 to u_2, t_2, t_2 at 27.
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (t_2) null, (t_2) null));
				return list;
			}
			case 17: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (t_2) null, (u_2) null));
				return list;
			}
			case 18: {
				ArrayList list = new ArrayList<>(2);
				list.add(new registration.PresenterBinder(1));
				list.add(new registration.PresenterBinder(0));
				return list;
			}
			case 19: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (t_2) null, (v_2) null));
				return list;
			}
			case 20: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (u_2) null, (t_2) null));
				return list;
			}
			case 21: {
				ArrayList list = new ArrayList<>(2);
				list.add(new rega.verify.PresenterBinding(1));
				list.add(new rega.verify.PresenterBinding(0));
				return list;
			}
			case 22: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (u_2) null, (u_2) null));
				return list;
			}
			case 23: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (u_2) null, (v_2) null));
				return list;
			}
			case 24: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (v_2) null, (t_2) null));
				return list;
			}
			case 25: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (v_2) null, (u_2) null));
				return list;
			}
			case 26: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (t_2) null, (v_2) null, (v_2) null));
				return list;
			}
			case 27: {
				ArrayList list = new ArrayList<>(1);
				list.add(new ClickAction(this, (u_2) null, (t_2) null, (t_2) null));
				return list;
			}
			case 28: {
				// Here 2 sits between 1 and 0, unlike the descending order of kind 11.
				ArrayList list = new ArrayList<>(3);
				list.add(new com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZaPresenterBinder(1));
				list.add(new com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZaPresenterBinder(2));
				list.add(new com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZaPresenterBinder(0));
				return list;
			}
			// Any unlisted kind, such as 29 or -1, lands here rather than failing.
			default: {
				ArrayList list = new ArrayList<>(2);
				list.add(new RegistrationPresenterBinder(1));
				list.add(new RegistrationPresenterBinder(0));
				return list;
			}
		}
	}
	
	public ItemFactory(int kind) {
		super();
		this.kind = kind;
	}
}
