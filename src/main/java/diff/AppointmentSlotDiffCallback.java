package diff;

import androidx.recyclerview.widget.DiffUtil;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;

/**
 * Tells the slot list's differ which slots are the same slot (by id) and which are unchanged.
 */
public final class AppointmentSlotDiffCallback extends DiffUtil.ItemCallback<AppointmentSlot> {
    @Override
    public boolean areItemsTheSame(AppointmentSlot oldItem, AppointmentSlot newItem) {
        return oldItem.id != null ? oldItem.id.equals(newItem.id) : oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(AppointmentSlot oldItem, AppointmentSlot newItem) {
        return oldItem.equals(newItem);
    }
}
