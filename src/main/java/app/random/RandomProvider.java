package app.random;

import java.util.Random;

/** A BitSource that draws its bits from the java.util.Random that getRandom() gives. */
public abstract class RandomProvider extends BitSource {

    public abstract Random getRandom();

    @Override
    public int nextBits() {
        return getRandom().nextInt();
    }
}
