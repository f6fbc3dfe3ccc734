package app.kotlinsupport;

/** The "no value" result a finished coroutine step hands on (Kotlin's Unit in the app's steps). */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
