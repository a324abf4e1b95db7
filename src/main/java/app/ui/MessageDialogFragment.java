/*
 * Shows a one-button alert whose title and message come from the fragment arguments. On dismissal
 * it notifies the parent fragment, or the activity when there is none, if that implements
 * DismissListener.
 */
package app.ui;

import all.backup.restore.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class MessageDialogFragment extends DialogFragment {
    public CharSequence title;
    public CharSequence message;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, title and message both stay null.
        if (args == null) return;
        // Missing keys fall back to the literal words used as defaults.
        title = args.getCharSequence("title", "title");
        message = args.getCharSequence("message", "message");
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Object parent = getParentFragment();
        if (parent == null){
            // requireActivity throws if the fragment is no longer attached.
            parent = requireActivity();
        }
        if (parent instanceof DismissListener) {
            // The listener is only called when the dialog was shown with a tag.
            if(getTag() != null) {
                ((DismissListener)parent).onDialogDismissed();
            }
        }
    }

    public interface DismissListener {
        void onDialogDismissed();
    }
}
