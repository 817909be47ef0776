/*
 * Holds a fixed set of seven HTTP status codes for this policy.
 */
package unnamed;

import java.util.Set;

public final class RetryableStatusCodes implements StatusCodePolicy {
    public static final Set codes = ArraysUtil.setOf(new Integer[]{300, 301, 404, 405, 410, 414, 501});
}
