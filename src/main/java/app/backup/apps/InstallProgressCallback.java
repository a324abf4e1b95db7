/*
 * Shows a non-cancelable progress dialog during a package install session and closes it when the
 * session ends. The constructor builds and shows the dialog right away, with the node's name in
 * the title. After that the installer drives this object: onProgressChanged moves the bar, and
 * onFinished dismisses the dialog and unregisters this callback.
 */
package app.backup.apps;

import all.backup.restore.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInstaller;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.us.backup.model.AppNode;

public final class InstallProgressCallback extends PackageInstaller.SessionCallback {
    public ProgressBar progressBar;
    public PackageInstaller installer;
    public AlertDialog dialog;

    public InstallProgressCallback(Activity activity, PackageInstaller installer, AppNode node) {
        this.installer = installer;

        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view is passed only as the parent for layout parameters; attachToRoot is
        // false, so the view is not added to it.
        ViewGroup dialogView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.progress_dialog, container, false);
        progressBar = dialogView.findViewById(R.id.progress);
        String title = activity.getString(R.string.app_installing) + " " + node.getName();
        dialog = new AlertDialog.Builder(activity).setCancelable(false).setTitle(title).setView(dialogView).create();
        dialog.show();
    }

    @Override
    public void onFinished(int sessionId, boolean success) {
        // Any exception from dismissing or unregistering is ignored. If dismiss throws,
        // unregistering is skipped and the callback stays registered.
        try {
            dialog.dismiss();
            installer.unregisterSessionCallback(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActiveChanged(int sessionId, boolean active) {
    }

    @Override
    public void onBadgingChanged(int sessionId) {
    }

    @Override
    public void onCreated(int sessionId) {
    }

    @Override
    public void onProgressChanged(int sessionId, float progress) {
        // The installer reports progress from 0 to 1, so it is scaled to percent; 0.42 becomes 42.
        progressBar.setProgress((int) (progress * 100));
    }
}
