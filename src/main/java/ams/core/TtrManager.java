/*
 * Keeps the time-to-respond and off-hours state for one conversation: the constructor loads five
 * values from preferences keyed by the conversation id, each defaulting to -1, and converts the
 * configured first-show delay and show frequency from seconds to milliseconds.
 * calculateEffectiveTtr turns those values into an absolute time, getTtrDelay throttles how often
 * that time is shown, and handleOffHours updates the stored off-hours end and broadcasts it.
 * Fields and stored values can differ, since clearPreferences writes -1 to storage without
 * touching the fields.
 */
package ams.core;

import android.os.Bundle;
import android.os.Handler;

import format.DateFormatUtils;
import config.ConfigKey;
import infra.InfraManager;
import logging.Logger;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import prefs.Preferences;
import config.ViewFinder;
import text.StringUtils;
import platform.App;

public final class TtrManager {

    public String conversationId;
    /**
     * End of the current off-hours period, or -1 once handleOffHours finds none ahead.
     */
    public long tillWhenOffHours;
    public long delayTillWhen;
    public long ttrValue;
    public long effectiveTtr;
    /**
     * Any value other than -1 overrides the computed time in calculateEffectiveTtr.
     */
    public long manualTtr;
    /**
     * Added to manualTtr and to a future delayTillWhen in calculateEffectiveTtr.
     */
    public long clockDiff;
    /**
     * Reference time that getTtrDelay compares the clock against to throttle showing.
     */
    public long nextTtrTime;
    public TtrBroadcastRunnable ttrRunnable;
    public int firstDelayMillis;
    public int showFrequencyMillis;
    /**
     * False until the first getTtrDelay call on this instance.
     */
    public boolean firstMessageSent = false;

    /**
     * Priority: a manual value plus clockDiff; else -1 when no ttrValue is known; else ttrValue
     * added to now, or to delayTillWhen plus clockDiff when that time is still ahead. For example
     * ttrValue 600000 with no future delay returns now plus 600000.
     */
    public final long calculateEffectiveTtr() {
        Logger.instance.debug("TTRManager", "calculateEffectiveTTR: TTR updated, set to show TTR");
        long currentTime = System.currentTimeMillis();
        Logger.instance.debug("TTRManager", "calculateEffectiveTTR: currentTime: " + currentTime + ", clockDiff: " + clockDiff);
        if (manualTtr != -1) {
            long manualTtrRefvalue = manualTtr + clockDiff;
            Logger.instance.debug("TTRManager", "calculateEffectiveTTR: manualETTR is on (" + manualTtr + "), return it + clockDiff: " + manualTtrRefvalue);
            return manualTtrRefvalue;
        } else if (ttrValue == -1) {
            Logger.instance.debug("TTRManager", "calculateEffectiveTTR: ttrValue is -1");
            return -1;
        } else {
            long delay = currentTime;
            // A delay end that is zero, negative or already past is ignored, so the count starts
            // from now.
            if (delayTillWhen > 0 && delayTillWhen > currentTime) {
                delay = delayTillWhen + clockDiff;
            }
            Logger.instance.debug("TTRManager", "calculateEffectiveTTR: ttrValue: " + ttrValue + ", delay: " + delay + ". Total effectiveTTR: " + ttrValue + delay);
            return ttrValue + delay;
        }
    }

    /**
     * Drops any pending broadcast first, then resets the effective value in memory and in
     * preferences.
     */
    public final void clearTtr() {
        cancelTtrCallback();
        resetEffectiveTtr();
    }

    /**
     * Writes -1 to all five stored values but leaves the in-memory fields unchanged.
     */
    public final void clearPreferences() {
        Preferences.getInstance().putLong("TILL_WHEN_OFF_HOURS", conversationId, -1L);
        Preferences.getInstance().putLong("TTR_VALUE", conversationId, -1L);
        Preferences.getInstance().putLong("DELAY_TILL_WHEN", conversationId, -1L);
        Preferences.getInstance().putLong("EFFECTIVE_TTR", conversationId, -1L);
        Preferences.getInstance().putLong("MANUAL_TTR", conversationId, -1L);
    }

    /**
     * Returns the delay before showing the time, or -1 to skip it. With a 10 s first delay and 60
     * s frequency: the first call at t=0 returns 10000 and sets the next time to 10000; t=5000 and
     * t=30000 return -1; t=80000 returns 0 and moves the next time to 80000.
     */
    public final long getTtrDelay() {
        long delay = 0L;

        if (!firstMessageSent) {
            Logger.instance.debug("TTRManager", "TTR First message in the session");
            firstMessageSent = true;
            delay = firstDelayMillis;
            nextTtrTime = System.currentTimeMillis() + delay;
        } else {
            long currentTime = System.currentTimeMillis();
            long delayFromTtrTime = currentTime - nextTtrTime;
            if (delayFromTtrTime > 0) {
                if (delayFromTtrTime < showFrequencyMillis) {
                    return -1;
                } else {
                    nextTtrTime = currentTime;
                }
            }else {
                delay = -1;
            }
        }
        Logger.instance.debug("TTRManager", "TTR delay " + delay);
        return delay;
    }

