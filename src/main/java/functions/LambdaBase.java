package functions;

import kotlin.jvm.internal.Lambda;

/** Kotlin's base class of lambdas (kotlin.jvm.internal.Lambda), which records the arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
