/*
 * Opens the popup menu for an app row's more button, anchored to the tapped view, and sends its
 * picks to AppMenuItemClickListener with the same row position.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.view.View;
import android.widget.PopupMenu;

public final class AppMoreClickListener implements View.OnClickListener {
    public final AppListAdapter2 adapter;
    public final int position;

    public AppMoreClickListener(AppListAdapter2 appListAdapter2, int i) {
        this.adapter = appListAdapter2;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        AppListAdapter2 appListAdapter2 = this.adapter;
        int i = this.position;
        PopupMenu popupMenu = new PopupMenu(appListAdapter2.context, view);
        popupMenu.setOnMenuItemClickListener(new AppMenuItemClickListener(appListAdapter2, i));
        popupMenu.inflate(R.menu.menu_apps_file_context);
        // The download entry of the shared menu is hidden for app rows.
        popupMenu.getMenu().findItem(R.id.context_download).setVisible(false);
        popupMenu.show();
    }
}
