// Stands in for Media3's data source factories under the player's names: DataSource.Factory
// (DataSourceProvider), DefaultDataSource.Factory with its transfer listener (ExoPlayerBuilder),
// OkHttpDataSource.Factory (HttpSourceFactory) and HttpDataSource.RequestProperties (HttpRequest).
// Each creates its data source through the real factory.
package unnamed

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.OkHttpClient

interface DataSourceProvider : DataSource.Factory

/** DefaultDataSource.Factory over an upstream factory (or Media3's default one; the Int is the all-defaults mask). */
class ExoPlayerBuilder private constructor(private val context: Context, private val upstream: DataSource.Factory?) : DataSourceProvider {
    constructor(context: Context, upstream: DataSourceProvider) : this(context, upstream as DataSource.Factory)

    constructor(context: Context, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(context, null as DataSource.Factory?)

    @JvmField var transferListener: TransferListener? = null

    override fun createDataSource(): DataSource {
        val factory = if (upstream == null) DefaultDataSource.Factory(context) else DefaultDataSource.Factory(context, upstream)
        return factory.setTransferListener(transferListener).createDataSource()
    }
}

/** OkHttpDataSource.Factory: client, default request properties, user agent. */
class HttpSourceFactory : DataSourceProvider {
    @JvmField var client: OkHttpClient? = null

    @JvmField var request: HttpRequest? = null

    @JvmField var userAgent: String? = null

    override fun createDataSource(): DataSource =
        OkHttpDataSource.Factory(client!!)
            .setUserAgent(userAgent)
            .setDefaultRequestProperties(request?.properties?.snapshot ?: emptyMap())
            .createDataSource()
}

/** HttpDataSource.RequestProperties; the argument is the all-defaults mask. */
class HttpRequest(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField val properties = HttpDataSource.RequestProperties()
}
