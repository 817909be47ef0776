// Stands in for the Coil 3 image loader internals RecommendationLoader.kt's copies (decodeImage,
// executeImageRequest) call: EngineInterceptor (ImageEngine: decode, execute, its SystemCallbacks
// tracker and memory cache service), ImageRequest with its memory CachePolicy, Options (ImageOptions),
// Fetcher (ImageFetcher), ComponentRegistry (ImageComponents), EventListener (ImageEventListener),
// MemoryCache.Key (MemoryCacheKey), the interceptor chain's state (ExecutionState) and SuccessResult
// (ImageSuccess); an Image is the DrawableImage stand-in (size, shareable).
package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import java.lang.ref.WeakReference

interface ImageEngine {
    val callbacksTracker: Tracker
    val cacheService: CacheService

    suspend fun decode(
        fetcher: ImageFetcher, components: ImageComponents, request: ImageRequest, data: Any?, options: ImageOptions,
        listener: ImageEventListener,
    ): Decoded

    suspend fun execute(request: ImageRequest, data: Any?, options: ImageOptions, listener: ImageEventListener): Decoded

    /** A decoded image and how it was had. */
    class Decoded(val image: DrawableImage, val isSampled: Boolean, val dataSource: DataSource, val diskCacheKey: String?)

    enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }

    class LoaderOptions(val context: Context)

    interface Loader {
        val options: LoaderOptions
    }

    /** Registers the component callbacks (memory trims) with the loader's context once; shut down with the loader. */
    class Tracker(loader: Loader, val componentCallbacks: ComponentCallbacks) {
        val loaderRef = WeakReference(loader)
        var registeredContext: Context? = null

        fun shutdown() {
            registeredContext?.unregisterComponentCallbacks(componentCallbacks)
            registeredContext = null
        }
    }

    class CacheService(val memoryCacheProvider: () -> MemoryCache?)

    /** The memory cache: its values with their extras and sizes, changed under lock. */
    class MemoryCache {
        val lock = Any()
        val store = Store()

        class Store {
            val values = LinkedHashMap<MemoryCacheKey, Triple<DrawableImage, Map<String, Any>, Long>>()

            fun put(key: MemoryCacheKey, image: DrawableImage, extras: Map<String, Any>, size: Long) {
                values[key] = Triple(image, extras, size)
            }
        }
    }
}

fun DrawableImage.isCacheable(): Boolean = isShareable

fun DrawableImage.size(): Long = sizeInBytes

enum class CachePolicy(val readEnabled: Boolean, val writeEnabled: Boolean) {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false)
}

class ImageRequest(val data: Any?, val memoryCachePolicy: CachePolicy)

class ImageOptions(val context: Context)

interface ImageFetcher

interface ImageComponents

interface ImageEventListener

data class MemoryCacheKey(val key: String, val extras: Map<String, String> = emptyMap())

class ExecutionState(val isMemoryCacheHit: Boolean)

data class ImageSuccess(
    val image: DrawableImage, val request: ImageRequest, val dataSource: ImageEngine.DataSource, val memoryCacheKey: MemoryCacheKey?,
    val diskCacheKey: String?, val isSampled: Boolean, val isPlaceholderCached: Boolean,
)
