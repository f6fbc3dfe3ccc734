package callbacks;

import kotlin.jvm.functions.Function0;

/** Kotlin's function type with no arguments. */
public interface NoArgFunction extends Function0<Object> {
}
