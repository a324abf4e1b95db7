/*
 * Callback that takes one String and writes it into the BackupCalendarFragment's search view text.
 */
package app.archive;

public final class SearchTextUpdater extends ub.k_2 implements tb.l_2 {
    public final BackupCalendarFragment fragment;

    public SearchTextUpdater(BackupCalendarFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        f.b_2.x(str, "it");
        this.fragment.getBinding().searchView.setText(str);
        return jb.j_2.a;
    }
}
