/*
 * Holds twenty-two view references of one inflated layout in final fields set only by the
 * constructor. The class looks nothing up itself and has no getter, so callers read the public
 * fields directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evdedex.lpdatepicker.calendar.views.LPDateRangeCalendarView;
import com.evdedex.lpdatepicker.ui.CustomButton;
import com.evdedex.lpdatepicker.ui.CustomTextView;

/**
 * The views of the date picker layout (activity_date_picker).
 */
public final class EditAccountBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomWrapper;
    public final CustomButton btnConfirm;
    public final LPDateRangeCalendarView calendar;
    public final ConstraintLayout clMonth;
    public final ConstraintLayout clYear;
    public final ConstraintLayout datesWrapper;
    public final View divider;
    public final View divider2;
    public final Guideline guideline;
    public final ImageView imgArrow;
    public final ImageView imgClose;
    public final ImageView imgMonthArrow;
    public final ImageView imgYearArrow;
    /**
     * Month comes first, then year; the constructor takes them in the same order.
     */
    public final Spinner spMonth;
    public final Spinner spYear;
    /**
     * In the constructor the end date and its weekday come before the header and the start date,
     * not in start-then-end order.
     */
    public final CustomTextView tvEndDate;
    public final CustomTextView tvEndDayOfWeek;
    public final CustomTextView tvHeader;
    public final CustomTextView tvStartDate;
    public final CustomTextView tvStartDayOfWeek;
    public final Guideline verticalGuideline;

    /**
     * Arguments are matched by position, and many share a type: five ConstraintLayouts, four
     * ImageViews, five CustomTextViews, two Views, two Guidelines and two Spinners. A swap within
     * one type, such as spMonth with spYear or tvStartDate with tvEndDate, compiles but binds the
     * wrong view.
     */
    public EditAccountBinding(ConstraintLayout root, ConstraintLayout bottomWrapper, CustomButton btnConfirm,
                              LPDateRangeCalendarView calendar, ConstraintLayout clMonth, ConstraintLayout clYear,
                              ConstraintLayout datesWrapper, View divider, View divider2, Guideline guideline,
                              ImageView imgArrow, ImageView imgClose, ImageView imgMonthArrow, ImageView imgYearArrow,
                              Spinner spMonth, Spinner spYear, CustomTextView tvEndDate, CustomTextView tvEndDayOfWeek,
                              CustomTextView tvHeader, CustomTextView tvStartDate, CustomTextView tvStartDayOfWeek,
                              Guideline verticalGuideline) {
        this.root = root;
        this.bottomWrapper = bottomWrapper;
        this.btnConfirm = btnConfirm;
        this.calendar = calendar;
        this.clMonth = clMonth;
        this.clYear = clYear;
        this.datesWrapper = datesWrapper;
        this.divider = divider;
        this.divider2 = divider2;
        this.guideline = guideline;
        this.imgArrow = imgArrow;
        this.imgClose = imgClose;
        this.imgMonthArrow = imgMonthArrow;
        this.imgYearArrow = imgYearArrow;
        this.spMonth = spMonth;
        this.spYear = spYear;
        this.tvEndDate = tvEndDate;
        this.tvEndDayOfWeek = tvEndDayOfWeek;
        this.tvHeader = tvHeader;
        this.tvStartDate = tvStartDate;
        this.tvStartDayOfWeek = tvStartDayOfWeek;
        this.verticalGuideline = verticalGuideline;
    }
}
