// Stand-in for androidx.datastore's preferencesDataStoreFile (in the Android AAR datastore-preferences, which Maven
// puts on no class path): the file of a named preferences store, in the app's files folder.
package androidx.datastore.preferences

import android.content.Context
import java.io.File

fun Context.preferencesDataStoreFile(name: String): File =
    File(applicationContext.filesDir, "datastore/$name.preferences_pb")