    /**
     * @return boolean - returns false if the account is not in off hours. Otherwise returns true
     */
    public final boolean handleOffHours(final String conversationTargetId, long delayTillWhen) {
        long delayTillWhenRefValue = delayTillWhen;

        boolean updatedOffHoursTime;
        boolean inOffHoursTime;
        long currentTime = System.currentTimeMillis();
        // No future off-hours end: the stored end is cleared and broadcast as -1 only when one was
        // set before.
        if (delayTillWhenRefValue <= 0 || delayTillWhenRefValue < currentTime) {
            inOffHoursTime = false;
            if (tillWhenOffHours > 0) {
                updatedOffHoursTime = true;
            } else {
                updatedOffHoursTime = false;
            }
            if (updatedOffHoursTime) {
                Logger.instance.debug("TTRManager", "handleOffHours: not in off hours, delayTillWhen = " + delayTillWhenRefValue);
                tillWhenOffHours = -1L;
                Preferences.getInstance().putLong("TILL_WHEN_OFF_HOURS", conversationTargetId, -1L);
                broadcastOffHours(conversationTargetId, -1L, false);
                ((AppContext) ChatDispatcher.getInstance().owner).chatState.setOffHoursBanner(false);
                return inOffHoursTime;
            }
            return inOffHoursTime;
        }

        Logger.instance.debug("TTRManager", "handleOffHours: in off hours, delayTillWhen = " + delayTillWhen + ", mTillWhenOffHours = " + tillWhenOffHours);
        // The broadcast's changed flag reports whether the new end differs from the stored one.
        updatedOffHoursTime = tillWhenOffHours != delayTillWhen;
        tillWhenOffHours = delayTillWhen;
        Preferences.getInstance().putLong("TILL_WHEN_OFF_HOURS", conversationTargetId, delayTillWhen);
        broadcastOffHours(conversationTargetId, delayTillWhen, updatedOffHoursTime);

        if (tillWhenOffHours > 0) {
            inOffHoursTime = true;
        } else {
            inOffHoursTime = false;
        }
        if (inOffHoursTime) {
            return true;
        }
            ((AppContext) ChatDispatcher.getInstance().owner).chatState.setOffHoursBanner(true);
            return true;
    }

    /**
     * Only reports; the log line mentions disabling, but nothing is changed here.
     */
    public final boolean disableForAutoMessages(String conversationTargetId2) {
        if (!((AppContext) ChatDispatcher.getInstance().owner).accountsManager.isAutoMessagesEnabled(conversationTargetId2)) {
            return false;
        }
        Logger.instance.debug("TTRManager", "updateTTR: AutoMessages is enabled on this account (" + conversationTargetId2 + "). Disabling TTR and OfflineHours banner");
        return true;
    }

    public final boolean disableForPostSurvey() {
        // True only when an active dialog exists and its type equals 2.
        if (((AppContext) ChatDispatcher.getInstance().owner).dialogStore.getActiveDialog() != null && ((AppContext) ChatDispatcher.getInstance().owner).dialogStore.getActiveDialog().type == 2) {
            Logger.instance.debug("TTRManager", "This is a post survey dialog. Disabling TTR and OfflineHours banner");
            return true;
        }
        return false;
    }

    public final void cancelTtrCallback() {
        // Does nothing when the infra handler has not been set.
        Handler handler = InfraManager.instance.handler;
        if (handler != null) {
            handler.removeCallbacks(ttrRunnable);
        }
    }

    /** Stops the timer: the pending answer-time broadcast is dropped. */
    public final void cancel() {
        cancelTtrCallback();
    }

    public final void resetEffectiveTtr() {
        Logger.instance.debug("TTRManager", "resetEffectiveTTR: reset the effective TTR");
        effectiveTtr = -1;
        Preferences.getInstance().putLong("EFFECTIVE_TTR", conversationId, -1);
    }

    /**
     * The bundle carries the target id, the end time (-1 when cleared) and whether it changed.
     */
    public final void broadcastOffHours(String str, long j, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_TARGET_ID", str);
        bundle.putLong("DELAY_TILL_WHEN", j);
        bundle.putBoolean("DELAY_TILL_WHEN_CHANGED", z);
        App.sendBroadcast("BROADCAST_UPDATE_CONVERSATION_OFF_HOURS", bundle);
    }

    public TtrManager(String str) {
        conversationId = str;
        // Missing preferences load as -1.
        tillWhenOffHours = Preferences.getInstance().getLong("TILL_WHEN_OFF_HOURS", conversationId, -1);
        ttrValue = Preferences.getInstance().getLong("TTR_VALUE", conversationId, -1);
        delayTillWhen = Preferences.getInstance().getLong("DELAY_TILL_WHEN", conversationId, -1);
        effectiveTtr = Preferences.getInstance().getLong("EFFECTIVE_TTR", conversationId, -1);
        manualTtr = Preferences.getInstance().getLong("MANUAL_TTR", conversationId, -1);
        Logger.instance.debug("TTRManager", StringUtils.startMessage("TTRManager: loaded data from preferences. ttrValue=").append(ttrValue).append(", tillWhenOffHours=").append(tillWhenOffHours).append(", delayTillWhen=").append(delayTillWhen).append(", effectiveTTR=").append(effectiveTtr).append(", manualTTR=").append(manualTtr).toString());
        // Config values are in seconds and are stored here as int milliseconds.
        firstDelayMillis = ViewFinder.getConfigInt(ConfigKey.ttrFirstTimeDelaySeconds) * 1000;
        showFrequencyMillis = ViewFinder.getConfigInt(ConfigKey.ttrShowFrequencyInSeconds) * 1000;
        DateFormatUtils.logValue(StringUtils.startMessage("TTRManager: TTR frequency is: "), showFrequencyMillis, Logger.instance, "TTRManager");
    }
}
