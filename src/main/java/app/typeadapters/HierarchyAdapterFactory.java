package app.typeadapters;

import json.AdapterFactory;
import json.JsonFormatException;
import json.JsonMapper;
import json.ValueAdapter;

import jsonreflect.TypeInfo;

import jsonstream.JsonInput;
import jsonstream.JsonOutput;

/**
 * Matches any raw type assignable to hierarchy, subclasses included. The adapter is wrapped so
 * each read is checked against the exact requested type.
 */
public final class HierarchyAdapterFactory implements AdapterFactory {

    public final Class hierarchy;
    public final ValueAdapter adapter;

    public HierarchyAdapterFactory(Class hierarchy, ValueAdapter adapter) {
        this.hierarchy = hierarchy;
        this.adapter = adapter;
    }

    @Override
    public final <T2> ValueAdapter<T2> create(JsonMapper gson, TypeInfo<T2> type) {
        Class<? super T2> rawType = type.rawType;
        if (!this.hierarchy.isAssignableFrom(rawType)) {
            return null;
        }
        // A new wrapper is built on every create call and captures rawType from that request.
        return (ValueAdapter<T2>) new ValueAdapter<Object>() {
            @Override
            public final Object read(JsonInput in) {
                Object value = HierarchyAdapterFactory.this.adapter.read(in);
                // Null passes through unchecked. Example: hierarchy Number, requested Integer,
                // adapter reads a Double; this throws "Expected a java.lang.Integer but was
                // java.lang.Double".
                if (value != null && !rawType.isInstance(value)) {
                    StringBuilder builder = new StringBuilder("Expected a ");
                    builder.append(rawType.getName());
                    builder.append(" but was ");
                    builder.append(value.getClass().getName());
                    throw new JsonFormatException(builder.toString());
                }
                return value;
            }

            @Override
            public final void write(JsonOutput out, Object value) {
                // Writes go to the shared adapter without any type check.
                HierarchyAdapterFactory.this.adapter.write(out, value);
            }
        };
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Factory[typeHierarchy=");
        builder.append(this.hierarchy.getName());
        builder.append(",adapter=");
        builder.append(this.adapter);
        builder.append("]");
        return builder.toString();
    }
}
