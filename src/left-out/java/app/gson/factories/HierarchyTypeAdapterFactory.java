package app.gson.factories;

import a9.a_2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import u8.n_2;
import u8.o_2;

/**
 * Serves hierarchyType and every subtype of it. Each read result is checked against the class that
 * was actually requested.
 */
public final class HierarchyTypeAdapterFactory implements o_2 {

    public final Class hierarchyType;

    public final n_2 typeAdapter;

    public HierarchyTypeAdapterFactory(Class hierarchyType, n_2 typeAdapter) {
        this.hierarchyType = hierarchyType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> n_2<T> a(Gson gson, a_2<T> typeToken) {
        Class<? super T> cls = typeToken.a;
        // The requested class must be hierarchyType or a subtype of it. Unrelated classes get
        // null.
        if (!this.hierarchyType.isAssignableFrom(cls)) {
            return null;
        }
        return (n_2<T>) new n_2<Object>() {
            @Override
            public Object a(JsonReader jsonReader) throws IOException {
                Object read = HierarchyTypeAdapterFactory.this.typeAdapter.a(jsonReader);
                // The shared adapter may produce a sibling subtype. null passes through, and any
                // object that is not an instance of the requested class throws
                // JsonSyntaxException.
                if (read == null || cls.isInstance(read)) {
                    return read;
                }
                throw new JsonSyntaxException("Expected a " + cls.getName() + " but was " + read.getClass().getName());
            }

            @Override
            public void b(JsonWriter jsonWriter, Object obj) throws IOException {
                // Writes go straight to the shared adapter with no type check.
                HierarchyTypeAdapterFactory.this.typeAdapter.b(jsonWriter, obj);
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
