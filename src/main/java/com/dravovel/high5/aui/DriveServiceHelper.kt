package com.dravovel.high5.aui

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Pair
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.http.ByteArrayContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs the Drive REST calls and the file picker reads off the main thread; each result comes back
 * as a Task.
 */
class DriveServiceHelper(private val mDriveService: Drive) {
    /**
     * One thread runs every call in the order it was submitted, so a read started after an upload
     * waits for that upload. None of the work blocks the caller's thread.
     */
    private val mExecutor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Uploads the text as a new file in the user's Drive; true once Drive has given it an id.
     */
    fun createFile(fileName: String, content: String): Task<Boolean> = Tasks.call(mExecutor) {
        val metadata = File().setName(fileName).setMimeType(MIME_TYPE)
        val file = mDriveService.files()
            .create(metadata, ByteArrayContent.fromString(MIME_TYPE, content))
            .execute()
        // A null file or a missing id gives false rather than failing. An IOException from
        // execute() still fails the Task.
        file?.id != null
    }

    /**
     * The Storage Access Framework picker for one openable text file (Drive shows up among its
     * sources).
     */
    fun createFilePickerIntent(): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType(MIME_TYPE)

    /**
     * Reads the picked file: its display name (a plain file uri has none and gives its last path
     * segment) and its whole text.
     */
    fun openFileUsingStorageAccessFramework(
        contentResolver: ContentResolver,
        uri: Uri
    ): Task<Pair<String, String>> = Tasks.call(mExecutor) {
        // A missing name column or an empty cursor falls back to the uri's last path segment, and
        // then to an empty name if the uri has none.
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment.orEmpty()
        // The whole file is read into memory as one string, decoded by bufferedReader's default
        // UTF-8.
        val content = contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
        Pair(name, content)
    }

    companion object {
        private const val MIME_TYPE = "text/plain"
    }
}
