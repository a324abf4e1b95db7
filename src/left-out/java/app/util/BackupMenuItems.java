/*
 * Supplies a fixed list of five menu entries, each pairing a label string with an icon drawable,
 * in the order contacts, SMS, apps, calendars and call logs.
 */
package app.util;

import all.backup.restore.R;

import app.ui.listeners.MenuItemData;

import java.util.List;

public final class BackupMenuItems {
    public static final BackupMenuItems instance = null;
    public static final List<MenuItemData> menuItems = kotlin.collections.CollectionsKt.listOf(new MenuItemData[]{new MenuItemData(R.string.contacts, R.drawable.menu_contacts), new MenuItemData(R.string.sms, R.drawable.menu_sms), new MenuItemData(R.string.apps, R.drawable.menu_apps), new MenuItemData(R.string.calendars, R.drawable.menu_calender), new MenuItemData(R.string.call_logs, R.drawable.menu_call_logs)});
}
