package checks;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks (kotlin.jvm.internal.Intrinsics) under the name the app's screens use. */
public final class NullChecks {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
