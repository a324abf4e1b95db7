package app.gson.factories;

import a9.a_2;

import com.google.gson.Gson;

import u8.n_2;
import u8.o_2;

/**
 * Same matching as EitherTypeAdapterFactory: one shared adapter for exactly two classes, and null
 * for any other class.
 */
public final class SwappedTypeAdapterFactory implements o_2 {

    public final Class firstType;

    public final Class secondType;

    public final n_2 typeAdapter;

    public SwappedTypeAdapterFactory(Class firstType, Class secondType, n_2 typeAdapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> n_2<T> a(Gson gson, a_2<T> typeToken) {
        Class<? super T> cls = typeToken.a;
        // Compares by identity, so a subclass of either class is not matched.
        if (cls == this.firstType || cls == this.secondType) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Factory[type=");
        // firstType is listed before secondType.
        sb.append(this.firstType.getName());
        sb.append("+");
        sb.append(this.secondType.getName());
        sb.append(",adapter=");
        sb.append(this.typeAdapter);
        sb.append("]");
        return sb.toString();
    }
}
