package app.util;

import kotlin.jvm.functions.Function1;

public class SingletonHolder<T, A> {
    /**
     * volatile lets the unlocked fast path see a fully built instance.
     */
    public volatile T instance;
    public Function1<? super A, ? extends T> creator;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    /**
     * The argument is used only by the first successful call and ignored afterwards. If the
     * creator throws, nothing is stored and the next call retries.
     */
    public final T getOrCreate(A arg) {
        T t = this.instance;
        if (t != null) {
            return t;
        }
        // double-checked: the creator runs once and is released afterwards
        synchronized (this) {
            T t2 = this.instance;
            if (t2 == null) {
                Function1<? super A, ? extends T> currentCreator = this.creator;
                t2 = currentCreator.invoke(arg);
                this.instance = t2;
                this.creator = null;
            }
            return t2;
        }
    }

    /** The names the Kotlin companions are called by: X.get(ctx), X[ctx], X.factory(ctx). */
    public final T get(A arg) {
        return getOrCreate(arg);
    }

    public final T factory(A arg) {
        return getOrCreate(arg);
    }

    /** The one instance, created from arg on first use. */
    public final T getInstance(A arg) {
        return getOrCreate(arg);
    }
}
