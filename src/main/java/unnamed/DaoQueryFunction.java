/*
 * A Kotlin Function1 that performs one of twenty-one actions, chosen by an integer, each using a
 * single long that is bound when the object is built. Most branches cast the input to an
 * SQLiteConnection, prepare one SQL statement, bind the long as its only parameter and step it.
 * Each such branch closes the statement in a finally block, so it is released even when reading a
 * column throws. The remaining branches draw at half width, resume a pending callback, set a
 * selection-handle semantics property, or compare a boxed Long input with the bound value. The
 * caller must pass an input of the type that its branch casts to, or a ClassCastException is
 * thrown.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The type selects which action is run with the bound long argument.
public final class DaoQueryFunction implements Function1 {
    /**
     * Selects the branch in invoke. Cases 0 to 19 are handled explicitly, and any other value,
     * negative ones included, runs the default workspec query.
     */
    public final int type;
    /**
     * The only parameter any branch uses. Depending on type it is a row id, a source or profile
     * id, a time cutoff, or a value passed to a draw action or handle description.
     */
    public final long argument;

    /**
     * The argument comes first and the type second, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public DaoQueryFunction(long argument, int type) {
        this.type = type;
        this.argument = argument;
    }

    /**
     * Each branch casts the input on its own. Branches that produce nothing return Unit; reading
     * branches return a list, an entity or null, a Boolean, or an Integer.
     */
    @Override
    public final Object invoke(Object input) {
        // Shared return value for every branch whose action has no result.
        kotlin.Unit unitValue = Unit.INSTANCE;
        long value = this.argument;
        switch (this.type) {
            case 0: {
                DrawCacheScope scope = (DrawCacheScope) input;
                // The size is a packed long whose high 32 bits hold the width as float bits.
                // Shifting right by 32 and reinterpreting those bits gives the width, which is
                // then halved. For example, a width of 200f yields a halfWidth of 100f.
                float halfWidth = Float.intBitsToFloat((int) (scope.cacheParams.getSize() >> 32)) / 2.0f;
                // The drawing is prepared at half width, and the same halfWidth is passed again to
                // the wrapper action so that both steps agree on the size.
                PreparedDrawing prepared = DrawHelpers.prepare(scope, halfWidth);
                LongDrawAction drawAction = new LongDrawAction(value, 5);
                return scope.onDraw(new HalfWidthDrawAction(halfWidth, prepared, drawAction, 0));
            }
            case 1: {
                PendingCallback pending = (PendingCallback) input;
                Function1 callback = pending.callback;
                // Nothing happens unless both the callback and the continuation are set. When they
                // are, the continuation is resumed exactly once, with either the callback's result
                // or a failure.
                if (callback != null) {
                    SuspendedCall continuation = pending.continuation;
                    if (continuation != null) {
                        Object result;
                        try {
                            result = callback.invoke(Long.valueOf(value));
                        } catch (Throwable th) {
                            // Any Throwable from the callback is wrapped rather than rethrown, so
                            // the continuation is resumed with the failure and the exception never
                            // escapes invoke.
                            result = new ThrownFailure(th);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return unitValue;
            }
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Removes every channel row belonging to the source whose id is the bound value. A
                // single step runs the DELETE, which yields no rows to read.
                SQLiteStatement statement = connection.prepare("DELETE FROM channels WHERE sourceId = ?");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return unitValue;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Columns are read by their fixed positions 0, 1 and 2, which follow the SELECT
                // list. Reordering that list means these indices must change too.
                SQLiteStatement statement = connection.prepare("SELECT id, stableKey, addedAtEpochMillis FROM channels WHERE sourceId = ?");
                try {
                    statement.bindLong(1, value);
                    ArrayList rows = new ArrayList();
                    // Step returns false once the rows run out. A source with no channels
                    // therefore produces an empty list, never null.
                    while (statement.step()) {
                        long id = statement.getLong(0);
                        String stableKey = statement.getText(1);
                        // A NULL addedAtEpochMillis becomes a null Long rather than 0, so callers
                        // can tell a missing time from the epoch.
                        Long addedAt = statement.isNull(2) ? null : Long.valueOf(statement.getLong(2));
                        rows.add(new ChannelIdRow(id, stableKey, addedAt));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("SELECT * FROM channels WHERE id = ?");
                try {
                    statement.bindLong(1, value);
                    // The query uses SELECT *, so no column order is fixed and each position is
                    // looked up by name before any row is read.
                    int idColumn = ColumnIndex.of(statement, "id");
                    int sourceIdColumn = ColumnIndex.of(statement, "sourceId");
                    int nameColumn = ColumnIndex.of(statement, "name");
                    int streamUrlColumn = ColumnIndex.of(statement, "streamUrl");
                    int kindColumn = ColumnIndex.of(statement, "kind");
                    int tvgIdColumn = ColumnIndex.of(statement, "tvgId");
                    int logoUrlColumn = ColumnIndex.of(statement, "logoUrl");
                    int groupTitleColumn = ColumnIndex.of(statement, "groupTitle");
                    int stableKeyColumn = ColumnIndex.of(statement, "stableKey");
                    int sortIndexColumn = ColumnIndex.of(statement, "sortIndex");
                    int providerStreamIdColumn = ColumnIndex.of(statement, "providerStreamId");
                    int categoryIndexColumn = ColumnIndex.of(statement, "categoryIndex");
                    int addedAtColumn = ColumnIndex.of(statement, "addedAtEpochMillis");
                    int searchTitleColumn = ColumnIndex.of(statement, "searchTitle");
                    int identityYearColumn = ColumnIndex.of(statement, "identityYear");
                    int scriptMaskColumn = ColumnIndex.of(statement, "scriptMask");
                    ChannelEntity channel = null;
                    // The lookup is by id, so at most one row is read. If no row matches, step
                    // returns false and null is returned.
                    if (statement.step()) {
                        long id = statement.getLong(idColumn);
                        long sourceId = statement.getLong(sourceIdColumn);
                        String name = statement.getText(nameColumn);
                        String streamUrl = statement.getText(streamUrlColumn);
                        String kind = statement.getText(kindColumn);
                        // Only tvgId, logoUrl, providerStreamId, categoryIndex and
                        // addedAtEpochMillis are checked for NULL. The other columns are read
                        // directly.
                        String tvgId = statement.isNull(tvgIdColumn) ? null : statement.getText(tvgIdColumn);
                        String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                        String groupTitle = statement.getText(groupTitleColumn);
                        String stableKey = statement.getText(stableKeyColumn);
                        // Integer columns are read as long and narrowed with an int cast.
                        int sortIndex = (int) statement.getLong(sortIndexColumn);
                        String providerStreamId = statement.isNull(providerStreamIdColumn) ? null : statement.getText(providerStreamIdColumn);
                        Integer categoryIndex = statement.isNull(categoryIndexColumn) ? null : Integer.valueOf((int) statement.getLong(categoryIndexColumn));
                        channel = new ChannelEntity(id, sourceId, name, streamUrl, kind, tvgId, logoUrl, groupTitle, stableKey, sortIndex, providerStreamId, categoryIndex, statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn)), statement.getText(searchTitleColumn), (int) statement.getLong(identityYearColumn), (int) statement.getLong(scriptMaskColumn));
                    }
                    return channel;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // EXISTS always produces one row holding 0 or 1. It is 1 when this source has at
                // least one VOD or SERIES channel with a non-NULL added time.
                SQLiteStatement statement = connection.prepare("\n        SELECT EXISTS(\n            SELECT 1 FROM channels\n            WHERE sourceId = ? AND kind IN ('VOD', 'SERIES') AND addedAtEpochMillis IS NOT NULL\n        )\n        ");
                try {
                    statement.bindLong(1, value);
                    // If step finds no row the result is false; otherwise any nonzero value counts
                    // as true.
                    boolean exists = statement.step() && ((int) statement.getLong(0)) != 0;
                    return Boolean.valueOf(exists);
                } finally {
                    statement.close();
                }
            }
            case 6: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Counts distinct (searchTitle, identityYear, kind) triples among this source's
                // VOD and SERIES channels that have a non-empty searchTitle. For example, three
                // rows for the same film, year and kind add only 1 to the count.
                SQLiteStatement statement = connection.prepare("\n        SELECT COUNT(*) FROM (\n            SELECT DISTINCT c.searchTitle, c.identityYear, c.kind FROM channels c\n            WHERE c.sourceId = ? AND c.kind IN ('VOD', 'SERIES') AND c.searchTitle != ''\n        )\n        ");
                try {
                    statement.bindLong(1, value);
                    // Falls back to 0 when step yields no row.
                    int count = statement.step() ? (int) statement.getLong(0) : 0;
                    return Integer.valueOf(count);
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Uses the same distinct triples as case 6, keeping only those with a
                // title_metadata row that matches on title, kind and year. DISTINCT removes any
                // duplicates the join would add, so for the same source this count never exceeds
                // case 6's.
                SQLiteStatement statement = connection.prepare("\n        SELECT COUNT(*) FROM (\n            SELECT DISTINCT c.searchTitle, c.identityYear, c.kind FROM channels c\n            INNER JOIN title_metadata m ON m.searchTitle = c.searchTitle\n                  AND m.kind = c.kind AND m.year = c.identityYear\n            WHERE c.sourceId = ? AND c.kind IN ('VOD', 'SERIES') AND c.searchTitle != ''\n        )\n        ");
                try {
                    statement.bindLong(1, value);
                    int count = statement.step() ? (int) statement.getLong(0) : 0;
                    return Integer.valueOf(count);
                } finally {
                    statement.close();
                }
            }
            case 8:
                // The input must be a boxed Long. A null input throws a NullPointerException when
                // it is unboxed.
                return Boolean.valueOf(((Long) input).longValue() == value);
            case 9: {
                SemanticsScope semantics = (SemanticsScope) input;
                AccessibilityKey accessibilityKey = SelectionSemantics.handleKey;
                // Replaces the value stored under the handle key on the semantics scope with a
                // Cursor handle built from the bound long, a Middle anchor and a true flag.
                semantics.set(accessibilityKey, new HandleInfo(HandleType.Cursor, value, HandleAnchor.Middle, true));
                return unitValue;
            }
            case 10: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Deletes every feed row of the source whose id is the bound value.
                SQLiteStatement statement = connection.prepare("DELETE FROM feed_rows WHERE sourceId = ?");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return unitValue;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Deletes every feed row of the profile whose id is the bound value, as opposed to
                // case 10, which deletes by source.
                SQLiteStatement statement = connection.prepare("DELETE FROM feed_rows WHERE profileId = ?");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return unitValue;
                } finally {
                    statement.close();
                }
            }
            case 12:
                // Same comparison as case 8, so both types give identical results.
                return Boolean.valueOf(((Long) input).longValue() == value);
            case 13: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Deletes the single profile row with this id. Rows in other tables that refer to
                // the profile are left as they are.
                SQLiteStatement statement = connection.prepare("DELETE FROM profiles WHERE id = ?");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return unitValue;
                } finally {
                    statement.close();
                }
            }
            case 14: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("SELECT * FROM profiles WHERE id = ?");
                try {
                    statement.bindLong(1, value);
                    int idColumn = ColumnIndex.of(statement, "id");
                    int nameColumn = ColumnIndex.of(statement, "name");
                    int createdAtColumn = ColumnIndex.of(statement, "createdAtEpochMillis");
                    int isGuestColumn = ColumnIndex.of(statement, "isGuest");
                    int avatarColumn = ColumnIndex.of(statement, "avatar");
                    ProfileEntity profileEntity = null;
                    if (statement.step()) {
                        // isGuest is stored as an integer, and any nonzero value means true. A
                        // NULL avatar stays null, and null is returned when no profile has this
                        // id.
                        profileEntity = new ProfileEntity(statement.getLong(idColumn), statement.getText(nameColumn), statement.getLong(createdAtColumn), ((int) statement.getLong(isGuestColumn)) != 0, statement.isNull(avatarColumn) ? null : statement.getText(avatarColumn));
                    }
                    return profileEntity;
                } finally {
                    statement.close();
                }
            }
            case 15: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Deletes the source row with this id. Its channels and feed rows are removed
                // separately, by cases 2 and 10.
                SQLiteStatement statement = connection.prepare("DELETE FROM sources WHERE id = ?");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return unitValue;
                } finally {
                    statement.close();
                }
            }
            case 16: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("SELECT * FROM sources WHERE id = ?");
                try {
                    statement.bindLong(1, value);
                    int idColumn = ColumnIndex.of(statement, "id");
                    int nameColumn = ColumnIndex.of(statement, "name");
                    int kindColumn = ColumnIndex.of(statement, "kind");
                    int urlColumn = ColumnIndex.of(statement, "url");
                    int createdAtColumn = ColumnIndex.of(statement, "createdAtEpochMillis");
                    int lastRefreshedColumn = ColumnIndex.of(statement, "lastRefreshedEpochMillis");
                    int liveFormatColumn = ColumnIndex.of(statement, "liveFormat");
                    int allowedLiveFormatsColumn = ColumnIndex.of(statement, "allowedLiveFormats");
                    StreamRecord streamRecord = null;
                    if (statement.step()) {
                        // lastRefreshedEpochMillis and allowedLiveFormats may be NULL and map to
                        // null. The record is null when no source has this id.
                        Long lastRefreshed = statement.isNull(lastRefreshedColumn) ? null : Long.valueOf(statement.getLong(lastRefreshedColumn));
                        long id = statement.getLong(idColumn);
                        String name = statement.getText(nameColumn);
                        String kind = statement.getText(kindColumn);
                        String url = statement.getText(urlColumn);
                        long createdAt = statement.getLong(createdAtColumn);
                        String liveFormat = statement.getText(liveFormatColumn);
                        String allowedLiveFormats = statement.isNull(allowedLiveFormatsColumn) ? null : statement.getText(allowedLiveFormatsColumn);
                        // The constructor takes createdAt before lastRefreshed, and both come
                        // after the three text fields.
                        streamRecord = new StreamRecord(id, name, kind, url, createdAt, lastRefreshed, liveFormat, allowedLiveFormats);
                    }
                    return streamRecord;
                } finally {
                    statement.close();
                }
            }
            case 17: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Deletes all of this profile's title opinions.
                SQLiteStatement statement = connection.prepare("DELETE FROM title_opinions WHERE profileId = ?");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return unitValue;
                } finally {
                    statement.close();
                }
            }
            case 18: {
                SQLiteConnection connection = (SQLiteConnection) input;
                SQLiteStatement statement = connection.prepare("SELECT * FROM title_opinions WHERE profileId = ?");
                try {
                    statement.bindLong(1, value);
                    int profileIdColumn = ColumnIndex.of(statement, "profileId");
                    int titleKeyColumn = ColumnIndex.of(statement, "titleKey");
                    int kindColumn = ColumnIndex.of(statement, "kind");
                    int opinionColumn = ColumnIndex.of(statement, "opinion");
                    int decidedAtColumn = ColumnIndex.of(statement, "decidedAtEpochMillis");
                    ArrayList opinions = new ArrayList();
                    // Reads every opinion of the profile into a list, which is empty when there
                    // are none.
                    while (statement.step()) {
                        long profileId = statement.getLong(profileIdColumn);
                        String titleKey = statement.getText(titleKeyColumn);
                        String kind = statement.getText(kindColumn);
                        String opinion = statement.getText(opinionColumn);
                        long decidedAt = statement.getLong(decidedAtColumn);
                        // TitleOpinion takes decidedAt second, ahead of the text fields, which
                        // differs from the column order in the table.
                        opinions.add(new TitleOpinion(profileId, decidedAt, titleKey, kind, opinion));
                    }
                    return opinions;
                } finally {
                    statement.close();
                }
            }
            case 19: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // The comparison is strictly less than, so a bound value of 1000 deletes events
                // that started at 999 but keeps one that started at 1000.
                SQLiteStatement statement = connection.prepare("DELETE FROM watch_events WHERE startedAtEpochMillis < ?");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return unitValue;
                } finally {
                    statement.close();
                }
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) input;
                // Reads work specs last enqueued at or after the bound time whose state code is 2,
                // 3 or 5, newest first.
                SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                try {
                    statement.bindLong(1, value);
                    int idColumn = ColumnIndex.of(statement, "id");
                    int stateColumn = ColumnIndex.of(statement, "state");
                    int workerClassNameColumn = ColumnIndex.of(statement, "worker_class_name");
                    int inputMergerClassNameColumn = ColumnIndex.of(statement, "input_merger_class_name");
                    int inputColumn = ColumnIndex.of(statement, "input");
                    int outputColumn = ColumnIndex.of(statement, "output");
                    int initialDelayColumn = ColumnIndex.of(statement, "initial_delay");
                    int intervalDurationColumn = ColumnIndex.of(statement, "interval_duration");
                    int flexDurationColumn = ColumnIndex.of(statement, "flex_duration");
                    int runAttemptCountColumn = ColumnIndex.of(statement, "run_attempt_count");
                    int backoffPolicyColumn = ColumnIndex.of(statement, "backoff_policy");
                    int backoffDelayDurationColumn = ColumnIndex.of(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = ColumnIndex.of(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = ColumnIndex.of(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = ColumnIndex.of(statement, "schedule_requested_at");
                    int runInForegroundColumn = ColumnIndex.of(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = ColumnIndex.of(statement, "out_of_quota_policy");
                    int periodCountColumn = ColumnIndex.of(statement, "period_count");
                    int generationColumn = ColumnIndex.of(statement, "generation");
                    int nextScheduleTimeOverrideColumn = ColumnIndex.of(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = ColumnIndex.of(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = ColumnIndex.of(statement, "stop_reason");
                    int traceTagColumn = ColumnIndex.of(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = ColumnIndex.of(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = ColumnIndex.of(statement, "required_network_type");
                    int requiredNetworkRequestColumn = ColumnIndex.of(statement, "required_network_request");
                    int requiresChargingColumn = ColumnIndex.of(statement, "requires_charging");
                    int requiresDeviceIdleColumn = ColumnIndex.of(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = ColumnIndex.of(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = ColumnIndex.of(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = ColumnIndex.of(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = ColumnIndex.of(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = ColumnIndex.of(statement, "content_uri_triggers");
                    // Each row becomes one EventPayload. The list is empty when nothing matches.
                    ArrayList workSpecs = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        WorkInfo.State state = w03.x((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        Data emptyData = Data.EMPTY;
                        // The input and output blobs are each turned into a Data object by
                        // ByteUtils.toData.
                        Data inputData = ByteUtils.toData(statement.getBlob(inputColumn));
                        // Integer flag columns become booleans through a nonzero test, and the
                        // constraint columns are gathered into a single Constraints object. A NULL
                        // trace_tag becomes null, and a NULL backoff_on_system_interruptions
                        // becomes a null Boolean rather than false.
                        workSpecs.add(new EventPayload(id, state, workerClassName, inputMergerClassName, inputData, ByteUtils.toData(statement.getBlob(outputColumn)), statement.getLong(initialDelayColumn), statement.getLong(intervalDurationColumn), statement.getLong(flexDurationColumn), new Constraints(w03.G(statement.getBlob(requiredNetworkRequestColumn)), w03.v((int) statement.getLong(requiredNetworkTypeColumn)), ((int) statement.getLong(requiresChargingColumn)) != 0, ((int) statement.getLong(requiresDeviceIdleColumn)) != 0, ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0, ((int) statement.getLong(requiresStorageNotLowColumn)) != 0, statement.getLong(triggerContentUpdateDelayColumn), statement.getLong(triggerMaxContentDelayColumn), w03.f(statement.getBlob(contentUriTriggersColumn))), (int) statement.getLong(runAttemptCountColumn), w03.u((int) statement.getLong(backoffPolicyColumn)), statement.getLong(backoffDelayDurationColumn), statement.getLong(lastEnqueueTimeColumn), statement.getLong(minimumRetentionDurationColumn), statement.getLong(scheduleRequestedAtColumn), ((int) statement.getLong(runInForegroundColumn)) != 0, w03.w((int) statement.getLong(outOfQuotaPolicyColumn)), (int) statement.getLong(periodCountColumn), (int) statement.getLong(generationColumn), statement.getLong(nextScheduleTimeOverrideColumn), (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn), (int) statement.getLong(stopReasonColumn), statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn), statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Boolean.valueOf(((int) statement.getLong(backoffOnSystemInterruptionsColumn)) != 0)));
                    }
                    return workSpecs;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
