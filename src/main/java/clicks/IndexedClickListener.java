package clicks;

import android.view.View;

import app.appointments.AppointmentSlotAdapter;
import app.appointments.AppointmentSlotViewHolder;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;

/**
 * Click on a row of the appointment slot list (kind 2): the row becomes the only marked row and
 * its slot becomes the picked slot of the scheduler.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final AppointmentSlotAdapter adapter;
    public final AppointmentSlotViewHolder holder;
    public final AppointmentSlot slot;
    public final int kind;

    public IndexedClickListener(AppointmentSlotAdapter adapter, AppointmentSlotViewHolder holder, AppointmentSlot slot, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppointmentSlotViewHolder previous = adapter.holder;
        if (previous != null && previous != holder && previous.selected) {
            previous.clearSelection();
        }
        holder.markSelected();
        holder.selected = true;
        adapter.holder = holder;
        adapter.appointmentInfo.selectedSlot = slot;
        if (adapter.appointmentInfo.listener != null) {
            adapter.appointmentInfo.listener.onSlotSelected(slot);
        }
    }
}
