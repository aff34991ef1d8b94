/*
 * Helpers for a calendar view and app platform checks: month and week layout math, building the
 * calendar view hierarchy, notification channels, vibration and instant-app detection. The month
 * helpers turn a start month plus an offset into a target month and the blank cells padding its
 * grid, using daysOffset to place the first day within a week. The week helpers snap a date range
 * out to whole weeks, and weeksBetween counts them inclusively. isInstantApp2 shares the two
 * top-level vars below as a cache keyed by the application context.
 */
package app.calendar

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import text.StringUtils
import a9.OutDateStyle
import b9.MonthInfo
import b9.WeekDayInfo
import b9.WeekInfo
import c9.DayBinder
import c9.DaySize
import c9.ItemMargins
import platform.App
import com.kizitonwose.calendar.view.internal.c_2
import com.kizitonwose.calendar.view.internal.d_2
import com.kizitonwose.calendar.view.internal.e_2
import com.kizitonwose.calendar.view.internal.f_2
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import views.ViewFinder
import prefs.Encryptor
/**
 * Application context from the most recent isInstantApp2 call; a cached answer is reused only
 * while the next caller's application context is this same instance.
 */
public var appContext: Context? = null

/**
 * Cached answer from isInstantApp2, reset to null before each recomputation.
 */
public var instantAppCache: Boolean? = null

internal fun hasNotificationChannel(
  context: Context?,
  channelId: String,
): Boolean {
  // A null context counts as having no channel, so the platform lookup is never reached.
  if (context == null) return false
  val nm = context.getSystemService("notification") as NotificationManager
  return nm.getNotificationChannel(channelId) != null
}

internal fun hashCodeOf(date: LocalDate): Int {
  var h = date.hashCode()
  return h
}

/**
 * Inclusive count: from January to March of one year, between gives 2 and the result is 3.
 */
internal fun monthsBetween(
  startMonth: YearMonth,
  endMonth: YearMonth,
): Int {
  var months = ChronoUnit.MONTHS.between(startMonth, endMonth).toInt()
  return months + 1
}

/**
 * Copies each two-bit color-mode field (the low two bits, then the next two bits) from the
 * override into the result only when override and base differ; matching fields leave the result
 * unchanged.
 */
internal fun mergeColorMode(
  overrideConfig: Configuration,
  baseConfig: Configuration,
  resultConfig: Configuration,
) {
  var cmOverride = overrideConfig.colorMode and 3
  var cmBase = baseConfig.colorMode and 3
  if (cmOverride != cmBase) {
    resultConfig.colorMode = resultConfig.colorMode or cmOverride
  }
  cmOverride = overrideConfig.colorMode and 0xc
  cmBase = baseConfig.colorMode and 0xc
  if (cmOverride != cmBase) {
    resultConfig.colorMode = resultConfig.colorMode or cmOverride
  }
}

/**
 * Pads the month grid to whole weeks. With Monday first and a 31-day month starting Wednesday,
 * offsetIn is 2, totalDays 33, maybeOffsetOut 2; unless the style is EndOfRow, trailingDays is 6 -
 * 35/7 = 1, so actualOffset is 9 and the grid has 2+31+9 = 42 cells (six rows); with EndOfRow it
 * has 35.
 */
internal fun createMonthInfo(
  startMonth: YearMonth,
  monthsOffset: Int,
  firstDayOfWeek: DayOfWeek,
  outDateStyle: OutDateStyle,
): MonthInfo {
  var targetMonth = startMonth.plusMonths(monthsOffset.toLong())
  val firstDay: LocalDate = targetMonth.atDay(1)
  val firstDayWeekday = firstDay.dayOfWeek
  val offsetIn = firstDayOfWeek.daysOffset(firstDayWeekday)
  val totalDays = offsetIn + targetMonth.lengthOfMonth()
  val remainder = totalDays % 7
  val maybeOffsetOut =
    if (remainder != 0) {
      7 - remainder
    } else {
      0
    }
  val trailingDays =
    if (outDateStyle != OutDateStyle.EndOfRow) {
      val daysToSubtract = totalDays + maybeOffsetOut
      6 - daysToSubtract / 7
    } else {
      0
    }
  val actualOffset = maybeOffsetOut + trailingDays * 7
  return MonthInfo(targetMonth, offsetIn, actualOffset)
}

