/*
 * Observes the scheduler view model's LiveData fields, with kind choosing the target. Kinds 0, 1
 * and 3 write strings into the header title, header date and week date, and kind 2 enables or
 * disables the confirm button. Any other kind treats the value as the slot list, hands it to the
 * adapter's differ and redraws the list. The kind numbers match those assigned in
 * AppointmentSchedulerFragment.onCreateView.
 */
package appointments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.e_2;
import androidx.recyclerview.widget.g_2;

import app.appointments.AppointmentSlotAdapter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import messaging.logging.AppLogger;

public final class ScheduleObserver implements Observer<Object> {

    public final int kind;
    public final AppointmentSchedulerFragment fragment;

    public ScheduleObserver(AppointmentSchedulerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                updateText((String) value);
                return;
            case 1:
                updateText((String) value);
                return;
            case 2: {
                Boolean enabled = (Boolean) value;
                // A null Boolean leaves the button's state unchanged.
                if (enabled != null) {
                    View confirmButton = fragment.getBinding().buttonConfirm;
                    confirmButton.setEnabled(enabled);
                }
                return;
            }
            case 3:
                updateText((String) value);
                return;
            default: {
                List list = (List) value;
                // A null list is ignored entirely and no redraw happens.
                if (list != null) {
                    AppointmentSlotAdapter adapter = fragment.appointmentListAdapter;
                    // Hand the new slot list to the adapter's list differ
                    g_2 differ = adapter.differ;
                    // The counter is incremented on every non-null list, and its new value goes to
                    // the background task along with both lists.
                    int generation = ++differ.g;
                    List previous = differ.e;
                    // Passing the same list instance again submits nothing. A first list is stored
                    // at once together with an unmodifiable view of it. Any later, different list
                    // is handed to a task on the differ's executor.
                    if (list != previous) {
                        if (previous == null) {
                            differ.e = list;
                            differ.f = Collections.unmodifiableList(list);
                            differ.a.c(0, list.size());
                            differ.a(null);
                        } else {
                            ((Executor) differ.b.c).execute(new e_2(differ, previous, list, generation));
                        }
                    }
                    AppointmentSlotAdapter adapter2 = fragment.appointmentListAdapter;
                    // This redraw runs on every non-null list, including a repeated instance, so
                    // all visible rows rebind.
                    adapter2.notifyDataSetChanged();
                    AppLogger.debug("AppointmentSchedulerFragment",
                            "Loaded " + list.size() + " appointment slots into the view");
                }
                return;
            }
        }
    }

    /**
     * Only kinds 0, 1 and 3 call this. Kind 3 reaches the default branch and writes into the week
     * date view.
     */
    public final void updateText(String text) {
        switch (kind) {
            case 0: {
                TextView headerTitle = fragment.getBinding().headerTitle;
                headerTitle.setText(text);
                return;
            }
            case 1: {
                TextView headerDate = fragment.getBinding().headerDate;
                headerDate.setText(text);
                return;
            }
            default: {
                TextView weekDateView = fragment.getBinding().weekDateView;
                weekDateView.setText(text);
                return;
            }
        }
    }
}
