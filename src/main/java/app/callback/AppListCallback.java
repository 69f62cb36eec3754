/*
 * Lets Java code hand an AppAction and an AppItem to a two-argument Kotlin function through a
 * typed method.
 */
package app.callback;

import app.list.AppAction;
import kotlin.jvm.functions.Function2;
import model.AppItem;

/**
 * Receives the launch and remove taps of AppListAdapter rows, each with the row's item.
 */
public interface AppListCallback extends Function2<Object, Object, Object> {
    /**
     * Forwards both arguments to invoke and drops its result.
     */
    default void onAction(AppAction action, AppItem item) {
        invoke(action, item);
    }
}
