/*
 * Holds one slot row's binding and paints the row's root view with the selected or plain slot
 * colour, keeping the view's selected state in line with the colour.
 */
package app.appointments;

import android.view.View;

import androidx.appcompat.widget.s3_2;
import androidx.recyclerview.widget.RecyclerView;

import fa.ColorRes;

/**
 * A row of the appointment slot list (appointment_list_item); a picked row shows the selected
 * background until it is cleared.
 */
public final class AppointmentSlotViewHolder extends RecyclerView.ViewHolder {
    public static final EngagementsLog Companion = new EngagementsLog(9);
    public final s3_2 binding;
    /**
     * Only clearSelection writes this flag, setting it back to false; markSelected changes the
     * view alone.
     */
    public boolean selected;

    public AppointmentSlotViewHolder(s3_2 binding) {
        // The item view is the binding's root, the same view that both methods below repaint.
        super(binding.d());
        this.binding = binding;
    }

    public final void markSelected() {
        View root = binding.d();
        root.setBackgroundColor(root.getContext().getResources().getColor(ColorRes.lp_appointment_slot_selected_background_color));
        root.setSelected(true);
    }

    public final void clearSelection() {
        View root = binding.d();
        root.setBackgroundColor(root.getContext().getResources().getColor(ColorRes.lp_appointment_slot_background_color));
        root.setSelected(false);
        selected = false;
    }
}
