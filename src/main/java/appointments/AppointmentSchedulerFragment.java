/*
 * Shows an appointment scheduler screen and manages its lifecycle. onCreateView checks that the
 * layout has every required view, reads LPAppointmentInfo from the arguments, and builds the view
 * model and slot adapter. It then registers five ScheduleObserver instances and wires the week
 * pager and the two ClickHandler buttons. onStart locks the activity to its current orientation
 * and remembers the original request only once. closeScheduler removes the fragment, either
 * through the brand's conversation callback or through its own activity's fragment manager, and
 * then restores that orientation. The binding exists only between onCreateView and onDestroyView.
 */
package appointments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;
import androidx.viewpager.widget.ViewPager;

import app.appointments.AppointmentSlotAdapter;
import app.appointments.WeekPagerAdapter;

import app.conversation.ConversationCallback;
import app.conversation.ConversationFragment;

import appointment.WeekPageChangeListener;

import brand.BrandConfig;

import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;
import com.evdedex.lpappointmentscheduler.views.CustomButton;
import com.evdedex.lpappointmentscheduler.views.CustomTextView;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekDayView;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekView;

import executors.SocketPoolFactory;

import databinding.AppointmentSchedulerBinding;

import factory.ViewModelFactory;

import logging.Logger;

import messaging.logging.AppLogger;

import viewmodel.AppointmentViewModel;

public final class AppointmentSchedulerFragment extends Fragment {
    public static final SocketPoolFactory constants = new SocketPoolFactory(29);
    /**
     * Built in onCreateView and set to null in onDestroyView. ScheduleObserver and the setup code
     * reach it through getBinding, so they must only run while the view exists.
     */
    public AppointmentSchedulerBinding binding;
    /**
     * Read from the "LPAppointmentInitInfo" argument. Its brand config decides which path
     * closeScheduler takes.
     */
    public LPAppointmentInfo appointmentInfo;
    /**
     * ClickHandler reads the selected slot from here when the user confirms.
     */
    public AppointmentViewModel viewModel;
    /**
     * ScheduleObserver kind 4 pushes each new slot list into this adapter.
     */
    public AppointmentSlotAdapter appointmentListAdapter;
    /**
     * onStart records the activity's requested orientation the first time it runs, and
     * closeScheduler restores it.
     */
    public int originalOrientation = -1;
    /**
     * Without this flag, a second onStart (for example after returning from the background) would
     * record the locked orientation as the original. closeScheduler would then never release the
     * lock.
     */
    private boolean originalOrientationCaptured = false;

