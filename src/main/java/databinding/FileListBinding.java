/*
 * Holds the two views of the calendar Drive tab layout, the list and its empty-state text, so
 * callers need no lookups of their own. inflate builds the layout and passes its root to bind.
 * bind finds each child by ID and throws if one is absent; otherwise it builds the binding, whose
 * fields never change afterwards.
 */
package databinding;

import all.backup.restore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the calendar Drive tab (fragment_cal_file_list).
 */
public final class FileListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView rc;
    @NonNull
    public final TextView emptyView;

    public FileListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rc, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.rc = rc;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params that fit it. Attaching
        // happens separately below, so the root is added at most once.
        View root = inflater.inflate(R.layout.fragment_cal_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view; the first one missing ends in a NullPointerException naming it. */
    @NonNull
    public static FileListBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, so after a break it names the missing view. For
        // example, it is R.id.emptyView when rc was found but the text view was not.
        int id;
        missingId: {
            id = R.id.rc;
            RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            return new FileListBinding((FrameLayout) rootView, rc, emptyView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
