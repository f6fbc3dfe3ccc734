/*
 * Gson factory that returns one shared adapter, cast unchecked, when the requested raw type is
 * exactly one of two classes.
 */
package app.typeadapters;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.reflect.TypeToken;

/**
 * Serves one shared adapter for two exact raw types. The description lists them in constructor
 * order, firstType then secondType.
 */
public final class OrderedPairAdapterFactory implements TypeAdapterFactory {

    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    public OrderedPairAdapterFactory(Class firstType, Class secondType, TypeAdapter adapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Class objects are compared by identity, so only exact matches pass; any other type,
        // including a subclass of either, returns null and Gson moves on.
        if (rawType != this.firstType && rawType != this.secondType) {
            return null;
        }
        return (TypeAdapter<T>) this.adapter;
    }

    /**
     * With firstType Integer and secondType int this yields
     * Factory[type=java.lang.Integer+int,adapter=...].
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("Factory[type=");
        builder.append(this.firstType.getName());
        builder.append("+");
        builder.append(this.secondType.getName());
        builder.append(",adapter=");
        builder.append(this.adapter);
        builder.append("]");
        return builder.toString();
    }
}
