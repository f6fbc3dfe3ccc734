package app.functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type; a coroutine step takes its scope and its continuation. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
