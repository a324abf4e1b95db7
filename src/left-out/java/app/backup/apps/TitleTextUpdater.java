/*
 * Writes each string it receives into the fragment's path text view, replacing the text set in
 * onViewCreated.
 */
package app.backup.apps;

public final class TitleTextUpdater extends ub.k_2 implements tb.l_2 {

    public final BackupAppsFragment fragment;

    public TitleTextUpdater(BackupAppsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        f.b_2.x(it, "it");
        this.fragment.getBinding().tvPath.setText(it);
        return jb.j_2.a;
    }
}
