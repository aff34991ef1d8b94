/*
 * Recycler adapter that shows appointment slots. The slot list is held by an AsyncListDiffer,
 * which compares submitted lists on a background executor and reports changes to this adapter
 * through an AdapterListUpdateCallback. onCreateViewHolder inflates the list item layout and
 * checks that every required child view exists before wrapping them in a holder. onBindViewHolder
 * then fills title, description, time range and avatar according to the hide flags of the shared
 * LPAppointmentInfo, and marks the slot equal to its selectedSlot. onViewRecycled clears that mark
 * so a reused holder does not carry it over to another slot.
 */
package app.appointments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x0_2;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;
import com.evdedex.lpappointmentscheduler.views.CustomTextView;

import clicks.IndexedClickListener;
import brand.BrandConfig;
import diff.AppointmentSlotDiffCallback;
import graphics.Drawables;
import images.ImageLoader;
import images.ImageRequest;
import loading.ImageCallback;
import logging.Logger;
import res.Ids;
import res.Layouts;
import res.Strings;
import text.StringUtils;
import images.CircleCropTransform;
import checks.Preconditions2;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppointmentSlotAdapter extends RecyclerView.Adapter {
    /**
     * Item count and binding both read the slot list from this differ, so positions and count
     * always refer to the same list.
     */
    public final AsyncListDiffer differ;
    /**
     * Shared display settings read on every bind: the hide flags and the currently selected slot.
     */
    public final LPAppointmentInfo appointmentInfo;
    public AppointmentSlotViewHolder holder;

    /**
     * Builds the differ from the slot diff callback and an update callback bound to this adapter,
     * then stores the info. A null info fails at the first parameter check, before anything is
     * built.
     */
    public AppointmentSlotAdapter(LPAppointmentInfo lpAppointmentInfo) {
        Preconditions2.checkParameterNotNull(lpAppointmentInfo, "lpAppointmentInfo");
        AppointmentSlotDiffCallback diffCallback = new AppointmentSlotDiffCallback();
        x0_2 listener = new x0_2(this);
        Object sentinel = AsyncListDiffer.h;
        AdapterListUpdateCallback listUpdateCallback = new AdapterListUpdateCallback(this);
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(diffCallback);
        // Falls back to a shared background executor for diffing
        if (builder.a == null) {
            // Checked again inside the lock so two adapters built at the same moment do not each
            // create a pool; every adapter without its own executor then shares one two-thread
            // pool.
            synchronized (AsyncDifferConfig.Builder.b) {
                if (AsyncDifferConfig.Builder.c == null) {
                    AsyncDifferConfig.Builder.c = Executors.newFixedThreadPool(2);
                }
            }
            builder.a = AsyncDifferConfig.Builder.c;
        }
        Executor executor = builder.a;
        AsyncDifferConfig config = new AsyncDifferConfig(executor, diffCallback);
        differ = new AsyncListDiffer(listUpdateCallback, config);
        differ.d.add(listener);
        appointmentInfo = lpAppointmentInfo;
    }

    @Override
    public final int getItemCount() {
        return differ.f.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        AppointmentSlotViewHolder holder = (AppointmentSlotViewHolder) viewHolder;
        Preconditions2.checkParameterNotNull(holder, "holder");

        // The index is in range because RecyclerView binds only positions below getItemCount,
        // which reads the same list.
        AppointmentSlot item = (AppointmentSlot) differ.f.get(index);

        Preconditions2.checkValueNotNull(item, "item");
        LPAppointmentInfo lpAppointmentInfo = appointmentInfo;
        Preconditions2.checkParameterNotNull(lpAppointmentInfo, "lpAppointmentInfo");

        // Read once, so the selection check at the end of the bind compares against the same
        // selected slot.
        AppointmentSlot itemSelected = lpAppointmentInfo.selectedSlot;
        // With titles hidden, both title and description are hidden, whatever the slot holds.
        if (lpAppointmentInfo.hideTitles) {
            CustomTextView appointmentTitle = (CustomTextView) holder.binding.n;
            Preconditions2.checkValueNotNull(appointmentTitle, "binding.appointmentTitle");
            appointmentTitle.setVisibility(View.GONE);

            CustomTextView appointmentDescription = (CustomTextView) holder.binding.k;
            Preconditions2.checkValueNotNull(appointmentDescription, "binding.appointmentDescription");
            appointmentDescription.setVisibility(View.GONE);
        } else {
            CustomTextView appointmentTitle = (CustomTextView) holder.binding.n;
            Preconditions2.checkValueNotNull(appointmentTitle, "binding.appointmentTitle");
            appointmentTitle.setText(String.valueOf(item.title));
            // A null or zero-length description hides the description view instead of showing
            // blank text; for example a description of "" leaves isDescriptionEmpty true.
            boolean isDescriptionEmpty = true;
            if (item.description != null && item.description.length() != 0) {
                isDescriptionEmpty = false;
            }
            if (isDescriptionEmpty) {
                CustomTextView appointmentDescription = (CustomTextView) holder.binding.k;
                Preconditions2.checkValueNotNull(appointmentDescription, "binding.appointmentDescription");
                appointmentDescription.setVisibility(View.GONE);
            } else {
                CustomTextView appointmentDescription = (CustomTextView) holder.binding.k;
                Preconditions2.checkValueNotNull(appointmentDescription, "binding.appointmentDescription");
                appointmentDescription.setText(item.description.toString());
            }
        }
        View view = holder.itemView;
        Preconditions2.checkValueNotNull(view, "itemView");
        // One format string is used for both ends of the range, so start and end are rendered the
        // same way.
        String timeFormat = view.getContext().getString(Strings.lp_appointment_time_format);
        StringBuilder sb = new StringBuilder();
        long startTime = item.startTime;
        Preconditions2.checkValueNotNull(timeFormat, "timeFormat");
        View startView = holder.itemView;
        Preconditions2.checkValueNotNull(startView, "itemView");
        Context context = startView.getContext();
        Preconditions2.checkValueNotNull(context, "itemView.context");
        sb.append(z_2.q(startTime, timeFormat, context));
        String endPart = "";
        // The end is appended only when it is positive: an end time of 0 shows the start alone,
        // otherwise the text is the start, " - ", then the end.
        if (item.endTime > 0) {
            StringBuilder endBuilder = StringUtils.builderOf(" - ");
            long endTime = item.endTime;
            View endView = holder.itemView;
            Preconditions2.checkValueNotNull(endView, "itemView");
            Context endContext = endView.getContext();
            Preconditions2.checkValueNotNull(endContext, "itemView.context");
            endBuilder.append(z_2.q(endTime, timeFormat, endContext));
            endPart = endBuilder.toString();
        }
        sb.append(endPart);
        String fullSlotTime = sb.toString();
        CustomTextView appointmentTime = (CustomTextView) holder.binding.m;
        Preconditions2.checkValueNotNull(appointmentTime, "binding.appointmentTime");
        appointmentTime.setText(fullSlotTime);
        // Only when images and titles are both hidden is the time view's constraint entry set to
        // 0.5 through a ConstraintSet tied to the item's root layout; otherwise the layout's own
        // constraints are left as they are.
        if (lpAppointmentInfo.hideImages && lpAppointmentInfo.hideTitles) {
            ConstraintSet set = new ConstraintSet();
            set.e((androidx.constraintlayout.widget.ConstraintLayout) holder.binding.d());
            CustomTextView timeView = (CustomTextView) holder.binding.m;
            Preconditions2.checkValueNotNull(timeView, "binding.appointmentTime");
            set.l(timeView.getId()).e.w = 0.5f;
            set.b((androidx.constraintlayout.widget.ConstraintLayout) holder.binding.d());
        }
        if (lpAppointmentInfo.hideImages) {
            ImageView appointmentImage = (ImageView) holder.binding.l;
            Preconditions2.checkValueNotNull(appointmentImage, "binding.appointmentImage");
            appointmentImage.setVisibility(View.GONE);
        } else {
            // Avatar choice: with no context in the brand config only an error is logged and the
            // image view is not changed; a null or empty URL loads the default avatar drawable;
            // any other URL is loaded with that drawable passed to setDefaultDrawable. Both loads
            // add a circle crop.
            BrandConfig brandConfig = lpAppointmentInfo.getBrandConfig();
            ImageView appointmentImage = (ImageView) holder.binding.l;
            Preconditions2.checkValueNotNull(appointmentImage, "binding.appointmentImage");
            String imageURL = item.imageURL;
            Objects.requireNonNull(brandConfig);

            if ((Context) brandConfig.contextReference.get() == null) {
                Logger.INSTANCE.logError(brandConfig.tag, 342, "Context is not initialized");
            } else if (imageURL == null || imageURL.length() == 0) {
                ImageLoader loader = ImageLoader.getInstance();
                int placeholderDrawableRes = Drawables.lp_default_appointment_avatar;
                Objects.requireNonNull(loader);
                // A zero resource id is rejected with IllegalArgumentException before any request
                // is built.
                if (placeholderDrawableRes == 0) {
                    throw new IllegalArgumentException("Resource ID must not be zero.");
                }
                ImageRequest request = new ImageRequest(loader, null, placeholderDrawableRes);

                request.addTransformation(new CircleCropTransform());
                request.setDefaultDrawable(placeholderDrawableRes);
                request.into(appointmentImage, null);
            } else {
                ImageRequest request = ImageLoader.getInstance().load(imageURL);
                request.addTransformation(new CircleCropTransform());
                request.setDefaultDrawable(Drawables.lp_default_appointment_avatar);
                // Unlike the placeholder load, this one passes an ImageCallback built with 0
                // instead of null.
                request.into(appointmentImage, new ImageCallback(0));
            }
        }
        // Selection is decided by equality with the info's selected slot, not by position.
        // holder.selected records the mark so that onViewRecycled knows to clear it.
        if (itemSelected != null && Preconditions2.areEqual(itemSelected, item)) {
            holder.markSelected();
            holder.selected = true;
        }
        // A new listener is attached on every bind and replaces the previous slot's listener, so a
        // click always carries the slot bound now.
        holder.itemView.setOnClickListener(new IndexedClickListener(this, holder, item, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions2.checkParameterNotNull(parent, "parent");
        EngagementsLog engagementsLog = AppointmentSlotViewHolder.Companion;
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.appointment_list_item, parent, false);
        // Each required view is looked up in turn, and id holds the last id tried. On failure the
        // exception therefore names the first missing view: if the time view is absent, id is
        // appointmentTime when the checks stop.
        int id = Ids.appointmentDescription;
        CustomTextView descriptionView = view.findViewById(id);
        if (descriptionView != null) {
            id = Ids.appointmentImage;
            ImageView imageView = view.findViewById(id);
            if (imageView != null) {
                id = Ids.appointmentTime;
                CustomTextView timeView = view.findViewById(id);
                if (timeView != null) {
                    id = Ids.appointmentTitle;
                    CustomTextView titleView = view.findViewById(id);
                    if (titleView != null) {
                        // The inflated root itself is cast, so the layout's root must be a
                        // ConstraintLayout or this throws ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = Ids.constraintFlow;
                        Flow flow = view.findViewById(id);
                        if (flow != null) {
                            s3_2 binding = new s3_2(constraintLayout, descriptionView, imageView, timeView, titleView, constraintLayout, flow, 5);
                            return new AppointmentSlotViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AppointmentSlotViewHolder holder = (AppointmentSlotViewHolder) viewHolder;
        Preconditions2.checkParameterNotNull(holder, "holder");
        // Only holders marked during a bind have clearSelection called; without this, a recycled
        // view could show the highlight on a different slot.
        if (holder.selected) {
            holder.clearSelection();
        }
    }
}
