package app.list

import android.view.View
import com.us.backup.model.FileInfo

/** A Drive row's own click: opens the events of the file (FileActionListener.onRestore). */
class FileItemClick(val adapter: FileListAdapter, val fileInfo: FileInfo, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onRestore(fileInfo)
    }
}

/** A Drive row's restore icon: restores the downloaded file (FileActionListener.onItemInfo). */
class FileRestoreClick(val adapter: FileListAdapter, val fileInfo: FileInfo) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onItemInfo(fileInfo)
    }
}

/** A Drive row's download icon (FileActionListener.onDownload). */
class FileDownloadClick(val adapter: FileListAdapter, val fileInfo: FileInfo) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onDownload(fileInfo)
    }
}

/** A Drive row's delete icon: asks to delete the Drive file (FileActionListener.onItemClick). */
class FileDeleteClick(val adapter: FileListAdapter, val fileInfo: FileInfo) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onItemClick(fileInfo)
    }
}
