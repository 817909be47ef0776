package unnamed;

/** Stands in for Ktor's HttpClientCall as DoubleReceiveException names it (only its string form is used). */
public interface ReceivedResponse {
}
