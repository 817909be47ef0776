package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the Room 2.7 connection types DelegatingNode names: PooledConnection.usePrepared (Applicable.apply),
 * RawConnectionAccessor (Targetable: its raw connection, Target, only named), and the two pooled connections it
 * switches between (FirstDelegate, SecondDelegate), handing on to the connection Room lent (SqlConnection).
 */
interface Applicable {
    Object apply(String sql, Function1 block, Continuation2 continuation);
}

interface Targetable {
    Target getTarget();
}

interface Target {
}

class FirstDelegate {
    final Target target;
    final SqlConnection connection;

    FirstDelegate(Target target, SqlConnection connection) {
        this.target = target;
        this.connection = connection;
    }

    Object apply(String sql, Function1 block, Continuation2 continuation) {
        return connection.usePrepared(sql, block, continuation);
    }
}

final class SecondDelegate extends FirstDelegate {
    SecondDelegate(Target target, SqlConnection connection) {
        super(target, connection);
    }
}
