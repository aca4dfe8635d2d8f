/*
 * Builds Crashlytics ProcessDetails records for this app's processes. getCurrentProcessInfo looks
 * up the current pid among the running processes and, when it is missing, builds a record from the
 * process name and pid.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoHelper {

    /**
     * Always marks the process as not the default one.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int): ProcessDetails =
        buildProcessInfo(
            processName,
            pid,
            importance,
            isMainProcess = false
        )

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isMainProcess: Boolean = false
    ): ProcessDetails =
        ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isMainProcess)
            .build()

    fun getRunningProcesses(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName

        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list gives an empty list. The uid filter
        // keeps only this app's processes, and a process is marked default when its name equals
        // applicationInfo.processName.
        return manager?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { process -> process.uid == uid }
            .map { process ->
                ProcessDetails.builder()
                    .setProcessName(process.processName)
                    .setPid(process.pid)
                    .setImportance(process.importance)
                    .setDefaultProcess(process.processName == currentProcessName)
                    .build()
            }
    }

    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val pid = android.os.Process.myPid()

        return getRunningProcesses(context)
            .firstOrNull { process -> process.pid == pid }
            ?: buildProcessInfo(
                processName = getCurrentProcessName(),
                pid = pid
            )
    }

    private fun getCurrentProcessName(): String {
        // API 33 and above use myProcessName, API 28 and above use Application.getProcessName, and
        // older versions get an empty name.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                android.os.Process.myProcessName()

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                Application.getProcessName() ?: ""

            else -> ""
        }
    }
}