    /**
     * When the info carries a brand config, the brand's conversation callback removes this
     * fragment. Otherwise the fragment removes itself through the hosting activity's fragment
     * manager. Either way, the requested orientation is restored afterwards.
     */
    public final void closeScheduler() {
        LPAppointmentInfo info = this.appointmentInfo;
        if (info != null && info.getBrandConfig() != null) {
            LPAppointmentInfo currentInfo = this.appointmentInfo;
            if (currentInfo != null) {
                BrandConfig brandConfig = currentInfo.getBrandConfig();
                if (brandConfig != null) {
                    ConversationCallback callback = brandConfig.conversationCallback;
                    if (callback != null) {
                        // The callback must be a ConversationFragment. Any other implementation
                        // makes this cast throw ClassCastException.
                        ConversationFragment conversationFragment = (ConversationFragment) callback;
                        // A callback fragment that is not attached is only logged. The orientation
                        // below is still restored.
                        if (conversationFragment.isAdded()) {
                            conversationFragment.removeAppointmentSchedulerFragment();
                        } else {
                            Logger.instance.warn("ConversationFragment", "onAppointmentSchedulerClosed: Fragment is not added to its activity");
                        }
                    }
                }
            }
        } else {
            // Without info or a brand config, an androidx.fragment.app.a_2 is built around the
            // activity's support fragment manager, and this fragment is passed to it.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(fragmentManager);
                    backStackRecord.r(this);
                    backStackRecord.f();
                }
            }
        }

        AppLogger.debug("AppointmentSchedulerFragment", "restoreOriginalOrientation: oldOrientation = " + originalOrientation);
        // requireActivity throws IllegalStateException if the fragment is detached. Example:
        // onStart saved -1 and locked portrait (1), so this call sets -1 again.
        Activity activity = requireActivity();
        activity.setRequestedOrientation(originalOrientation);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appointment_scheduler_fragment, container, false);
        int i = R.id.appointment_list;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        if (recyclerView != null) {
            i = R.id.appointmentSchedulerHeader;
            if ((ConstraintLayout) view.findViewById(i) != null) {
                // The inflated root itself must be a ConstraintLayout, because it is cast directly
                // and becomes the binding root.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                i = R.id.appointmentWeekView;
                LPAppointmentWeekView weekView = (LPAppointmentWeekView) view.findViewById(i);
                if (weekView != null) {
                    i = R.id.buttonConfirm;
                    CustomButton customButton = (CustomButton) view.findViewById(i);
                    if (customButton != null) {
                        i = R.id.closeButton;
                        ImageView imageView = (ImageView) view.findViewById(i);
                        if (imageView != null) {
                            i = R.id.divider;
                            // The divider and the weekView day view are only checked for presence.
                            // The binding does not keep them.
                            if (view.findViewById(i) != null) {
                                i = R.id.headerDate;
                                CustomTextView customTextView = (CustomTextView) view.findViewById(i);
                                if (customTextView != null) {
                                    i = R.id.headerTitle;
                                    CustomTextView customTextView2 = (CustomTextView) view.findViewById(i);
                                    if (customTextView2 != null) {
                                        i = R.id.weekDateView;
                                        CustomTextView customTextView3 = (CustomTextView) view.findViewById(i);
                                        if (customTextView3 != null) {
                                            i = R.id.weekView;
                                            if ((LPAppointmentWeekDayView) view.findViewById(i) != null) {
                                                this.binding = new AppointmentSchedulerBinding(rootLayout, recyclerView, weekView, customButton, imageView, customTextView, customTextView2, customTextView3);
                                                Bundle bundle = getArguments();
                                                LPAppointmentInfo initInfo;
                                                if (bundle != null) {
                                                    initInfo = (LPAppointmentInfo) bundle.getParcelable("LPAppointmentInitInfo");
                                                } else {
                                                    initInfo = null;
                                                }
                                                this.appointmentInfo = initInfo;
                                                // With no info, no view model, adapter, observers or
                                                // click listeners are created. The fragment asks to
                                                // close itself while its view is still being built.
                                                if (initInfo == null) {
                                                    AppLogger.warning("AppointmentSchedulerFragment", "LPAppointmentInfo is null. Closing Appointment Scheduler");
                                                    closeScheduler();
                                                } else {
                                                    // The factory carries initInfo, so the view model
                                                    // starts from the same appointment info that the
                                                    // adapter and the week view receive.
                                                    ViewModelFactory viewModelFactory = new ViewModelFactory(initInfo);
                                                    ViewModel viewModel = new android.support.v4.media.session.j_2(this, viewModelFactory).q(AppointmentViewModel.class);
                                                    this.viewModel = (AppointmentViewModel) viewModel;
                                                    LPAppointmentInfo lPAppointmentInfo = this.appointmentInfo;
                                                    this.appointmentListAdapter = new AppointmentSlotAdapter(lPAppointmentInfo);
                                                    RecyclerView recyclerView2 = getBinding().appointmentList;
                                                    recyclerView2.setAdapter(this.appointmentListAdapter);
                                                    RecyclerView recyclerView3 = getBinding().appointmentList;
                                                    Context context = requireContext();
                                                    recyclerView3.h(new x_2(context));
                                                    AppLogger.debug("AppointmentSchedulerFragment", "addViewModelObservers: Setting LiveData observers");
                                                    // The second argument picks what ScheduleObserver
                                                    // updates: 0 title, 1 header date, 2 confirm-button
                                                    // enabled state, 3 week date, 4 slot list. Using the
                                                    // view lifecycle owner ties each observer to the
                                                    // view whose binding it writes.
                                                    this.viewModel.headerTitle.observe(getViewLifecycleOwner(), new ScheduleObserver(this, 0));
                                                    this.viewModel.headerDate.observe(getViewLifecycleOwner(), new ScheduleObserver(this, 1));
                                                    this.viewModel.confirmButtonEnabled.observe(getViewLifecycleOwner(), new ScheduleObserver(this, 2));
                                                    this.viewModel.weekDate.observe(getViewLifecycleOwner(), new ScheduleObserver(this, 3));
                                                    this.viewModel.appointmentSlots.observe(getViewLifecycleOwner(), new ScheduleObserver(this, 4));
                                                    AppLogger.debug("AppointmentSchedulerFragment", "initViews: Initializing views");
                                                    AppointmentSchedulerBinding appointmentSchedulerBinding = getBinding();
                                                    // With no context, the week view and the buttons are
                                                    // never wired, and the scheduler closes instead.
                                                    if (getContext() != null) {
                                                        LPAppointmentWeekView appointmentWeekView = appointmentSchedulerBinding.appointmentWeekView;
                                                        Context context1 = requireContext();
                                                        AppointmentViewModel appointmentViewModel = this.viewModel;
                                                        LPAppointmentInfo lPAppointmentInfo1 = this.appointmentInfo;
                                                        // A null info leaves the week view's existing
                                                        // appointmentInfo in place rather than overwriting
                                                        // it.
                                                        if (lPAppointmentInfo1 != null) {
                                                            appointmentWeekView.appointmentInfo = lPAppointmentInfo1;
                                                        }
                                                        // The week view's listener is the view model, so
                                                        // week-view events go straight to it.
                                                        appointmentWeekView.listener = appointmentViewModel;
                                                        // attachToRoot is true, so the container becomes a
                                                        // child of the week view. That is why the pager can
                                                        // then be found inside appointmentWeekView.
                                                        LayoutInflater.from(context1).inflate(R.layout.lp_appointment_week_days_container_layout, appointmentWeekView, true);
                                                        View pagerView = appointmentWeekView.findViewById(R.id.weekDaysViewPager);
                                                        ViewPager viewPager = appointmentWeekView.viewPager = (ViewPager) pagerView;
                                                        // In right-to-left layouts the pager is mirrored by
                                                        // rotating it 180 degrees around the Y axis.
                                                        if (appointmentWeekView.isRightToLeft) {
                                                            viewPager.setRotationY(180.0F);
                                                        }
                                                        // The pager adapter gets the week view's own
                                                        // appointmentInfo, which was set from this
                                                        // fragment's info above when that info was non-null.
                                                        WeekPagerAdapter weekPagerAdapter = new WeekPagerAdapter(context1, appointmentWeekView.appointmentInfo, appointmentWeekView);
                                                        appointmentWeekView.viewPager.setAdapter(weekPagerAdapter);
                                                        appointmentWeekView.viewPager.b(new WeekPageChangeListener(appointmentWeekView));
                                                        // ClickHandler kind 0 only closes. Kind 1 sends the
                                                        // selected slot and then closes.
                                                        appointmentSchedulerBinding.closeButton.setOnClickListener(new ClickHandler(this, 0));
                                                        appointmentSchedulerBinding.buttonConfirm.setOnClickListener(new ClickHandler(this, 1));
                                                    } else {
                                                        AppLogger.error("AppointmentSchedulerFragment", "initViews: context is null. Closing Appointment Scheduler");
                                                        closeScheduler();
                                                    }
                                                }
                                                ConstraintLayout root = getBinding().root;
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name, so the message names the
        // missing view.
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views once they are destroyed. From here on, getBinding returns null until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        String str;
        super.onStart();
        Resources resources = getResources();
        // Configuration orientation 1 is ORIENTATION_PORTRAIT. Any other value, including 0
        // (undefined), is logged as landscape.
        int j = resources.getConfiguration().orientation;
        if (j == 1) {
            str = "Configuration.ORIENTATION_PORTRAIT";
        } else {
            str = "Configuration.ORIENTATION_LANDSCAPE";
        }
        AppLogger.debug("AppointmentSchedulerFragment", "holdCurrentOrientation: config = " + str);
        Activity activity = requireActivity();
        AppLogger.debug("AppointmentSchedulerFragment", "holdCurrentOrientation: old orientation = " + activity.getRequestedOrientation());
        if (!this.originalOrientationCaptured) {
            Activity activity2 = requireActivity();
            this.originalOrientation = activity2.getRequestedOrientation();
            this.originalOrientationCaptured = true;
        }
        AppLogger.debug("AppointmentSchedulerFragment", "holdCurrentOrientation: Getting old orientation: " + this.originalOrientation);
        // The two constant sets differ: configuration portrait 1 maps to
        // SCREEN_ORIENTATION_PORTRAIT 1, and configuration landscape 2 maps to
        // SCREEN_ORIENTATION_LANDSCAPE 0. Any other configuration value leaves the requested
        // orientation unchanged.
        if (j == 1) {
            Activity activity2 = requireActivity();
            activity2.setRequestedOrientation(1);
        } else if (j == 2) {
            Activity activity2 = requireActivity();
            activity2.setRequestedOrientation(0);
        }
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public final AppointmentSchedulerBinding getBinding() {
        return this.binding;
    }
}
