/*
 * Drives the file browser's selection modes, whose state lives on the fragment reached through
 * owner.holder. beforeClick always runs first. In the deleting branch it removes the selected
 * files and then clears the selection, hides the selection bar, resets the mode to 0 and refreshes
 * the view. In the other branch it updates both button tints through a SelectionTintRunnable that
 * is kept on the fragment.
 */
package app.files;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.files.io.FileOps;
import app.files.selection.FileSelection;

import com.applovin.exoplayer2.callbacks.q_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class DeleteModeClickListener implements View.OnClickListener {

    public final FileBrowserHolder.Callbacks owner;
    public final Runnable beforeClick;
    public final Button button;
    public final int idleColor;

    public DeleteModeClickListener(FileBrowserHolder.Callbacks owner, Runnable beforeClick, Button button, int idleColor) {
        this.owner = owner;
        this.beforeClick = beforeClick;
        this.button = button;
        this.idleColor = idleColor;
    }

     @Override
            public final void onClick(View v) {

                FileBrowserHolder.Callbacks owner = this.owner;
                Runnable beforeClick = this.beforeClick;
                Button button = this.button;
                int idleColor = this.idleColor;
                Objects.requireNonNull(owner);
                beforeClick.run();
                // Mode 2 deletes the selected files, any other mode toggles between 0 and 1
                if (owner.holder.fragment.get().mode == 2) {
                    FileSelection selection = owner.holder.fragment.get().selection;
                    Objects.requireNonNull(selection);
                    ArrayList<File> arrayList = new ArrayList<>();
                    for (int i = 0; i < selection.selected.size(); i++) {
                        arrayList.add(selection.selected.valueAt(i));
                    }
                    // After the first IOException, further deletions are skipped, but d() on the
                    // listener is still called with every remaining path. The failure message is
                    // shown once as a long toast.
                    boolean success = true;
                    for (File path : arrayList) {
                        ((q_2) owner.holder.fragment.get().listener).d(path.getAbsolutePath());
                        if (success) {
                            try {
                                FileOps.delete(path);
                            } catch (IOException e) {
                                Toast.makeText(owner.holder.fragment.get().context, e.getMessage(), Toast.LENGTH_LONG).show();
                                success = false;
                            }
                        }
                    }
                    owner.holder.fragment.get().selection.selected.clear();
                    // INVISIBLE hides the bar but keeps its layout space.
                    owner.holder.fragment.get().selectionBar.setVisibility(View.INVISIBLE);
                    owner.holder.fragment.get().mode = 0;
                    owner.holder.fragment.get().refresh();
                } else {
                    // Mode 1 becomes 0 and any other value becomes 1, so 0 gives 1 and 1 gives 0.
                    owner.holder.fragment.get().mode = owner.holder.fragment.get().mode != 1 ? 1 : 0;
                    // Created only once and then reused, so the button and idleColor from the
                    // first click stay in effect for every later tint.
                    if (owner.holder.fragment.get().tintRunnable == null) {
                        owner.holder.fragment.get().tintRunnable = new SelectionTintRunnable(owner, button, idleColor);
                    }
                    owner.holder.fragment.get().tintRunnable.run();
                }
            }

}
