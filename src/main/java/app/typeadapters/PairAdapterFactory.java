/*
 * Gson factory that serves one shared adapter for requests whose raw type is exactly firstType or
 * secondType, returning null for every other type.
 */
package app.typeadapters;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.reflect.TypeToken;

public final class PairAdapterFactory implements TypeAdapterFactory {

    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    public PairAdapterFactory(Class firstType, Class secondType, TypeAdapter adapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Reference equality: a subclass of either type does not match.
        if (rawType != this.firstType && rawType != this.secondType) {
            return null;
        }
        return (TypeAdapter<T>) this.adapter;
    }

    /**
     * secondType is printed before firstType: built with Integer then int, it yields
     * Factory[type=int+java.lang.Integer,adapter=...].
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("Factory[type=");
        builder.append(this.secondType.getName());
        builder.append("+");
        builder.append(this.firstType.getName());
        builder.append(",adapter=");
        builder.append(this.adapter);
        builder.append("]");
        return builder.toString();
    }
}
