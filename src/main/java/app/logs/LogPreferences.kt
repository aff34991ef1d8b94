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
        // Stored logs are read only while the in-memory set is empty, so later adds build on that
        // one set.
        if (logs.isEmpty()) {
            val existingLogs = getLogs(buildLogKey(brandId))
            if (!existingLogs.isNullOrEmpty()) {
                logs = existingLogs as HashSet<String>
            }
        }
        logs.add(log)
        val key = buildLogKey(brandId)
        Logger.instance.debug("LogPreferences", "Storing logs in preferences")
        prefs?.edit()?.putStringSet(key, logs)?.apply()
    }

}
