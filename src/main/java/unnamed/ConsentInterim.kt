package unnamed

// Interim: the consent+root helper owns SourceState (the playlist step's state). It stands here,
// bare, so the track menu (ConditionalContent, which is handed no menu state) compiles and is tested
// on its own; the integration keeps the consent helper's and deletes this file.

/** The add-a-playlist step's state. */
sealed interface SourceState
