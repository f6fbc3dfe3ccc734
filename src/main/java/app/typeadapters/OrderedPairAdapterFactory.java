package app.typeadapters;

import json.AdapterFactory;
import json.JsonMapper;
import json.ValueAdapter;

import jsonreflect.TypeInfo;

/**
 * Serves one shared adapter for two exact raw types. The description lists them in constructor
 * order, firstKey then secondKey.
 */
public final class OrderedPairAdapterFactory implements AdapterFactory {

    public final Class firstType;
    public final Class secondType;
    public final ValueAdapter adapter;

    public OrderedPairAdapterFactory(Class firstKey, Class secondKey, ValueAdapter adapter) {
        this.firstType = firstKey;
        this.secondType = secondKey;
        this.adapter = adapter;
    }

    @Override
    public final <T> ValueAdapter<T> create(JsonMapper gson, TypeInfo<T> type) {
        Class<? super T> rawType = type.rawType;
        // Identity comparison, so a subclass of either type gets null here.
        if (rawType != this.firstType && rawType != this.secondType) {
            return null;
        }
        // Unchecked cast: one adapter serves both types and must handle either class.
        return (ValueAdapter<T>) this.adapter;
    }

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
