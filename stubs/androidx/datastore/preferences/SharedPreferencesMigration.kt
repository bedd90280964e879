// Stand-in for androidx.datastore's SharedPreferencesMigration (in the Android AAR datastore-preferences, which Maven
// puts on no class path): moves the values of a SharedPreferences file into a preferences store the first time the
// store is read, keeping the values the store already has, then deletes the file.
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

class SharedPreferencesMigration(
    private val context: Context,
    private val sharedPreferencesName: String
) : DataMigration<Preferences> {

    private val sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)

    override suspend fun shouldMigrate(currentData: Preferences): Boolean = sharedPreferences.all.isNotEmpty()

    override suspend fun migrate(currentData: Preferences): Preferences {
        val names = currentData.asMap().keys.map { it.name }.toSet()
        val migrated = currentData.toMutablePreferences()
        for ((name, value) in sharedPreferences.all) {
            if (name in names) continue
            @Suppress("UNCHECKED_CAST")
            when (value) {
                is String -> migrated[stringPreferencesKey(name)] = value
                is Int -> migrated[intPreferencesKey(name)] = value
                is Long -> migrated[longPreferencesKey(name)] = value
                is Boolean -> migrated[booleanPreferencesKey(name)] = value
                is Float -> migrated[floatPreferencesKey(name)] = value
                is Set<*> -> migrated[stringSetPreferencesKey(name)] = value as Set<String>
            }
        }
        return migrated
    }

    override suspend fun cleanUp() {
        sharedPreferences.edit().clear().commit()
        context.deleteSharedPreferences(sharedPreferencesName)
    }
}
