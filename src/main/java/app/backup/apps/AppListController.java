/*
 * Lets the host pass search text and a sort order down.
 */
package app.backup.apps;

import com.us.backup.model.SortOrder;

public interface AppListController {
    void filter2(String query);
    void sort(SortOrder order);
}
