/*
 * RandomProvider whose getRandom hands out the Random held in implStorage, a PerThreadStorage
 * created with each provider instance.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class PerThreadRandomProvider extends RandomProvider {
    public final PerThreadStorage implStorage = new PerThreadStorage();

    @Override
    public final Random getRandom() {
        // Throws if the storage yields null.
        Random value = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return value;
    }
}
