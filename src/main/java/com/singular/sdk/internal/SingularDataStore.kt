/*
 * Serves every typed get from one in-memory Preferences snapshot per store name, while each put or
 * remove swaps in an edited copy of that snapshot and then persists the change. The first access,
 * whether from preload, a getter or a writer, fills the snapshot under the instance lock by
 * blocking on DataStore's first emission, which also runs the SharedPreferences migration. If that
 * load throws, usingLegacyPrefs routes all later persistence to SharedPreferences. The companion
 * map shares instances, so all callers of one name see the same snapshot and flag.
 */
package com.singular.sdk.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Preference store backed by Jetpack DataStore.
 *
 * One instance per logical store name. Reads are served from an in-memory snapshot
 * loaded eagerly (via [preload] on a background thread, or lazily on first read as a
 * fallback). Writes update the snapshot synchronously (so a read immediately after a
 * write is consistent) and persist to DataStore asynchronously.
 *
 * Falls back to legacy SharedPreferences for the store's lifetime if the initial
 * DataStore load fails.
 */
class SingularDataStore private constructor(
    context: Context,
    private val name: String
) {
    private val appContext = context.applicationContext

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Parallelism of one makes queued edits and removals run one at a time, so two persists cannot
     * interleave.
     */
    private val writeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = listOf(
            // Imports any pre-existing data from the legacy SharedPreferences file of the same name.
            SharedPreferencesMigration(appContext, name)
        ),
        scope = scope,
        produceFile = { appContext.preferencesDataStoreFile(name) }
    )

    /**
     * Null until the first load; each change assigns a whole new object, so a lock-free reader
     * sees the old or the new snapshot, never a half-edited one.
     */
    @Volatile private var cache: Preferences? = null
    @Volatile private var usingLegacyPrefs: Boolean = false

    /**
     * The volatile read skips the lock once loaded; the second check inside the lock stops two
     * first callers from both loading.
     */
    private fun loadedCache(): Preferences = cache ?: synchronized(this) {
        cache ?: loadInitialSnapshot().also { cache = it }
    }

    private fun loadInitialSnapshot(): Preferences = try {
        // runBlocking holds the calling thread until DataStore emits its first value, which comes
        // after the migration has run.
        runBlocking { dataStore.data.first() }.also { usingLegacyPrefs = false }
    } catch (t: Throwable) {
        logger.error("SingularDataStore init failed for '$name'; falling back to SharedPreferences", t)
        usingLegacyPrefs = true
        // Reading the legacy file directly keeps previously stored values visible even though
        // DataStore failed.
        readLegacyPreferences(name)
    }

    /**
     * Eagerly load the store on a background thread to avoid blocking the first caller.
     */
    fun preload() {
        // Moves the blocking load off the caller's thread, so a later getter finds cache already
        // set.
        scope.launch {
            try {
                loadedCache()
            } catch (t: Throwable) {
                logger.error("SingularDataStore preload failed for '$name'", t)
            }
        }
    }

    /**
     * The instance lock keeps the read-copy-assign of cache atomic against other writes, removals
     * and the first load.
     */
    @Synchronized
    private fun <T> write(key: Preferences.Key<T>, value: T) {
        cache = loadedCache().toMutablePreferences().apply { this[key] = value }
        if (usingLegacyPrefs) {
            writeLegacyPreference(key.name, value)
        } else {
            // The snapshot is already updated, so callers don't wait for disk; a failed edit is
            // only logged and not retried.
            writeScope.launch {
                try {
                    dataStore.edit { it[key] = value }
                } catch (t: Throwable) {
                    logger.error("DataStore write failed", t)
                }
            }
        }
    }

    private fun readLegacyPreferences(name: String): Preferences {
        return try {
            val prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
            val mutable = mutablePreferencesOf()
            // Only String, Long, Int and Boolean entries are copied into the snapshot.
            for ((key, value) in prefs.all) {
                when (value) {
                    is String -> mutable[stringPreferencesKey(key)] = value
                    is Long -> mutable[longPreferencesKey(key)] = value
                    is Int -> mutable[intPreferencesKey(key)] = value
                    is Boolean -> mutable[booleanPreferencesKey(key)] = value
                }
            }
            mutable
        } catch (t: Throwable) {
            logger.error("Reading legacy SharedPreferences failed for '$name'", t)
            // An unreadable legacy file gives an empty snapshot, so every getter returns its
            // default.
            emptyPreferences()
        }
    }

    private fun writeLegacyPreference(key: String, value: Any?) {
        try {
            val prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
            prefs.edit().apply {
                when (value) {
                    is String -> putString(key, value)
                    is Long -> putLong(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                }
                apply()
            }
        } catch (t: Throwable) {
            logger.error("SharedPreferences write failed for '$name'", t)
        }
    }

    private fun removeLegacyPreferences(keys: List<String>) {
        try {
            val prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
            prefs.edit().apply {
                for (key in keys) {
                    remove(key)
                }
                apply()
            }
        } catch (t: Throwable) {
            logger.error("SharedPreferences remove failed for '$name'", t)
        }
    }

    /**
     * Lookup is by name and type: a value stored with putLong under "id" is not found here, so
     * defaultValue is returned.
     */
    fun getString(key: String, defaultValue: String?): String? =
        loadedCache()[stringPreferencesKey(key)] ?: defaultValue

    fun putString(key: String, value: String) { write(stringPreferencesKey(key), value) }

    fun getLong(key: String, defaultValue: Long): Long =
        loadedCache()[longPreferencesKey(key)] ?: defaultValue

    fun putLong(key: String, value: Long) { write(longPreferencesKey(key), value) }

    fun getInt(key: String, defaultValue: Int): Int =
        loadedCache()[intPreferencesKey(key)] ?: defaultValue

    fun putInt(key: String, value: Int) { write(intPreferencesKey(key), value) }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        loadedCache()[booleanPreferencesKey(key)] ?: defaultValue

    fun putBoolean(key: String, value: Boolean) { write(booleanPreferencesKey(key), value) }

    /**
     * Matches by name alone: after putLong("id", 5), this is true even though getString("id",
     * null) returns null.
     */
    fun contains(key: String): Boolean =
        loadedCache().asMap().keys.any { it.name == key }

    @Synchronized
    fun remove(key: String) {
        val current = loadedCache()
        // One name may exist under several typed keys, such as a String and a Long "id"; all of
        // them are removed.
        val keysToRemove = current.asMap().keys.filter { it.name == key }
        if (keysToRemove.isEmpty()) return
        cache = current.toMutablePreferences().apply {
            for (k in keysToRemove) {
                remove(k)
            }
        }
        if (usingLegacyPrefs) {
            removeLegacyPreferences(keysToRemove.map { it.name })
        } else {
            writeScope.launch {
                try {
                    // The captured keysToRemove list makes this edit drop exactly the keys already
                    // dropped from the snapshot.
                    dataStore.edit { prefs ->
                        for (k in keysToRemove) {
                            prefs.remove(k)
                        }
                    }
                } catch (t: Throwable) {
                    logger.error("DataStore remove failed", t)
                }
            }
        }
    }

    companion object {
        private val instances = ConcurrentHashMap<String, SingularDataStore>()

        @JvmStatic
        fun get(context: Context, name: String): SingularDataStore {
            // Only the first call for a name constructs the store, so its Context supplies the
            // application context; later Context arguments are ignored.
            return instances[name] ?: synchronized(instances) {
                instances[name] ?: SingularDataStore(context, name).also { instances[name] = it }
            }
        }
    }
}
