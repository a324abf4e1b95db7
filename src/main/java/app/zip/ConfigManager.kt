package app.zip

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Writes an app backup (".apks"): one zip holding the base and split APKs under their file names
 * and the app icon as "icon.png", which the archived-apps list reads back.
 */
object ConfigManager {

    /** An existing file at [zipPath] is overwritten; a null [icon] leaves "icon.png" out. */
    @JvmStatic
    fun zipFiles(apkPaths: List<String>, icon: Bitmap?, zipPath: String) {
        ZipOutputStream(FileOutputStream(zipPath)).use { zip ->
            for (apkPath in apkPaths) {
                val apk = File(apkPath)
                zip.putNextEntry(ZipEntry(apk.name))
                apk.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
            if (icon != null) {
                zip.putNextEntry(ZipEntry("icon.png"))
                icon.compress(Bitmap.CompressFormat.PNG, 100, zip)
                zip.closeEntry()
            }
        }
    }
}
