package androidx.appcompat.widget;

/**
 * Own helper, not library code: the app's DataBinderMapperImpl builds its error messages through this method, which
 * the shrinker of the original build had outlined into this package. No library ships it.
 */
public final class a0_2 {
    private a0_2() {
    }

    /** The message followed by the value, as {@code message + value}. */
    public static String f(String message, Object value) {
        return message + value;
    }
}
