package unnamed;

/** Stands in for kotlin.coroutines.CoroutineContext.Element (named vl0) as ServiceFactory cases 10 to 12 fold it. */
public interface vl0 {
}
