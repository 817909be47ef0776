/*
 * Holds one account's details as seven nullable, immutable fields. The constructor reads a bitmask
 * that says which arguments were supplied and stores null for every field whose bit is clear.
 * getExpiryMillis turns the stored expiry seconds into milliseconds and filters out non-positive
 * values. equals, hashCode and toString each cover all seven fields in declaration order.
 */
package dev.zalvolio.source.xtream.dto;

import java.util.List;

import unnamed.CollectionUtil;

public final class UserInfo {
    private static final UserInfo$Companion Companion = new UserInfo$Companion();

    public final String username;

    public final Boolean auth;

    public final String status;

    /**
     * Expiry as epoch seconds, kept as given; null when its bit was clear, and getExpiryMillis is
     * the millisecond view of it.
     */
    public final Long expiryEpochSeconds;

    public final Integer maxConnections;

    public final Integer activeConnections;

    public final List allowedOutputFormats;

    /**
     * Bit values map to fields in declaration order: 1 username, 2 auth, 4 status, 8
     * expiryEpochSeconds, 16 maxConnections, 32 activeConnections, 64 allowedOutputFormats. A
     * clear bit forces null even when a non-null argument is passed; for example, flags 5 (1 plus
     * 4) keeps only username and status, and flags 0 yields an object with every field null.
     */
    public UserInfo(int flags, String username, Boolean auth, String status, Long expiryEpochSeconds, Integer maxConnections, Integer activeConnections, List allowedOutputFormats) {
        if ((flags & 1) == 0) {
            this.username = null;
        }
        else {
            this.username = username;
        }
        if ((flags & 2) == 0) {
            this.auth = null;
        }
        else {
            this.auth = auth;
        }
        if ((flags & 4) == 0) {
            this.status = null;
        }
        else {
            this.status = status;
        }
        if ((flags & 8) == 0) {
            this.expiryEpochSeconds = null;
        }
        else {
            this.expiryEpochSeconds = expiryEpochSeconds;
        }
        if ((flags & 16) == 0) {
            this.maxConnections = null;
        }
        else {
            this.maxConnections = maxConnections;
        }
        if ((flags & 32) == 0) {
            this.activeConnections = null;
        }
        else {
            this.activeConnections = activeConnections;
        }
        if ((flags & 64) == 0) {
            this.allowedOutputFormats = null;
        }
        else {
            this.allowedOutputFormats = allowedOutputFormats;
        }
    }

    /** Expiry in epoch milliseconds, or null when unset or not positive. */
    public final Long getExpiryMillis() {
        Long seconds = this.expiryEpochSeconds;
        if (seconds != null) {
            // Zero and negative seconds count as unset, so an expiry of 0 gives null rather than a
            // millisecond value of 0.
            Long positive = seconds.longValue() > 0L ? seconds : null;
            if (positive != null) {
                // Example: 90 seconds unboxes, is multiplied and boxes back as 90000 milliseconds.
                return positive * 1000L;
            }
        }

        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UserInfo)) {
            return false;
        } else {
            UserInfo other = (UserInfo) o;
            // Fields are compared in declaration order, and the first mismatch returns false
            // without checking the rest.
            if (!CollectionUtil.areEqual(this.username, other.username)) {
                return false;
            } else if (!CollectionUtil.areEqual(this.auth, other.auth)) {
                return false;
            } else if (!CollectionUtil.areEqual(this.status, other.status)) {
                return false;
            } else if (!CollectionUtil.areEqual(this.expiryEpochSeconds, other.expiryEpochSeconds)) {
                return false;
            } else if (!CollectionUtil.areEqual(this.maxConnections, other.maxConnections)) {
                return false;
            } else if (!CollectionUtil.areEqual(this.activeConnections, other.activeConnections)) {
                return false;
            } else if (!CollectionUtil.areEqual(this.allowedOutputFormats, other.allowedOutputFormats)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each field contributes its own hash, or 0 when null, and the running total is multiplied
        // by 31 before the next field is added; an instance with every field null hashes to 0.
        int result = (this.username == null ? 0 : this.username.hashCode()) * 31;
        result = (result + (this.auth == null ? 0 : this.auth.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.expiryEpochSeconds == null ? 0 : this.expiryEpochSeconds.hashCode())) * 31;
        result = (result + (this.maxConnections == null ? 0 : this.maxConnections.hashCode())) * 31;
        result = (result + (this.activeConnections == null ? 0 : this.activeConnections.hashCode())) * 31;
        return result + (this.allowedOutputFormats == null ? 0 : this.allowedOutputFormats.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order; null fields appear as the text null.
        StringBuilder builder = new StringBuilder().append("UserInfo(username=").append(this.username).append(", auth=").append(this.auth).append(", status=").append(this.status).append(", expiryEpochSeconds=").append(this.expiryEpochSeconds).append(", maxConnections=").append(this.maxConnections).append(", activeConnections=").append(this.activeConnections).append(", allowedOutputFormats=").append(this.allowedOutputFormats).append(")");
        return builder.toString();
    }
}
