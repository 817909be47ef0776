/*
 * Builds one shared setup per test over a new in-memory Room database and a freshly started
 * XtreamPanelServer. It holds one Xtream repository under the key "XTREAM", plus profile, media,
 * stream and metadata-cache repositories that all read and write the same database. Tests call
 * addDemo to store a catalogue source, and must call close afterwards, which closes the database
 * and stops the server.
 */
package dev.zalvolio.tv

import android.app.Application
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.XtreamPanelServer
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import unnamed.ActiveProfileStore
import unnamed.CacheRepository
import unnamed.CredentialStore
import unnamed.Credentials
import unnamed.DoneResult
import unnamed.EventDispatcher
import unnamed.ExpiryCache
import unnamed.MediaRepository
import unnamed.ProfileRepository
import unnamed.SettingsStore
import unnamed.SourceType
import unnamed.StreamRepository
import unnamed.TmdbKeyStore
import unnamed.TmdbRepository
import unnamed.TransactionRunner
import unnamed.XtreamApiClient
import unnamed.XtreamRepository
import unnamed.createHttpClient

/** The catalogue tests' world: the Xtream stand-in and the repositories a catalogue section reads, over a new database. */
class CatalogueFixture(app: Application) {
    val panel: XtreamPanelServer = XtreamPanelServer.start()
    /**
     * A separate in-memory database per fixture, so every test starts with no sources, profiles,
     * favourites or category overrides.
     */
    val db: ZalvolioDatabase = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val credentials = CredentialStore(app)
    /**
     * MediaRepository and StreamRepository both receive this one map, so both reach the same
     * Xtream repository and credential store.
     */
    val providers = mapOf("XTREAM" to XtreamRepository(XtreamApiClient(createHttpClient()), credentials, ExpiryCache(app)))
    val profiles = ProfileRepository(db.getProfilesDao(), ActiveProfileStore(app), EventDispatcher(db.getFeedRowsDao(),
        db.getTitleOpinionsDao(), emptyList()), TransactionRunner(db))
    /**
     * The two flowOf arguments are single-value flows, so these inputs stay fixed for the whole
     * test.
     */
    val media = MediaRepository(db.getChannelsDao(), db.getFavoritesDao(), profiles, db.getSourcesDao(), providers,
        flowOf(emptySet()), flowOf(Unit))
    val sources = StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(), providers, credentials)
    val cache = CacheRepository(TmdbRepository(createHttpClient()), TmdbKeyStore(app), db.getTitleMetadataDao())
    val settings = SettingsStore()

    /** Stores the panel's demo account as a source, with its catalogue. */
    fun addDemo(): Long =
        runBlocking { (sources.createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) as DoneResult).id }

    fun close() {
        db.close()
        panel.stop()
    }
}
