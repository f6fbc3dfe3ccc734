package app.random;

import java.util.Random;

/** One Random per thread, made on the thread's first get(). */
public final class PerThreadStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
