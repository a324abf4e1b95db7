/*
 * Maps exactly two raw classes to one shared TypeAdapter and returns null for all others, so Gson
 * falls through to later factories. Subclasses do not match, and toString lists the first class
 * and then the second.
 */
package app.gson.factories;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class SwappedTypeAdapterFactory implements TypeAdapterFactory {

    public final Class firstType;

    public final Class secondType;

    public final TypeAdapter typeAdapter;

    public SwappedTypeAdapterFactory(Class firstType, Class secondType, TypeAdapter typeAdapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> cls = typeToken.getRawType();
        // An identity comparison, so only these two exact classes are matched.
        if (cls == this.firstType || cls == this.secondType) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Factory[type=");
        sb.append(this.firstType.getName());
        sb.append("+");
        sb.append(this.secondType.getName());
        sb.append(",adapter=");
        sb.append(this.typeAdapter);
        sb.append("]");
        return sb.toString();
    }
}
