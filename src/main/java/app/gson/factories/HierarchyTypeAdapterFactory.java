/*
 * A Gson factory for a whole class hierarchy: any requested type assignable to hierarchyType,
 * subclasses included, gets a wrapper around one shared adapter. Writing passes straight through
 * to that adapter. Reading checks that the value the shared adapter produced really is an instance
 * of the requested class.
 */
package app.gson.factories;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class HierarchyTypeAdapterFactory implements TypeAdapterFactory {

    public final Class hierarchyType;

    public final TypeAdapter typeAdapter;

    public HierarchyTypeAdapterFactory(Class hierarchyType, TypeAdapter typeAdapter) {
        this.hierarchyType = hierarchyType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> cls = typeToken.getRawType();
        // Returning null tells Gson that this factory does not handle the type.
        if (!this.hierarchyType.isAssignableFrom(cls)) {
            return null;
        }
        // A new wrapper is made on each create call and captures the requested class cls for the
        // check in read.
        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                Object read = HierarchyTypeAdapterFactory.this.typeAdapter.read(jsonReader);
                // For example, with hierarchy Number and a requested Integer, if the adapter
                // returns a Long the read fails with "Expected a java.lang.Integer but was
                // java.lang.Long"; null always passes.
                if (read == null || cls.isInstance(read)) {
                    return read;
                }
                throw new JsonSyntaxException("Expected a " + cls.getName() + " but was " + read.getClass().getName());
            }

            @Override
            public void write(JsonWriter jsonWriter, Object obj) throws IOException {
                // No type check on write; the value goes to the shared adapter as it is.
                HierarchyTypeAdapterFactory.this.typeAdapter.write(jsonWriter, obj);
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Factory[typeHierarchy=");
        sb.append(this.hierarchyType.getName());
        sb.append(",adapter=");
        sb.append(this.typeAdapter);
        sb.append("]");
        return sb.toString();
    }
}
