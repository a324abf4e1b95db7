/*
 * Subclass fixing the type argument of la.a_2 to ArrayList<BackupNode>, the same list type
 * AutoBackupSaveAction turns into JSON.
 */
package app.backup.actions

import com.us.backup.model.BackupNode

internal class BackupNodeListType : la.a_2<ArrayList<BackupNode>>()
