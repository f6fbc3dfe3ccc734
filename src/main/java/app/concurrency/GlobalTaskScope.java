package app.concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.GlobalScope;

/** kotlinx's GlobalScope as a TaskScope: work launched here is bound to no screen's lifetime. */
public final class GlobalTaskScope implements TaskScope {
    public static final GlobalTaskScope INSTANCE = new GlobalTaskScope();

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}
