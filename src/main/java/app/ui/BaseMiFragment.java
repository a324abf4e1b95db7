/*
 * Provides a base fragment that inflates whatever layout id its subclass returns, plus a typed
 * child-view lookup.
 */
package app.ui;

import all.backup.restore.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseMiFragment extends Fragment {

    @LayoutRes
    public abstract int setupLayout();

    /**
     * This method is final, so a subclass chooses its layout only through setupLayout.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupLayout runs before inflation and gives the subclass's own layout.
        return inflater.inflate(setupLayout(), container, false);
    }

    /**
     * requireView throws if the view is not created yet. A missing id returns null, and the
     * unchecked cast means a wrong T fails at the caller.
     */
    public final <T extends View> T findView(@IdRes int id) {
        return requireView().findViewById(id);
    }
}
