/*
 * Queries the PackageManager for MAIN/LAUNCHER activities and keeps each ActivityInfo whose
 * package differs from skipPackage, so one app may yield several entries.
 */
package utils

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo

/**
 * The launcher activities of the device, without those of skipPackage.
 */
fun getInstalledApps(context: Context, skipPackage: String): List<ActivityInfo> {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    return context.packageManager.queryIntentActivities(intent, 0)
        .map { it.activityInfo }
        .filter { it.packageName != skipPackage }
}
