package unnamed;

/** Stands in for OkHttp's OkHttpClient under the name the player is given it by. */
public class HttpClient extends okhttp3.OkHttpClient {
}
