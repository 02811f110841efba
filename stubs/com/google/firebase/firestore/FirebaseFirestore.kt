// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): add()
// stores each document on this device, in files/firestore.json keyed by its collection path.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.UUID
import org.json.JSONObject

/**
 * A new instance each call, where Firestore returns one per app.
 */
class FirebaseFirestore private constructor(private val file: File) {

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    @Synchronized
    internal fun store(collectionPath: String, id: String, data: Map<*, *>) {
        val root = if (file.exists()) JSONObject(file.readText()) else JSONObject()
        val documents = root.optJSONObject(collectionPath) ?: JSONObject().also { root.put(collectionPath, it) }
        documents.put(id, JSONObject(data))
        file.writeText(root.toString())
    }

    companion object {
        @JvmStatic
        fun getInstance() =
            FirebaseFirestore(File(FirebaseApp.getInstance().applicationContext.filesDir, "firestore.json"))
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")

    /** Stores the map as a new document under a generated id. */
    fun add(data: Any): Task<DocumentReference> = try {
        val id = UUID.randomUUID().toString().replace("-", "").take(20)
        // Only a Map is stored; other data fails the cast into a failed task, where Firestore also
        // takes plain objects.
        firestore.store(path, id, data as Map<*, *>)
        Tasks.forResult(DocumentReference(firestore, "$path/$id"))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")
}

class Query private constructor() {
    enum class Direction { ASCENDING, DESCENDING }
}
