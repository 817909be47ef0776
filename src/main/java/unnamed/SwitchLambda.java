/*
 * Function1 whose invoke runs one of six unrelated actions, chosen by type, each reading its
 * operands from first, second and index. The actions are: clearing scatter-map slots whose
 * recorded int differs from index, placing content at a clamped offset, loading one title_metadata
 * row, handing a single item builder to dd2.S, handing one builder per list element to dd2.R, and
 * placing a measured item at a scrolled offset. Any Throwable from a branch leaves invoke
 * unchanged through rethrow.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda implements Function1 {
    public final int type;
    public final Object first;
    public final int index;
    public final Object second;

    /**
     * This constructor takes index between the two Objects, while the other takes both Objects
     * first, so the argument positions decide which one runs.
     */
    public SwitchLambda(Object first, int index, Object second, int type) {
        this.type = type;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope) {
        try {
            int t = this.type;
            Unit unit = Unit.INSTANCE;
            int i = this.index;
            Object second = this.second;
            Object first = this.first;
            switch (t) {
                case 0: {
                    bs3 node = (bs3) first;
                    lv2 stale = (lv2) second;
                    ng0 scope2 = (ng0) scope;
                    // Work happens only when node.e still equals index, stale matches node.f by
                    // t22.r and the scope is a ug0; otherwise the branch does nothing.
                    if (node.e == i && t22.r(stale, node.f) && scope2 instanceof ug0) {
                        long[] arr = stale.a;
                        // last is the index of the final control word visited, so an array shorter
                        // than 2 leaves nothing to walk.
                        int last = arr.length - 2;
                        if (last >= 0) {
                            int idx = 0;
                            // walk the control words, 8 slots per word, visiting occupied slots only
                            while (true) {
                                long word = arr[idx];
                                if ((word & ~(word << 7) & -9187201950435737472L) != -9187201950435737472L) {
                                    // shift is 8 for every word before the last and 7 for the
                                    // last: at idx 0 with last 2, ~(-2) is 1, which shifts right
                                    // to 0; at idx 2, ~0 is -1, which shifts to 1.
                                    int shift = 8 - (~(idx - last) >>> 31);
                                    for (int b = 0; b < shift; b++) {
                                        // A control byte below 128 marks an occupied slot, whose
                                        // position is the word index times 8 plus the byte offset.
                                        if ((word & 255) < 128) {
                                            int slot = (idx << 3) + b;
                                            Object held = stale.b[slot];
                                            // A slot is processed and removed only when its
                                            // recorded int in stale.c differs from index; slots
                                            // that match index are left untouched.
                                            boolean detached = stale.c[slot] != i;
                                            if (detached) {
                                                ug0 self = (ug0) scope2;
                                                MutableScatterMap target = self.p;
                                                xu2.m(target, held, node);
                                                if (held instanceof xw0) {
                                                    xw0 modifier = (xw0) held;
                                                    // This check reads target after xu2.m has already
                                                    // been called with it for this entry.
                                                    if (!target.c(modifier)) {
                                                        xu2.o(self.s, modifier);
                                                    }
                                                    MutableScatterMap global = node.g;
                                                    if (global != null) {
                                                        global.k(held);
                                                    }
                                                }
                                            }
                                            if (detached) {
                                                // The slot is cleared from stale only after its
                                                // entry has been read and handled above.
                                                stale.f(slot);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // A word with fewer than 8 slots is the last one, so the walk
                                    // ends; the idx == last check ends it when the last word was
                                    // skipped by the mask test.
                                    if (shift != 8) {
                                        break;
                                    }
                                }
                                if (idx == last) {
                                    break;
                                }
                                idx++;
                            }
                        }
                    }
                    return unit;
                }
                case 1: {
                    j14 pager = (j14) first;
                    yb3 measurePolicy = (yb3) second;
                    xb3 scope2 = (xb3) scope;
                    // c is clamped into 0..index, so the offset is between -index and 0; for
                    // example, h() 12 with index 10 gives 10, and -3 gives 0.
                    int c = pager.x.a.h();
                    if (c < 0) {
                        c = 0;
                    }
                    if (c > i) {
                        c = i;
                    }
                    int pageOffset = -c;
                    // When pager.y is true the offset goes in the second coordinate argument of
                    // xb3.j; otherwise it goes in the first.
                    boolean rev = pager.y;
                    int y = rev ? 0 : pageOffset;
                    int x = rev ? pageOffset : 0;
                    scope2.j = true;
                    xb3.j(scope2, measurePolicy, y, x);
                    scope2.j = false;
                    return unit;
                }
                case 2: {
                    String searchTitle = (String) first;
                    String kind = (String) second;
                    iy3 database = (iy3) scope;
                    database.getClass();
                    // The query binds searchTitle, kind and index as year, and turns at most one
                    // matching row into a TitleMetadata, or returns null when there is none.
                    ky3 statement = database.W("SELECT * FROM title_metadata WHERE searchTitle = ? AND kind = ? AND year = ?");
                    try {
                        statement.m(searchTitle, 1);
                        statement.m(kind, 2);
                        statement.i(3, i);
                        // Each local holds the index of the column named in its string literal,
                        // whatever the local is called; for example, tmdbId holds the kind
                        // column's index.
                        int columnIndexOf = kr2.k(statement, "searchTitle");
                        int tmdbId = kr2.k(statement, "kind");
                        int year = kr2.k(statement, "year");
                        int cC = kr2.k(statement, "tmdbId");
                        int overview = kr2.k(statement, "overview");
                        int genres = kr2.k(statement, "genres");
                        int ageRating = kr2.k(statement, "ageRating");
                        int rating = kr2.k(statement, "rating");
                        int droppedCardinality = kr2.k(statement, "author");
                        int droppedMetadata = kr2.k(statement, "topCast");
                        int leftValue = kr2.k(statement, "posterUrl");
                        int rightValue = kr2.k(statement, "backdropUrl");
                        int treeSize = kr2.k(statement, "releaseYear");
                        int delta = kr2.k(statement, "runtimeMinutes");
                        int keyIndex = kr2.k(statement, "originalLanguage");
                        int valueIndex = kr2.k(statement, "popularity");
                        int capacity = kr2.k(statement, "fetchedAtEpochMillis");
                        int next = kr2.k(statement, "isMiss");
                        int depth = kr2.k(statement, "isPartial");
                        TitleMetadata result = null;
                        if (statement.Q()) {
                            String colSearchTitle = statement.n(columnIndexOf);
                            String colKind = statement.n(tmdbId);
                            // searchTitle, kind, year, fetchedAtEpochMillis, isMiss and isPartial
                            // are read without null checks, while the other columns become null
                            // for SQL NULL. Integer columns are read as long and cast to int,
                            // which keeps only the low 32 bits.
                            int colYear = (int) statement.getLong(year);
                            Integer colTmdbId = statement.isNull(cC) ? null : Integer.valueOf((int) statement.getLong(cC));
                            String colOverview = statement.isNull(overview) ? null : statement.n(overview);
                            String colGenres = statement.isNull(genres) ? null : statement.n(genres);
                            String colAgeRating = statement.isNull(ageRating) ? null : statement.n(ageRating);
                            Double colRating = statement.isNull(rating) ? null : statement.getDouble(rating);
                            String colAuthor = statement.isNull(droppedCardinality) ? null : statement.n(droppedCardinality);
                            String colTopCast = statement.isNull(droppedMetadata) ? null : statement.n(droppedMetadata);
                            String colPosterUrl = statement.isNull(leftValue) ? null : statement.n(leftValue);
                            String colBackdropUrl = statement.isNull(rightValue) ? null : statement.n(rightValue);
                            Integer colReleaseYear = statement.isNull(treeSize) ? null : Integer.valueOf((int) statement.getLong(treeSize));
                            Integer colRuntimeMinutes = statement.isNull(delta) ? null : Integer.valueOf((int) statement.getLong(delta));
                            String colOriginalLanguage = statement.isNull(keyIndex) ? null : statement.n(keyIndex);
                            Double colPopularity = statement.isNull(valueIndex) ? null : statement.getDouble(valueIndex);
                            long colFetchedAt = statement.getLong(capacity);
                            // isMiss and isPartial are stored as integers, and any nonzero value
                            // gives true.
                            result = new TitleMetadata(colSearchTitle, colKind, colYear, colTmdbId, colOverview, colGenres, colAgeRating, colRating, colAuthor, colTopCast, colPosterUrl, colBackdropUrl, colReleaseYear, colRuntimeMinutes, colOriginalLanguage, colPopularity, colFetchedAt, ((int) statement.getLong(next)) != 0, ((int) statement.getLong(depth)) != 0);
                        }
                        return result;
                    } finally {
                        // The statement is closed on every exit, including when reading a column
                        // throws.
                        statement.close();
                    }
                }
                case 3: {
                    String contentType = (String) first;
                    Function1 content = (Function1) second;
                    dd2 blockLambda = (dd2) scope;
                    blockLambda.getClass();
                    g75 numberingKey = new g75(1);
                    l75 animationLambda = new l75(i, content, contentType);
                    // dd2.S receives 12, a g75 built from 1, and a we0 with a fixed key wrapping
                    // the l75 that holds index, content and contentType.
                    dd2.S(blockLambda, 12, numberingKey, new we0(1155245384, animationLambda, true));
                    return unit;
                }
                case 4: {
                    List items = (List) first;
                    Function1 content = (Function1) second;
                    dd2 lazyListScope = (dd2) scope;
                    lazyListScope.getClass();
                    ServiceFactory stableKeyHasher = new ServiceFactory(17);
                    // The list size is the count passed to R, with key and numbering objects built
                    // over the same list, so an empty list passes 0.
                    int padding = items.size();
                    pl0 keyFactory = new pl0(15, stableKeyHasher, items);
                    z25 numberingGenerator = new z25(9, items);
                    t85 animationLambda = new t85(items, i, content);
                    lazyListScope.R(padding, keyFactory, numberingGenerator, new we0(2039820996, animationLambda, true));
                    return unit;
                }
                default: {
                    tg5 range = (tg5) first;
                    yb3 layoutDirection = (yb3) second;
                    xb3 observer = (xb3) scope;
                    int index = range.c;
                    ir4 state = range.b;
                    sz4 onMounted = range.d;
                    // range.e.c() may return null, in which case null is passed to c5.j instead of
                    // edge.a.
                    ns4 edge = (ns4) range.e.c();
                    os3 placeable = c5.j(observer, index, onMounted, edge != null ? edge.a : null, false, layoutDirection.j);
                    // state.a is called with the Vertical axis, the placeable, index and
                    // layoutDirection.k before the offset below is read from state.
                    state.a(y43.Vertical, placeable, i, layoutDirection.k);
                    // The offset argument is the rounded negation of state.a.h(); for example,
                    // 12.4 gives -12, and 12.5 also gives -12 because Math.round rounds halves
                    // upward.
                    xb3.i(observer, layoutDirection, 0, Math.round(-state.a.h()));
                    return unit;
                }
            }
        } catch (Throwable e) {
            // Every Throwable, checked or not, is rethrown as itself rather than wrapped, so
            // callers see the original exception type.
            throw rethrow(e);
        }
    }

    public SwitchLambda(Object first, Object second, int index, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * The cast to T is unchecked and erased, so a checked exception leaves without being declared;
     * the RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
