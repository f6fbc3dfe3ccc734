package app.random;

import java.util.Random;

import checks.NullChecks;

public final class PerThreadRandomProvider extends RandomProvider {
    public final PerThreadStorage implStorage = new PerThreadStorage();

    @Override
    public final Random getRandom() {
        // Throws if the storage yields null.
        Random value = implStorage.get();
        NullChecks.checkValueNotNull(value, "implStorage.get()");
        return value;
    }
}
