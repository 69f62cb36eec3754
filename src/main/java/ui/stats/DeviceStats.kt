/*
 * Reads device figures on each call and writes them into views: memory from ActivityManager,
 * data-partition space from StatFs, and battery temperature from the sticky ACTION_BATTERY_CHANGED
 * intent. Each figure has a TextView setter and a CircularProgressBar setter, and because every
 * setter queries afresh, the text and the bar may show readings taken moments apart. Icon lookup
 * and app launch by package name sit alongside.
 */
package ui.stats

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * A binary gigabyte of 1024³ bytes, so 8,589,934,592 bytes shows as 8.0 GB.
 */
private const val GB = 1024f * 1024f * 1024f

/**
 * Null when the package is not installed.
 */
fun getAppIcon(context: Context, packageName: String): Drawable? =
    try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

fun launchApp(context: Context, packageName: String) {
    // getLaunchIntentForPackage returns null when the package has no launcher activity, and then
    // nothing starts.
    context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
}

private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
    val info = ActivityManager.MemoryInfo()
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
    return info
}

// Used and total bytes of the data partition.
private fun storage(): Pair<Long, Long> {
    val stat = StatFs(Environment.getDataDirectory().path)
    // Used space is total minus availableBytes, the space free to apps, so space held back from
    // apps counts as used.
    return Pair(stat.totalBytes - stat.availableBytes, stat.totalBytes)
}

// Battery temperature in degrees Celsius, from the sticky battery broadcast (tenths of a degree).
private fun temperature(context: Context): Float {
    val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    // A missing broadcast or extra gives 0, shown as 0.0; a reading of 312 becomes 31.2.
    return (battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f
}

/**
 * String.format uses the default locale, so the decimal separator may be a comma.
 */
private fun gb(bytes: Long) = String.format("%.1f GB", bytes / GB)

fun setRamText(view: TextView) {
    val info = memoryInfo(view.context)
    view.text = "${gb(info.totalMem - info.availMem)} / ${gb(info.totalMem)}"
}

fun setRamProgress(bar: CircularProgressBar) {
    val info = memoryInfo(bar.context)
    // Percent of memory in use: 4 GB total with 1 GB available gives 75.
    bar.progress = (info.totalMem - info.availMem) * 100f / info.totalMem
}

fun setStorageText(view: TextView) {
    val (used, total) = storage()
    view.text = "${gb(used)} / ${gb(total)}"
}

fun setStorageProgress(bar: CircularProgressBar) {
    val (used, total) = storage()
    bar.progress = used * 100f / total
}

fun setTemperatureText(view: TextView) {
    view.text = "${temperature(view.context)} °C"
}

fun setTemperatureProgress(bar: CircularProgressBar) {
    bar.progress = temperature(bar.context)
}
