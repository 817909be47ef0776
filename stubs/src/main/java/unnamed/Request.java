package unnamed;

/**
 * Stands in for kotlinx.coroutines' AbstractSharedFlow, the flow a collector slot (BaseRequest) belongs to;
 * only named.
 */
public abstract class Request {
}
