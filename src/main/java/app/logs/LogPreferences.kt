package app.logs

import android.content.Context
import logging.Logger
class LogPreferences : LogPreferences2() {

    var logs: HashSet<String> = HashSet()

    fun initialize(applicationContext: Context) {
        // Repeated calls keep the first preferences instance, so only the first context passed is
        // used.
        if (prefs == null) {
            Logger.instance.info("LogPreferences", "Initializing log preferences....")
            prefs = applicationContext.getSharedPreferences("lp_log_shared_pref", Context.MODE_PRIVATE)
        }
    }

    fun addLog(log: String, brandId: String) {
        // Stored logs for the brand are read on every add, so each add builds on a fresh copy of
        // that brand's set.
        val existingLogs = getLogs(buildLogKey(brandId))
        logs = if (!existingLogs.isNullOrEmpty()) HashSet(existingLogs) else HashSet()
        logs.add(log)
        val key = buildLogKey(brandId)
        Logger.instance.debug("LogPreferences", "Storing logs in preferences")
        prefs?.edit()?.putStringSet(key, logs)?.apply()
    }

}
