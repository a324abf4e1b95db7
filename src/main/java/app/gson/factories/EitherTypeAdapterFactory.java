/*
 * A Gson TypeAdapterFactory that hands out one fixed TypeAdapter for exactly two raw classes. For
 * every other type it returns null, which tells Gson to try its next factory. Its toString names
 * the second class before the first.
 */
package app.gson.factories;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class EitherTypeAdapterFactory implements TypeAdapterFactory {

    public final Class firstType;

    public final Class secondType;

    public final TypeAdapter typeAdapter;

    public EitherTypeAdapterFactory(Class firstType, Class secondType, TypeAdapter typeAdapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> cls = typeToken.getRawType();
        // The test uses ==, so built with int.class and Integer.class both primitive and boxed
        // fields get the adapter, while a subclass of either class gets no match.
        if (cls == this.firstType || cls == this.secondType) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Factory[type=");
        sb.append(this.secondType.getName());
        sb.append("+");
        sb.append(this.firstType.getName());
        sb.append(",adapter=");
        sb.append(this.typeAdapter);
        sb.append("]");
        return sb.toString();
    }
}
