package unnamed;

import java.util.concurrent.TimeUnit;
import okio.Timeout;

/**
 * Stands in for Okio's Timeout as GuardedSink names it (Deadline), with Timeout.NONE (a deadline that is never
 * reached and ignores what it is set to) and ForwardingTimeout (DelegatingDeadline, which hands every call on to
 * its delegate until that is replaced).
 */
public class Deadline extends Timeout {
    public static final Deadline NONE = new Deadline() {
        @Override
        public Timeout timeout(long timeout, TimeUnit unit) {
            return this;
        }

        @Override
        public Timeout deadlineNanoTime(long deadlineNanoTime) {
            return this;
        }

        @Override
        public void throwIfReached() {
        }
    };
}

final class DelegatingDeadline extends Deadline {
    Deadline delegate;

    DelegatingDeadline(Deadline delegate) {
        this.delegate = delegate;
    }

    @Override
    public Timeout timeout(long timeout, TimeUnit unit) {
        return delegate.timeout(timeout, unit);
    }

    @Override
    public long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        return delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public Timeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public void throwIfReached() throws java.io.IOException {
        delegate.throwIfReached();
    }
}
