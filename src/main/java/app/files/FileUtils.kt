/*
 * Helpers for files in the app's internal files directory, plus URL extension parsing, temporary
 * documents in external storage, recursive deletion and size formatting. getFile resolves every
 * name against filesDir, and both prepareFile and deleteFile go through it. The one shared state
 * is timestampFormat, which createTempDocument uses for name prefixes.
 */
package app.files

import android.content.Context
import android.os.Environment
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {
    /**
     * Single-letter pattern fields print without zero padding, so the length of the formatted text
     * varies.
     */
    private val timestampFormat: SimpleDateFormat = SimpleDateFormat("yyyyMdHms")

    // Returns the file, creating its parent directories when it does not exist yet
    @JvmStatic
    fun prepareFile(context: Context, name: String): File =
        getFile(context, name).apply {
            if (!exists()) {
                // The parent is cut at the last File.separator; without one,
                // the parent is filesDir itself.
                File(context.filesDir, name.substringBeforeLast(File.separator, "")).mkdirs()
            }
        }

    @JvmStatic
    fun getExtension(url: String): String? {
        // Example: a/photo.JPG?w=1 is cut at the query to a/photo.JPG, then after the last dot to
        // JPG, and returned as jpg; if no dot is left, the result is null.
        var result = url
        if (result.contains("?")) {
            result = result.substring(0, result.indexOf("?"))
        }
        if (result.lastIndexOf(".") != -1) {
            result = result.substring(result.lastIndexOf(".") + 1)
            // Encoded or path text after the extension is dropped, so pdf%20x gives pdf.
            if (result.contains("%")) {
                result = result.substring(0, result.indexOf("%"))
            }
            if (result.contains("/")) {
                result = result.substring(0, result.indexOf("/"))
            }
            return result.lowercase(Locale.ROOT)
        }
        return null
    }

    @JvmStatic
    fun createTempDocument(context: Context, extension: String): File? {
        val name = "file_${timestampFormat.format(Date())}_"
        // getExternalFilesDir can return null, and createTempFile then uses the default temp
        // directory; the extension is used verbatim as the suffix.
        val storageDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        return try {
            File.createTempFile(name, extension, storageDirectory)
        } catch (exception: IOException) {
            Timber.e(exception)
            exception.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun deleteFile(context: Context, name: String): Boolean =
        deleteRecursively(getFile(context, name))

    @JvmStatic
    fun deleteRecursively(file: File): Boolean {
        // list() is null for non-directories; children are removed first because File.delete fails
        // on a non-empty directory, and map visits every child even after one fails.
        val children = file.list()
        return if (file.isDirectory && !children.isNullOrEmpty()) {
            val allDeleted: Boolean = children.map { child ->
                deleteRecursively(File(file, child))
            }.all { deleted -> deleted }
            file.delete() && allDeleted
        } else file.delete()
    }

    // Formats a byte count with a binary unit prefix, e.g. "1.5 KB"
    @JvmStatic
    fun formatSize(size: Long): String {
        if (size < 1024) {
            return "$size B"
        }
        // The highest set bit divided by ten picks the unit: 1536 has bit 10, giving index 1 and
        // 1536 / 1024, so 1.5 KB.
        val unitIndex = (63 - java.lang.Long.numberOfLeadingZeros(size)) / 10
        return String.format(
            "%.1f %sB",
            size.toDouble() / (1L shl unitIndex * 10),
            " KMGTPE"[unitIndex]
        )
    }

    @JvmStatic
    fun getFile(context: Context, name: String): File =
        File(context.filesDir, name)
}
