/*
 * Handles clicks for both scheduler buttons, with kind choosing the action. Kind 0 just closes the
 * scheduler. Any other kind takes the view model's selected slot and builds JSON metadata plus a
 * readable text of title, description and a localized date and time range. It sends both through
 * the chat controller for the slot's brand and then closes the scheduler, whether or not anything
 * was sent.
 */
package appointments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import brand.BrandConfig;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

import messaging.logging.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payload.JsonPayload;

import res.StringRes;

import common.LanguageProvider;

import viewmodel.AppointmentViewModel;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final AppointmentSchedulerFragment fragment;

    public ClickHandler(AppointmentSchedulerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 falls through to the confirm action.
        switch (kind) {
            case 0: {
                fragment.closeScheduler();
                return;
            }
            default: {
                AppointmentViewModel appointmentViewModel = fragment.viewModel;
                // With no slot selected, nothing is sent and the scheduler simply closes.
                AppointmentSlot selectedAppointmentSlot = appointmentViewModel.selectedSlot.getValue();
                if (selectedAppointmentSlot != null) {
                    AppLogger.info("AppointmentSchedulerFragment", "Consumer confirmed appointment: " + selectedAppointmentSlot);
                    LPAppointmentInfo appointmentInfo = fragment.appointmentInfo;
                    if (appointmentInfo != null) {
                        BrandConfig brandConfig = appointmentInfo.getBrandConfig();
                        if (brandConfig != null) {
                            // The brand's context is held behind a reference. If it has been
                            // cleared, an error with code 342 is logged and nothing is sent.
                            Context context = (Context) brandConfig.contextReference.get();
                            if (context != null) {
                                Logger.instance.info(brandConfig.tag, "User confirmed appointment: " + selectedAppointmentSlot);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("type", "scheduleSlot");
                                    jsonObject.put("id", selectedAppointmentSlot.id);
                                    // Slot times are in milliseconds and are sent as whole
                                    // seconds. Example: 90500 becomes 90.
                                    jsonObject.put("start", selectedAppointmentSlot.startTime / 1000L);
                                    long end = selectedAppointmentSlot.endTime;
                                    // An end time of 0 or less means there is no end. It is left
                                    // out here and from the text range below.
                                    if (end > 0L) {
                                        jsonObject.put("end", end / 1000L);
                                    }
                                    String title = selectedAppointmentSlot.title;
                                    // Null or empty title, description and image URL are omitted
                                    // from the metadata rather than sent as empty values.
                                    if (!(title == null || title.length() == 0)) {
                                        jsonObject.put("title", selectedAppointmentSlot.title);
                                    }
                                    String description = selectedAppointmentSlot.description;
                                    if (!(description == null || description.length() == 0)) {
                                        jsonObject.put("description", selectedAppointmentSlot.description);
                                    }
                                    String imageUrl = selectedAppointmentSlot.imageURL;
                                    if (!(imageUrl == null || imageUrl.length() == 0)) {
                                        jsonObject.put("imageUrl", selectedAppointmentSlot.imageURL);
                                    }
                                } catch (JSONException jsonException) {
                                    Logger.instance.error(brandConfig.tag, 343, "Failed to generate appointment response metadata. " + jsonException);
                                }

                                // Title and description each become their own line when non-empty,
                                // followed by the formatted date and time lines.
                                StringBuilder stringBuilder = new StringBuilder();
                                if (!TextUtils.isEmpty(selectedAppointmentSlot.title)) {
                                    stringBuilder.append(selectedAppointmentSlot.title);
                                    stringBuilder.append("\n");
                                }
                                if (!TextUtils.isEmpty(selectedAppointmentSlot.description)) {
                                    stringBuilder.append(selectedAppointmentSlot.description);
                                    stringBuilder.append("\n");
                                }
                                long l1 = selectedAppointmentSlot.startTime;
                                long l2 = selectedAppointmentSlot.endTime;
                                // Date and time patterns come from string resources and are
                                // applied in LanguageProvider's locale. Example result:
                                // "Checkup\n<date>\n10:00 - 10:30", or without " - 10:30" when
                                // there is no end.
                                String str1 = context.getString(StringRes.lp_appointment_date_format);
                                String str2 = context.getString(StringRes.lp_appointment_time_format);
                                LanguageProvider localeUtils = LanguageProvider.getInstance();
                                Locale locale = localeUtils.locale;
                                StringBuilder stringBuilder2 = new StringBuilder();
                                stringBuilder2.append((new SimpleDateFormat(str1, locale)).format(new Date(l1)));
                                stringBuilder2.append("\n");
                                stringBuilder2.append((new SimpleDateFormat(str2, locale)).format(new Date(l1)));
                                if (l2 > 0L) {
                                    stringBuilder2.append(" - ");
                                    stringBuilder2.append((new SimpleDateFormat(str2, locale)).format(new Date(l2)));
                                }
                                String str = stringBuilder2.toString();
                                StringBuilder message = stringBuilder.append(str);
                                ChatDispatcher messagingFactory = ChatDispatcher.getInstance();
                                // The dispatcher's owner must be an AppContext for this cast to
                                // succeed.
                                AppContext controller = (AppContext) messagingFactory.owner;
                                String brandId = brandConfig.brandId;
                                // The brand id is passed as both of the first two arguments. The
                                // payload wraps a one-element JSONArray holding the metadata
                                // object.
                                controller.sendMessage(brandId, brandId, message.toString(), new JsonPayload(new JSONArray().put(jsonObject), 21));
                            } else {
                                Logger.instance.error(brandConfig.tag, 342, "Context is not initialized");
                            }
                        }
                    }
                }
                // Runs on every confirm click, including when no slot was selected or no message
                // could be sent.
                fragment.closeScheduler();
                return;
            }
        }
    }
}
