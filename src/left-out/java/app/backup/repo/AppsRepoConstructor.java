/*
 * invoke casts its single argument to Context, checks it, and returns a new AppsRepo built from
 * it. An argument that is not a Context fails with ClassCastException.
 */
package app.backup.repo;

import android.content.Context;

import f.b_2;
import app.function.l_2;
import ub.j_2;

/** Reference to the {@link AppsRepo} constructor, used by its singleton holder. */
public final class AppsRepoConstructor extends j_2 implements l_2 {
    public static final AppsRepoConstructor INSTANCE = new AppsRepoConstructor();

    public AppsRepoConstructor() {
        super(1, AppsRepo.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Context p0 = (Context) obj;
        b_2.x(p0, "p0");
        return new AppsRepo(p0);
    }
}
