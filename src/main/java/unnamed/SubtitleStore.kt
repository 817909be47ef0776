/*
 * Saves subtitle text under a hashed file name in the app's subtitles directory and deletes other
 * files that share that hash. It then guesses a language from the source name and records an
 * entity through the DAO. The returned SubtitleTrack points at the written file, and sha256Hex
 * supplies the hash used as the file stem.
 */
package unnamed

import java.io.File
import java.io.FileFilter
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SubtitleStore(val scope: SubtitleDao, val appHolder: AppContextHolder, val prefs: PreferencesStore) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val clock: () -> Long = { System.currentTimeMillis() }

    suspend fun storeSubtitle(key: String, sourceName: String, content: String, track: SubtitleFormat): SubtitleTrack {
        val subsDir = File(appHolder.context.filesDir, "subtitles").also { it.mkdirs() }
        val hash = sha256Hex(key)
        val filename = "$hash.${track.extension}"
        val file = File(subsDir, filename)
        // Writing before the cleanup lets the filter skip the new file while it removes same-hash
        // copies with other extensions.
        file.writeText(content)
        // Remove older copies stored under the same hash
        subsDir.listFiles(object : FileFilter {
            val keep: File = file
            val prefix: String = hash

            override fun accept(f: File): Boolean =
                f.isFile && f != keep && (f.nameWithoutExtension == prefix || f.name.startsWith(prefix.plus(".")))
        })?.forEach { it.delete() }

        val displayName = sourceName.let { raw ->
            if (raw.isBlank()) file.name else raw
        }
        val uri = AppUtils.toFileUri(file)
        // The language code is taken from the last token of the name before its extension
        val stem = sourceName.substringBefore('?').substringBefore('#').let { name ->
            val dotIdx = name.lastIndexOf('.')
            // Example: "movie.en.srt?x=1" gives the stem "movie.en"; a name without a dot gives an
            // empty stem.
            if (dotIdx == -1) "" else name.substring(0, dotIdx)
        }
        // For "movie.en" the token is "en"; underscores and hyphens also split, so "film_pt-br"
        // yields "br".
        val langToken = stem.substringAfterLast('.').substringAfterLast('_').substringAfterLast('-').lowercase()
        // Only purely alphabetic tokens are treated as language codes
        val inferredLang = if (langToken.all { it in 'a'..'z' }) normalizeLanguageTag(langToken) else null
        val track2 = SubtitleTrack(uri, displayName, track.mimeType, inferredLang, SubtitleOrigin.PICKED, false)
        val record = SubtitleEntity(
            key,
            file.absolutePath,
            displayName,
            track.label,
            inferredLang,
            clock()
        )
        // The stored entity keeps the absolute path and the clock time, while the returned track
        // carries the file URI and PICKED origin.
        scope.insert(record)
        return track2
    }

    companion object {
        // Hex string of the first 16 bytes of the SHA-256 digest
        fun sha256Hex(input: String): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(
                input.toByteArray()
            )
            // Each byte is made unsigned and left-padded to two hex digits, so 16 bytes give 32
            // characters; for example, byte value 10 becomes "0a".
            return digest.take(16).joinToString("") { byte ->
                val value = java.lang.Byte.toUnsignedInt(byte)
                val hex = Integer.toHexString(value)
                if (hex.length >= 2) {
                    hex
                } else {
                    "0".plus(hex)
                }
            }
        }
    }
}
