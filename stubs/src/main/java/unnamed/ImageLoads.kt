package unnamed

import android.content.Context
import coil3.ImageLoader
import coil3.imageDecoderEnabled
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap

/**
 * Stands in for the loading half of Coil's AsyncImage (nr2.b), over the real Coil 3 image loader:
 * the node's URL is fetched (Coil's OkHttp fetcher) and decoded off the main thread; on the main
 * thread the node gets the bitmap and its view shows it, or, on a failure, the node's onError gets
 * Coil's error result. A node whose URL changed meanwhile ignores the answer.
 */
internal object ImageLoads {
    /** The loader of the application (one per application, as Coil's singleton loader). */
    private var loader: ImageLoader? = null
    private var loaderApp: Context? = null

    @JvmStatic
    fun load(context: Context, node: UiNode, url: String) {
        node.requested = url
        node.bitmap = null
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).listener(
            onError = { _, result -> if (node.requested == url) (node.onImageError as ((Any?) -> Any?)?)?.invoke(result) },
            onSuccess = { _, result ->
                if (node.requested == url) {
                    node.bitmap = result.image.toBitmap()
                    NodeViews.loaded(node)
                }
            },
        ).build()
        val app = context.applicationContext
        if (loaderApp !== app) {
            // Decoded with BitmapFactory: the device here (Robolectric) has no ImageDecoder.
            loader = ImageLoader.Builder(app).imageDecoderEnabled(false).build()
            loaderApp = app
        }
        loader!!.enqueue(request)
    }
}
