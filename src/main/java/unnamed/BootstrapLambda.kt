package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The start's background body (kind 19): when the session source remembers a profile from the last
 * run, the profile repository's refreshIfEnabled ends that session (an active guest is deleted) and
 * clears the selection, so the start asks who is watching.
 */
class BootstrapLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation?,
    private val profiles: ProfileRepository,
    private val session: SessionSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (session.activeProfileId.first() != null) profiles.refreshIfEnabled()
    }
}
