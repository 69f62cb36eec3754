package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.AppItem;

/**
 * The item callback SelectableAppAdapter is built with.
 */
public interface SelectableAppCallback extends Function1<AppItem, Unit> {
}
