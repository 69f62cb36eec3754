/*
 * Builds a main-looper dispatcher from an asynchronous Handler, leaving mainDispatcher null if
 * construction throws. createHandler calls Handler.createAsync by reflection on API 28 and later,
 * the hidden three-argument constructor on older releases, and a plain Handler when that
 * constructor is missing or async is false.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatcher {
    val mainDispatcher: HandlerDispatcher? = runCatching { HandlerContext(Looper.getMainLooper().createHandler(true)) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null
}

fun Looper.createHandler(
    async: Boolean
): Handler = if (async) {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, this) as Handler

        // Older releases: use the hidden async constructor when it exists
        else -> try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java,
            ).newInstance(this, null, true)
        } catch (_: NoSuchMethodException) {
            Handler(this)
        }
    }
} else {
    Handler(this)
}
