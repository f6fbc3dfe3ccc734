package app.typeadapters;

import json.AdapterFactory;
import json.JsonMapper;
import json.ValueAdapter;

import jsonreflect.TypeInfo;

/**
 * Serves one shared adapter for exactly two raw types. Matching is by class identity, so
 * subclasses of either type get null.
 */
public final class PairAdapterFactory implements AdapterFactory {

    public final Class firstType;
    public final Class secondType;
    public final ValueAdapter adapter;

    public PairAdapterFactory(Class keyType, Class valueType, ValueAdapter adapter) {
        this.firstType = keyType;
        this.secondType = valueType;
        this.adapter = adapter;
    }

    @Override
    public final <T> ValueAdapter<T> create(JsonMapper gson, TypeInfo<T> type) {
        Class<? super T> rawType = type.rawType;
        if (rawType != this.firstType && rawType != this.secondType) {
            return null;
        }
        // The same adapter instance is returned for both types, so it must read and write values
        // of either class.
        return (ValueAdapter<T>) this.adapter;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Factory[type=");
        // The description lists secondType before firstType.
        builder.append(this.secondType.getName());
        builder.append("+");
        builder.append(this.firstType.getName());
        builder.append(",adapter=");
        builder.append(this.adapter);
        builder.append("]");
        return builder.toString();
    }
}