/**
 * Stacks an optional header, numRows rows and an optional footer in one vertical LinearLayout; a
 * layout id of 0 skips the header or footer. Each row gets seven d_2 built on the shared
 * gridBinder, and rows are added in order through f_2.b. Margins and sizing go on the outermost
 * container only.
 */
public fun createCalendarView(
  itemMargins: ItemMargins,
  daySize: DaySize,
  context: Context,
  dayViewIdLeft: Int,
  weekViewId: Int,
  topViewId: Int,
  numRows: Int,
  customViewGroupClass: String?,
  viewBinder: DayBinder,
): e_2 {
  val mainContainer = LinearLayout(context)
  mainContainer.orientation = LinearLayout.VERTICAL

  // Create header view if needed
  var headerView: View? = null
  if (weekViewId != 0) {
    headerView = App.inflate(mainContainer, weekViewId)
    mainContainer.addView(headerView)
  }

  // Create day views container
  val dayViewSize = daySize
  val gridBinder = c_2(dayViewSize, dayViewIdLeft, viewBinder)

  // Create rows
  val calendarRows = ArrayList<f_2>(numRows)
  var row = 0
  while (row < numRows) {
    val rowBinder = gridBinder.a
    val dayBinders = ArrayList<d_2>(7)
    var col = 0
    while (col < 7) {
      dayBinders.add(d_2(gridBinder))
      col++
    }
    calendarRows.add(f_2(rowBinder, dayBinders))
    row++
  }
  // Add rows to main container
  for (item in calendarRows) {
    mainContainer.addView(item.b(mainContainer))
  }

  // Create footer view if needed
  var footerView: View? = null
  if (topViewId != 0) {
    footerView = App.inflate(mainContainer, topViewId)
    mainContainer.addView(footerView)
  }
  // The wrapper class is loaded by name and must have a public constructor taking a Context and be
  // a ViewGroup; any failure is logged and the plain container is used instead.
  if (customViewGroupClass != null) {
    val result =
      runCatching {
        val wrapperClass = Class.forName(customViewGroupClass)
        val constructor = wrapperClass.getDeclaredConstructor(Context::class.java)
        val wrapper = constructor.newInstance(mainContainer.context)
        wrapper as ViewGroup
      }
    val error = result.exceptionOrNull()
    if (error != null) {
      Log.e("CalendarView", "failure loading custom class", error)
    }
    val wrapper = result.getOrNull()
    if (wrapper != null) {
      // Layout params go to the wrapper, so the inner container is added to it with default
      // params.
      applyDaySize(daySize, itemMargins, wrapper)
      wrapper.addView(mainContainer)
    }
    val finalContainer = wrapper ?: run {
      applyDaySize(daySize, itemMargins, mainContainer)
      mainContainer
    }

    return e_2(
      finalContainer,
      headerView,
      footerView,
      calendarRows,
    )
  }

  applyDaySize(daySize, itemMargins, mainContainer)

  return e_2(
    mainContainer,
    headerView,
    footerView,
    calendarRows,
  )
}

/**
 * Width is MATCH_PARENT for Square, SeventhWidth and Rectangle, otherwise WRAP_CONTENT; height
 * follows daySize.a(). Margins map a to start, b to top, c to end and d to bottom.
 */
