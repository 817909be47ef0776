package unnamed;

import java.io.IOException;
import okio.Timeout;

/** Stands in for Okio's Timeout as InputStreamSource checks it before a read: checkDeadline is throwIfReached. */
public class IoTimeout extends Timeout {
    public void checkDeadline() throws IOException {
        throwIfReached();
    }
}
