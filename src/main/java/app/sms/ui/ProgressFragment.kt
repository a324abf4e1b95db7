/*
 * Shows the Drive copies of the SMS backups in a list and lets the user download or delete each
 * one through the host activity, which must implement ProgressController. The list reloads on
 * every resume, and again whenever the host's loading state reports true. While signed out, the
 * list stays empty and a sign-in button shows. Rows read the fragment's own files list, which
 * showFiles replaces and then redraws as a whole.
 */
package app.sms.ui

import all.backup.restore.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.us.backup.model.FileInfo
import fragments.BaseFragment

/**
 * The Drive tab of the SMS screens: lists the .sms backups in the Drive folder, each with download
 * and delete, and offers sign-in while no account is signed in. The host is its controller.
 */
class ProgressFragment : BaseFragment() {
    /**
     * A plain Java field. It is null before attach, after detach, or when the host does not
     * implement ProgressController, and every use goes through ?. or returns early.
     */
    @JvmField
    var controller: ProgressController? = null
    private var files: MutableList<FileInfo> = ArrayList()
    private lateinit var rc: RecyclerView
    private lateinit var llEmpty: LinearLayout
    private lateinit var btnSignIn: Button
    /**
     * Reads the RecyclerView's adapter, so reading it before onViewCreated throws, because rc is
     * lateinit.
     */
    val adapter: RecyclerView.Adapter<*>? get() = rc.adapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null instead of a cast exception when the host is of another type.
        controller = context as? ProgressController
    }

    override fun onDetach() {
        super.onDetach()
        controller = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drive_sms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // !! turns a missing id in fragment_drive_sms into an exception at once rather than later.
        rc = view.findViewById<RecyclerView>(R.id.rc)!!
        llEmpty = view.findViewById<LinearLayout>(R.id.llEmpty)!!
        btnSignIn = view.findViewById<Button>(R.id.btnSignIn)!!
        rc.layoutManager = LinearLayoutManager(context)
        // The inner adapter reads this fragment's files, so it keeps no list of its own.
        rc.adapter = DriveFilesAdapter()
        btnSignIn.setOnClickListener { controller?.signInToDrive() }
        // A finished sign-in lists the files again.
        controller?.getLoadingState()?.observe(viewLifecycleOwner) { signedIn -> if (signedIn == true) loadFiles() }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from sign-in or from another screen lists the files again.
        loadFiles()
    }

    fun loadFiles() {
        val current = controller ?: return
        val signedIn = current.isSignedIn()
        btnSignIn.visibility = if (signedIn) View.GONE else View.VISIBLE
        if (!signedIn) {
            // Clears rows left from an earlier listing, so the signed-out state shows the empty
            // view.
            showFiles(emptyList())
            return
        }
        // Observes under the view lifecycle, so the observer stops at onDestroyView. A null list
        // shows as empty.
        current.getSmsFiles().observe(viewLifecycleOwner) { list -> showFiles(list ?: emptyList()) }
    }

    private fun showFiles(list: List<FileInfo>) {
        // Copied so that removals in delete do not change the list the host handed over.
        files = ArrayList(list)
        llEmpty.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        rc.adapter?.notifyDataSetChanged()
    }

    private fun delete(fileInfo: FileInfo) {
        // The row goes away only when the host reports true. False or null keeps it.
        controller?.deleteFile(fileInfo)?.observe(viewLifecycleOwner) { deleted ->
            if (deleted == true) {
                files.remove(fileInfo)
                showFiles(files)
            }
        }
    }

    private inner class DriveFilesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_drive_sms, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val fileInfo = files[position]
            holder.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = fileInfo.fileName
            // The LiveData that downloadFile returns is not observed here.
            holder.itemView.findViewById<ImageView>(R.id.imgDownload)!!.setOnClickListener { controller?.downloadFile(fileInfo) }
            holder.itemView.findViewById<ImageView>(R.id.imgDelete)!!.setOnClickListener { delete(fileInfo) }
        }

        override fun getItemCount(): Int = files.size
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
