/*
 * Abstract int source with two shared instances: SOURCE comes from the platform implementation,
 * and the serializable DEFAULT forwards every nextBits call to SOURCE.
 */
package app.random;

import java.io.Serializable;

import platform.PlatformSupport;

public abstract class BitSource {

    public abstract int nextBits();

    public static final DefaultBitSource DEFAULT = new DefaultBitSource();
    public static final BitSource SOURCE = PlatformSupport.implementation.createBitSource();

    public static final class DefaultBitSource extends BitSource implements Serializable {
        @Override
        public final int nextBits() {
            return SOURCE.nextBits();
        }
    }
}
