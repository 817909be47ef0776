package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The source repository's name for the credential store. */
interface RemoteApi {
    suspend fun savePassword(sourceId: Long, credentials: Credentials)

    suspend fun loadCredentials(sourceId: Long): Credentials?

    /** Forgets the source's user name and password; blocking, so callers run it on ioContext. */
    fun clearCredentials(sourceId: Long) {
        (this as CredentialStore).prefs?.edit()
            ?.remove(CredentialStore.usernameKey(sourceId))
            ?.remove(CredentialStore.passwordKey(sourceId))
            ?.commit()
    }

    val ioContext: CoroutineContext
        get() = (this as CredentialStore).dispatcher
}

/** CredentialStore's companion. */
class CredentialsHelper

/** Writes a source's credentials; nothing is written while the encrypted store can't be opened. */
class SavePasswordBlock(
    private val store: CredentialStore,
    private val sourceId: Long,
    private val credentials: Credentials,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs: SharedPreferences = store.prefs ?: return
        prefs.edit()
            .putString(CredentialStore.usernameKey(sourceId), credentials.username)
            .putString(CredentialStore.passwordKey(sourceId), credentials.password)
            .commit()
    }
}

/** Reads a source's credentials: null unless both the user name and the password are stored. */
class RemoteFetchBlock(
    private val store: CredentialStore,
    private val sourceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Credentials? {
    override suspend fun invoke(scope: CoroutineScope): Credentials? {
        val prefs = store.prefs ?: return null
        val username = prefs.getString(CredentialStore.usernameKey(sourceId), null) ?: return null
        val password = prefs.getString(CredentialStore.passwordKey(sourceId), null) ?: return null
        return Credentials(username, password)
    }
}
