package platform;

import app.random.BitSource;
import app.random.PerThreadRandomProvider;

/** The platform's choices; here the bit source is a per-thread java.util.Random. */
public class PlatformSupport {
    public static final PlatformSupport implementation = new PlatformSupport();

    public BitSource createBitSource() {
        return new PerThreadRandomProvider();
    }
}
