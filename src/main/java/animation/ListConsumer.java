/*
 * A single shared, stateless function that receives each app list update and does nothing with it.
 * AppSelectFragment passes it to ListObserver.
 */
package animation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Receives app list updates without acting on them
final class ListConsumer extends Lambda implements Function1 {
    public static final ListConsumer INSTANCE = new ListConsumer();

    ListConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The value is cast to List before consume, which ignores it.
        consume((List) obj);
        return Unit.INSTANCE;
    }

    public final void consume(List list) {
    }
}