internal fun applyDaySize(
  daySize: DaySize,
  itemMargins: ItemMargins,
  container: ViewGroup,
) {
  val width =
    when (daySize) {
      DaySize.Square, DaySize.SeventhWidth, DaySize.Rectangle -> ViewGroup.LayoutParams.MATCH_PARENT
      else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
  val height =
    if (daySize.a()) {
      ViewGroup.LayoutParams.MATCH_PARENT
    } else {
      ViewGroup.LayoutParams.WRAP_CONTENT
    }
  val layoutParams = ViewGroup.MarginLayoutParams(width, height)
  layoutParams.bottomMargin = itemMargins.d
  layoutParams.topMargin = itemMargins.b
  layoutParams.marginStart = itemMargins.a
  layoutParams.marginEnd = itemMargins.c
  container.layoutParams = layoutParams
}

/**
 * Moves the start back to the nearest firstDayOfWeek, then ends the range on the last day of the
 * week holding endDate. With Monday first and a Wednesday start, the start moves back 2 days; if
 * endDate is 10 days past that Monday, one whole week lies between, so the end is Monday + 7 + 6
 * days.
 */
internal fun createWeekInfo(
  startDate: LocalDate,
  endDate: LocalDate,
  firstDayOfWeek: DayOfWeek,
): WeekInfo {
  var startDateAdjusted = startDate.minusDays(firstDayOfWeek.daysOffset(startDate.dayOfWeek).toLong())
  // Get the period that just encompasses the full weeks
  val daysBetweenAdjusted = ChronoUnit.WEEKS.between(startDateAdjusted, endDate).toInt()
  var nextEndDate = startDateAdjusted.plusWeeks(daysBetweenAdjusted.toLong()).plusDays(6)
  return WeekInfo(startDateAdjusted, nextEndDate)
}

/**
 * One 50 ms pulse; the VibrationEffect path is only taken from API 26, where that class exists.
 */
public fun vibrate2(context: Context) {
  if (Build.VERSION.SDK_INT >= 26) {
    val vibrator = context.getSystemService("vibrator") as Vibrator
    vibrator.vibrate(VibrationEffect.createOneShot(50, -1))
  } else {
    val vibrator = context.getSystemService("vibrator") as Vibrator
    vibrator.vibrate(50)
  }
}

/**
 * Inclusive week count: adjusted dates 13 days apart give 1 whole week, so 2.
 */
internal fun weeksBetween(
  startDateAdjusted: LocalDate,
  endDateAdjusted: LocalDate,
): Int {
  var weeks = ChronoUnit.WEEKS.between(startDateAdjusted, endDateAdjusted).toInt()
  return weeks + 1
}

/**
 * Synchronized, so the cache pair is read and written by one caller at a time. Before Android O,
 * an instant app is detected by whether the instant-apps runtime class can be loaded through the
 * caller's class loader.
 */
@Synchronized
public fun isInstantApp2(context: Context): Boolean {
  val newContext = context.applicationContext
  if (appContext != null && instantAppCache != null && appContext === newContext) {
    return instantAppCache as Boolean
  }
  var result: Boolean
  instantAppCache = null
  if (ViewFinder.isAtLeastO()) {
    result = newContext.packageManager.isInstantApp
    instantAppCache = result
  } else {
    try {
      context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
      result = true
      instantAppCache = result
    } catch (ignored: ClassNotFoundException) {
      result = false
      instantAppCache = result
    }
  }
  appContext = newContext
  return instantAppCache!!
}

// Number of days from this day of week forward to the given one
internal fun DayOfWeek.daysOffset(startDayOfWeek: DayOfWeek) = (startDayOfWeek.value - value + STANDARD_DAY_OF_WEEK_RANGE_COUNT) % STANDARD_DAY_OF_WEEK_RANGE_COUNT

/**
 * Below API 26 the builder has no channel; otherwise a channel with default importance is
 * registered under channelId before the builder is tied to it.
 */
internal fun createNotificationBuilder(
  context: Context,
  channelId: String,
  channelName: String,
): Notification.Builder {
  return if (Build.VERSION.SDK_INT < 26) {
    Notification.Builder(context)
  } else {
    val channel =
      NotificationChannel(
        channelId,
        channelName,
        NotificationManager.IMPORTANCE_DEFAULT,
      )
    val nm = context.getSystemService("notification") as NotificationManager
    nm.createNotificationChannel(channel)
    Notification.Builder(context, channelId)
  }
}

/**
 * The week's date is weekOffset whole weeks after the adjusted start; the desired bounds are
 * passed through unchanged.
 */
internal fun createWeekDayInfo(
  startDateAdjusted: LocalDate,
  weekOffset: Int,
  desiredStartDate: LocalDate,
  desiredEndDate: LocalDate,
): WeekDayInfo {
  var weekDate = startDateAdjusted.plusWeeks(weekOffset.toLong())
  return WeekDayInfo(weekDate, desiredStartDate, desiredEndDate)
}

/**
 * Throws IllegalStateException when endMonth is before startMonth; equal months pass.
 */
internal fun checkMonthRange(
  startMonth: YearMonth,
  endMonth: YearMonth,
) {
  check(endMonth >= startMonth) {
    "startMonth: $startMonth is greater than endMonth: $endMonth"
  }
}

/**
 * Throws IllegalStateException when endDate is before startDate; equal dates pass.
 */
internal fun checkDateRange(
  startDate: LocalDate,
  endDate: LocalDate,
) {
  check(endDate >= startDate) {
    "startDate: $startDate is greater than endDate: $endDate"
  }
}

/**
 * Registers a default and a high-importance channel. When badges are disabled, the ids switch to
 * the "nd" variants, names gain "_nd", descriptions mention no dots and badges are turned off.
 */
internal fun createNotificationChannels(context: Context?) {
  if (context == null) return

  val notificationManager = context.getSystemService("notification") as NotificationManager

  val defaultPrefix = if (Encryptor.isBadgeEnabled(context)) {
    "xp_default_channel"
  } else {
    "xp_nd_channel"
  }
  val priorityPrefix = if (Encryptor.isBadgeEnabled(context)) {
    "xp_priority_channel"
  } else {
    "xp_nd_priority_channel"
  }

  var defaultChannelName: String? = null

  // Get channel name from shared preferences if applicable
  if (Encryptor.isSharedChannelNameEnabled(context)) {
    val sharedPreferences = context.getSharedPreferences("gcmlib_pref", 0)
    defaultChannelName = sharedPreferences.getString("SHARED_NOTIFICATION_CHANNEL_NAME", "")
  }

  // A missing or empty shared name falls back to the app label: the label resource when set, else
  // the non-localized label; if that lookup throws, the name stays "default_channel".
  if (defaultChannelName.isNullOrEmpty()) {
    defaultChannelName = "default_channel"
    try {
      val applicationInfo = context.applicationInfo
      val stringId = applicationInfo.labelRes
      defaultChannelName = if (stringId == 0) {
        applicationInfo.nonLocalizedLabel.toString()
      } else {
        context.getString(stringId)
      }
    } catch (e: Exception) {
      // ignore
    }
  }

  // Built before the "_nd" suffix is added, so a name X becomes "priority_X", then "priority_X_nd"
  // when badges are disabled.
  val priorityChannelName = StringUtils.concat("priority_", defaultChannelName)
  var priorityChannelNameFinal = priorityChannelName

  val defaultDescription: String
  val priorityDescription: String

  if (Encryptor.isBadgeEnabled(context)) {
    defaultDescription = "The default notification channel used by this app"
    priorityDescription = "The priority notification channel used by this app"
  } else {
    defaultDescription = "The default notification channel used by this app, no dots"
    priorityDescription = "The priority notification channel used by this app, no dots"

    defaultChannelName = StringUtils.concat(defaultChannelName, "_nd")
    priorityChannelNameFinal = StringUtils.concat(priorityChannelNameFinal, "_nd")
  }

  val defaultChannel = NotificationChannel(defaultPrefix, defaultChannelName, NotificationManager.IMPORTANCE_DEFAULT)
  val priorityChannel = NotificationChannel(priorityPrefix, priorityChannelNameFinal, NotificationManager.IMPORTANCE_HIGH)

  defaultChannel.description = defaultDescription
  priorityChannel.description = priorityDescription

  defaultChannel.enableLights(true)
  priorityChannel.enableLights(true)
  defaultChannel.setLightColor(Color.RED)
  priorityChannel.setLightColor(Color.RED)
  defaultChannel.enableVibration(true)
  priorityChannel.enableVibration(true)
  // Pattern alternates off and on times in milliseconds: start at once, then buzz 250, pause 250,
  // buzz 250.
  defaultChannel.setVibrationPattern(longArrayOf(0, 250, 250, 250))
  priorityChannel.setVibrationPattern(longArrayOf(0, 250, 250, 250))

  if (!Encryptor.isBadgeEnabled(context)) {
    defaultChannel.setShowBadge(false)
    priorityChannel.setShowBadge(false)
  }

  notificationManager.createNotificationChannel(defaultChannel)
  notificationManager.createNotificationChannel(priorityChannel)
}

internal const val STANDARD_DAY_OF_WEEK_RANGE_COUNT = 7
