package app.backup.ui

import zenvanor.Invokable1

class SetTitleFunction(val fragment: BackupEventsFragment) : Invokable1<String, Unit> {

    /**
     * Writes the path to tvPath; binder is lateinit and must be bound.
     */
    override fun invoke(path: String) {
        fragment.binder.tvPath.text = path
    }
}
