package app.gson.factories;

import a9.a_2;

import com.google.gson.Gson;

import u8.n_2;
import u8.o_2;

/**
 * Gives one shared adapter to exactly two classes. Any other requested class gets null.
 */
public final class EitherTypeAdapterFactory implements o_2 {

    public final Class firstType;

    public final Class secondType;

    public final n_2 typeAdapter;

    public EitherTypeAdapterFactory(Class firstType, Class secondType, n_2 typeAdapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> n_2<T> a(Gson gson, a_2<T> typeToken) {
        Class<? super T> cls = typeToken.a;
        // Compares by identity, so subclasses of either class do not match.
        if (cls == this.firstType || cls == this.secondType) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Factory[type=");
        // secondType is listed before firstType.
        sb.append(this.secondType.getName());
        sb.append("+");
        sb.append(this.firstType.getName());
        sb.append(",adapter=");
        sb.append(this.typeAdapter);
        sb.append("]");
        return sb.toString();
    }
}
