/*
 * Gson factory that applies one adapter to a class and all its subtypes. create answers for any
 * requested raw type assignable to hierarchy and wraps the shared adapter, so reads are checked
 * against the exact requested type while writes pass straight through.
 */
package app.typeadapters;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HierarchyAdapterFactory implements TypeAdapterFactory {

    public final Class hierarchy;
    public final TypeAdapter adapter;

    public HierarchyAdapterFactory(Class hierarchy, TypeAdapter adapter) {
        this.hierarchy = hierarchy;
        this.adapter = adapter;
    }

    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
        Class<? super T2> rawType = type.getRawType();
        // Types outside the hierarchy get null, which tells Gson to try its next factory.
        if (!this.hierarchy.isAssignableFrom(rawType)) {
            return null;
        }
        // The wrapper captures rawType, so each requested subtype gets its own checking adapter.
        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public final Object read(JsonReader in) throws IOException {
                Object value = HierarchyAdapterFactory.this.adapter.read(in);
                // A null read passes unchecked; a value of a sibling subtype, such as a Dog when
                // Cat was requested under Animal, fails with JsonSyntaxException.
                if (value != null && !rawType.isInstance(value)) {
                    StringBuilder builder = new StringBuilder("Expected a ");
                    builder.append(rawType.getName());
                    builder.append(" but was ");
                    builder.append(value.getClass().getName());
                    throw new JsonSyntaxException(builder.toString());
                }
                return value;
            }

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes are not type-checked; any value goes to the wrapped adapter.
                HierarchyAdapterFactory.this.adapter.write(out, value);
            }
        };
    }

    /**
     * Describes the factory, e.g. Factory[typeHierarchy=java.lang.Number,adapter=...].
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("Factory[typeHierarchy=");
        builder.append(this.hierarchy.getName());
        builder.append(",adapter=");
        builder.append(this.adapter);
        builder.append("]");
        return builder.toString();
    }
}
