/*
 * Runs one of seven fixed SQL statements on the connection passed to invoke, chosen by kind, and
 * turns the rows into lists of entities, key strings or stats. The two long fields are the only
 * bound inputs. For most kinds they fill the profileId and sourceId placeholders; for kind 3 they
 * are a source id and an instant, and for kind 4 a refresh time and a source id. Each statement is
 * closed in a finally block, and any throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomQueryFunction implements Function1 {
    public final int kind;
    /**
     * First bound value: profileId for kinds 0, 1, 2, 5 and the default, sourceId for kind 3, and
     * the new refresh time for kind 4.
     */
    public final long startEpoch;
    /**
     * Second bound value: sourceId for most kinds, the instant for kind 3 (given twice), and the
     * row id for kind 4.
     */
    public final long endEpoch;

    public RoomQueryFunction(int kind, long startEpoch, long endEpoch) {
        this.kind = kind;
        this.startEpoch = startEpoch;
        this.endEpoch = endEpoch;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            long endEpoch = this.endEpoch;
            long startEpoch = this.startEpoch;
            switch (kind) {
                case 0: {
                    iy3 _connection = (iy3) obj;
                    _connection.getClass();
                    ky3 _stmt = _connection.W("SELECT stableKey FROM favorites WHERE profileId = ? AND sourceId = ?");
                    try {
                        // Index 1 goes with profileId and index 2 with sourceId, in placeholder
                        // order; keys gets one string from column 0 per row and stays empty when
                        // nothing matches.
                        _stmt.i(1, startEpoch);
                        _stmt.i(2, endEpoch);
                        ArrayList keys = new ArrayList();
                        while (_stmt.Q()) {
                            keys.add(_stmt.n(0));
                        }
                        return keys;
                    } finally {
                        _stmt.close();
                    }
                }
                case 1: {
                    iy3 _connection2 = (iy3) obj;
                    _connection2.getClass();
                    ky3 _stmt2 = _connection2.W("SELECT * FROM favorites WHERE profileId = ? AND sourceId = ?");
                    try {
                        _stmt2.i(1, startEpoch);
                        _stmt2.i(2, endEpoch);
                        // Positions are looked up by column name, so the reads below do not depend
                        // on the table's column order.
                        int sourceIdIndex = kr2.k(_stmt2, "sourceId");
                        int stableKeyIndex = kr2.k(_stmt2, "stableKey");
                        int favoritedAtIndex = kr2.k(_stmt2, "favoritedAtEpochMillis");
                        int profileIdIndex = kr2.k(_stmt2, "profileId");
                        ArrayList favorites = new ArrayList();
                        while (_stmt2.Q()) {
                            // FavoriteEntity takes sourceId, favoritedAtEpochMillis, profileId and
                            // stableKey in that order, which is not the lookup order above.
                            favorites.add(new FavoriteEntity(_stmt2.getLong(sourceIdIndex), _stmt2.getLong(favoritedAtIndex), _stmt2.getLong(profileIdIndex), _stmt2.n(stableKeyIndex)));
                        }
                        return favorites;
                    } finally {
                        _stmt2.close();
                    }
                }
                case 2: {
                    iy3 _connection3 = (iy3) obj;
                    _connection3.getClass();
                    // Rows come back grouped by rowId and, within each group, by position.
                    ky3 _stmt3 = _connection3.W("\n        SELECT * FROM feed_rows\n        WHERE profileId = ? AND sourceId = ?\n        ORDER BY rowId ASC, position ASC\n        ");
                    try {
                        _stmt3.i(1, startEpoch);
                        _stmt3.i(2, endEpoch);
                        int profileIdIndex = kr2.k(_stmt3, "profileId");
                        int sourceIdIndex = kr2.k(_stmt3, "sourceId");
                        int rowIdIndex = kr2.k(_stmt3, "rowId");
                        int positionIndex = kr2.k(_stmt3, "position");
                        int stableKeyIndex = kr2.k(_stmt3, "stableKey");
                        int titleIndex = kr2.k(_stmt3, "title");
                        int posterUrlIndex = kr2.k(_stmt3, "posterUrl");
                        int kindIndex = kr2.k(_stmt3, "kind");
                        int rankIndex = kr2.k(_stmt3, "rank");
                        int becauseOfIndex = kr2.k(_stmt3, "becauseOf");
                        int builtAtIndex = kr2.k(_stmt3, "builtAtEpochMillis");
                        ArrayList rows = new ArrayList();
                        while (_stmt3.Q()) {
                            long profileId = _stmt3.getLong(profileIdIndex);
                            long sourceId = _stmt3.getLong(sourceIdIndex);
                            String rowId = _stmt3.n(rowIdIndex);
                            // position and rank are read as longs and cast to int, which keeps
                            // only their low 32 bits.
                            int position = (int) _stmt3.getLong(positionIndex);
                            // stableKey, posterUrl, rank and becauseOf are checked with isNull and
                            // become null; the other text columns are read without a check.
                            String stableKey = _stmt3.isNull(stableKeyIndex) ? null : _stmt3.n(stableKeyIndex);
                            String title = _stmt3.n(titleIndex);
                            String posterUrl = _stmt3.isNull(posterUrlIndex) ? null : _stmt3.n(posterUrlIndex);
                            String rowKind = _stmt3.n(kindIndex);
                            Integer rank = _stmt3.isNull(rankIndex) ? null : Integer.valueOf((int) _stmt3.getLong(rankIndex));
                            String becauseOf = _stmt3.isNull(becauseOfIndex) ? null : _stmt3.n(becauseOfIndex);
                            rows.add(new FeedRowEntity(profileId, sourceId, rowId, position, stableKey, title, posterUrl, rowKind, rank, becauseOf, _stmt3.getLong(builtAtIndex)));
                        }
                        return rows;
                    } finally {
                        _stmt3.close();
                    }
                }
                case 3: {
                    iy3 _connection4 = (iy3) obj;
                    _connection4.getClass();
                    ky3 _stmt4 = _connection4.W("\n        SELECT * FROM programmes\n        WHERE sourceId = ?\n          AND startEpochMillis <= ?\n          AND endEpochMillis > ?\n        ");
                    try {
                        _stmt4.i(1, startEpoch);
                        // endEpoch fills both remaining placeholders and selects programmes that
                        // contain that instant: with 1000, a programme from 900 to 1000 is left
                        // out and one from 1000 to 1100 is kept.
                        _stmt4.i(2, endEpoch);
                        _stmt4.i(3, endEpoch);
                        int idIndex = kr2.k(_stmt4, "id");
                        int sourceIdIndex = kr2.k(_stmt4, "sourceId");
                        int channelKeyIndex = kr2.k(_stmt4, "channelKey");
                        int titleIndex = kr2.k(_stmt4, "title");
                        int descriptionIndex = kr2.k(_stmt4, "description");
                        int startIndex = kr2.k(_stmt4, "startEpochMillis");
                        int endIndex = kr2.k(_stmt4, "endEpochMillis");
                        ArrayList programmes = new ArrayList();
                        while (_stmt4.Q()) {
                            programmes.add(new Programme(_stmt4.getLong(idIndex), _stmt4.getLong(sourceIdIndex), _stmt4.n(channelKeyIndex), _stmt4.n(titleIndex), _stmt4.isNull(descriptionIndex) ? null : _stmt4.n(descriptionIndex), _stmt4.getLong(startIndex), _stmt4.getLong(endIndex)));
                        }
                        return programmes;
                    } finally {
                        _stmt4.close();
                    }
                }
                case 4: {
                    iy3 _connection5 = (iy3) obj;
                    _connection5.getClass();
                    ky3 _stmt5 = _connection5.W("UPDATE sources SET lastRefreshedEpochMillis = ? WHERE id = ?");
                    try {
                        _stmt5.i(1, startEpoch);
                        _stmt5.i(2, endEpoch);
                        // The update is stepped once, its result is not read, and the call returns
                        // Unit.
                        _stmt5.Q();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt5.close();
                    }
                }
                case 5: {
                    iy3 _connection6 = (iy3) obj;
                    _connection6.getClass();
                    ky3 _stmt6 = _connection6.W("\n        SELECT * FROM watch_events\n        WHERE profileId = ? AND sourceId = ?\n        ORDER BY startedAtEpochMillis DESC\n        LIMIT ?\n        ");
                    try {
                        _stmt6.i(1, startEpoch);
                        _stmt6.i(2, endEpoch);
                        // At most 500 events, newest startedAtEpochMillis first; the limit is
                        // fixed here and does not come from the fields.
                        _stmt6.i(3, 500L);
                        int idIndex = kr2.k(_stmt6, "id");
                        int profileIdIndex = kr2.k(_stmt6, "profileId");
                        int sourceIdIndex = kr2.k(_stmt6, "sourceId");
                        int stableKeyIndex = kr2.k(_stmt6, "stableKey");
                        int kindIndex = kr2.k(_stmt6, "kind");
                        int titleIndex = kr2.k(_stmt6, "title");
                        int startedAtIndex = kr2.k(_stmt6, "startedAtEpochMillis");
                        int fractionIndex = kr2.k(_stmt6, "fraction");
                        int originIndex = kr2.k(_stmt6, "origin");
                        ArrayList events = new ArrayList();
                        while (_stmt6.Q()) {
                            // fraction is read as a double, and no column is checked for null.
                            events.add(new WatchEventEntity(_stmt6.getLong(idIndex), _stmt6.getLong(profileIdIndex), _stmt6.getLong(sourceIdIndex), _stmt6.n(stableKeyIndex), _stmt6.n(kindIndex), _stmt6.n(titleIndex), _stmt6.getLong(startedAtIndex), _stmt6.getDouble(fractionIndex), _stmt6.n(originIndex)));
                        }
                        return events;
                    } finally {
                        _stmt6.close();
                    }
                }
                default: {
                    iy3 _connection7 = (iy3) obj;
                    _connection7.getClass();
                    ky3 _stmt7 = _connection7.W("\n        SELECT stableKey, COUNT(*) AS plays, MAX(startedAtEpochMillis) AS lastStartedAtEpochMillis\n        FROM watch_events\n        WHERE profileId = ? AND sourceId = ? AND fraction >= ?\n        GROUP BY stableKey\n        ");
                    try {
                        _stmt7.i(1, startEpoch);
                        _stmt7.i(2, endEpoch);
                        // The 0.25 threshold goes to placeholder 3 through d, whose arguments run
                        // value then index, the reverse of i.
                        _stmt7.d(0.25d, 3);
                        ArrayList stats = new ArrayList();
                        while (_stmt7.Q()) {
                            // Columns are read by position (0 stableKey, 1 plays, 2
                            // lastStartedAtEpochMillis), and WatchStats receives last start, key,
                            // then plays cast to int; an event with fraction 0.2 adds no play.
                            stats.add(new WatchStats(_stmt7.getLong(2), _stmt7.n(0), (int) _stmt7.getLong(1)));
                        }
                        return stats;
                    } finally {
                        _stmt7.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Catches anything, including failures while closing, and rethrows the same throwable;
            // the finally block has already closed the statement by then.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it as a checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
