/*
 * A two-argument function whose behaviour is picked by caseId. Several cases build objects from
 * dependencies resolved out of a u04 scope by Kotlin class through d with a null qualifier, some
 * also using a long from o83 parameters. Other cases read a field of the second argument, fold vl0
 * elements while counting or collecting the jt4 ones, or call a composable with ru2.p(1) and
 * return Unit. Any throwable is rethrown unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory implements Function2 {
    /**
     * Values 0 to 20 each have their own case, and any other value builds a TitleDetailsModel.
     */
    public final int caseId;

    public ServiceFactory(int caseId) {
        this.caseId = caseId;
    }

    /**
     * Each case casts its arguments to the types it expects, and a mismatch throws a
     * ClassCastException, which is rethrown as is.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        try {
            kotlin.Unit unit = Unit.INSTANCE;
            switch (this.caseId) {
                // Cases 0, 1 and 3 ignore the first argument and return field a of the second.
                case 0 -> {
                    return ((b41) second).a;
                }

                case 1 -> {
                    return ((rf2) second).a;
                }

                // Hands t22.s a two-element array: the d04.a result for value.a wrapped in a qs4
                // with ce4.j and the scope, followed by value.b.
                case 2 -> {
                    az3 scope = (az3) first;
                    rs4 value = (rs4) second;
                    return t22.s(new Object[]{d04.a(new qs4(value.a), ce4.j, scope), value.b});
                }

                case 3 -> {
                    return ((qs4) second).a;
                }

                // Calls h() on field a of the second argument and returns its result.
                case 4 -> {
                    return ((n14) second).a.h();
                }

                case 5 -> {
                    u04 scope = (u04) first;
                    o83 parameters = (o83) second;
                    // The channel id comes from the parameters supplied at lookup time, not from
                    // the scope. Any Number is accepted and narrowed to long.
                    long channelId = ((Number) parameters.a(Reflection.getOrCreateKotlinClass(Long.class))).longValue();
                    // Six dependencies are resolved in a fixed order. This case differs from the
                    // default only in also resolving SeriesStore and building a
                    // SeriesDetailsModel.
                    ChannelRepository channelRepository = (ChannelRepository) scope.d(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null);
                    CacheRepository cacheRepository = (CacheRepository) scope.d(Reflection.getOrCreateKotlinClass(CacheRepository.class), null);
                    DispatcherProvider dispatchers = (DispatcherProvider) scope.d(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null);
                    SeriesStore seriesStore = (SeriesStore) scope.d(Reflection.getOrCreateKotlinClass(SeriesStore.class), null);
                    TitleStore titleStore = (TitleStore) scope.d(Reflection.getOrCreateKotlinClass(TitleStore.class), null);
                    ChannelStore channelStore = (ChannelStore) scope.d(Reflection.getOrCreateKotlinClass(ChannelStore.class), null);
                    return new SeriesDetailsModel(channelId, channelRepository, cacheRepository, dispatchers, seriesStore, titleStore, channelStore);
                }

                case 6 -> {
                    u04 scope = (u04) first;
                    Context context;
                    try {
                        // lets the checked lookup exception be caught below
                        if (false) {
                            throw (hz2) null;
                        }
                        context = (Context) scope.d(Reflection.getOrCreateKotlinClass(Context.class), null);
                    }
                    catch (hz2 e) {
                        // A hz2 from the Context lookup is turned into a b0 whose message asks for
                        // androidContext() in the KoinApplication setup.
                        throw new b0("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", 4);
                    }
                    return new ContextProvider(context);
                }

                // Builds a StreamInterceptor from three scope dependencies; case 8 looks that
                // class up again and casts it to jo5.
                case 7 -> {
                    u04 scope = (u04) first;
                    StreamRepository streamRepository = (StreamRepository) scope.d(Reflection.getOrCreateKotlinClass(StreamRepository.class), null);
                    RequestSettings requestSettings = (RequestSettings) scope.d(Reflection.getOrCreateKotlinClass(RequestSettings.class), null);
                    CacheRepository cacheRepository = (CacheRepository) scope.d(Reflection.getOrCreateKotlinClass(CacheRepository.class), null);
                    return new StreamInterceptor(streamRepository, requestSettings, cacheRepository);
                }

                // Appends the interceptor to registry.a, attaches the registry as builder.k, then
                // wraps the builder in a new lh0.
                case 8 -> {
                    u04 scope = (u04) first;
                    lb builder = new lb(19, '\0');
                    ew0 registry = new ew0();
                    jo5 interceptor = (jo5) scope.d(Reflection.getOrCreateKotlinClass(StreamInterceptor.class), null);
                    registry.a.add(interceptor);
                    builder.k = registry;
                    return new lh0(builder);
                }

                // Passes a.h() of the position to t22.Z, together with a flag that is true only
                // when f's current value is y43.Vertical.
                case 9 -> {
                    ir4 position = (ir4) second;
                    return t22.Z(position.a.h(), (y43) position.f.getValue() == y43.Vertical);
                }

                // Folds over elements. A non-jt4 element leaves the accumulator unchanged. For a
                // jt4, a non-Integer accumulator counts as 1, so it becomes 2; an accumulator of 3
                // becomes 4; an accumulator of 0 is replaced by the element itself.
                case 10 -> {
                    vl0 element = (vl0) second;
                    Object result = first;
                    if (element instanceof jt4) {
                        Integer count = first instanceof Integer ? (Integer) first : null;
                        int intValue = count != null ? count : 1;
                        result = intValue == 0 ? element : Integer.valueOf(intValue + 1);
                    }
                    return result;
                }

                // Keeps the first jt4 seen: a non-null found is returned unchanged, otherwise the
                // element is returned if it is a jt4, and null if it is not.
                case 11 -> {
                    jt4 found = (jt4) first;
                    vl0 element = (vl0) second;
                    Object result = null;
                    if (found != null) {
                        result = found;
                    } else if (element instanceof jt4) {
                        result = (jt4) element;
                    }
                    return result;
                }

                // For each jt4, stores its c() value and the element itself at the same index d of
                // arrays b and c, then advances d. For example, d of 0 fills slot 0 and becomes 1.
                // The arrays must have room for every jt4 element.
                case 12 -> {
                    ot4 state = (ot4) first;
                    vl0 element = (vl0) second;
                    if (element instanceof jt4) {
                        jt4 threadElement = (jt4) element;
                        Object value = threadElement.c();
                        Object[] values = state.b;
                        int index = state.d;
                        values[index] = value;
                        jt4[] elements = state.c;
                        state.d = index + 1;
                        elements[index] = threadElement;
                    }
                    return state;
                }

                // Cases 13, 16, 18 and 19 ignore the second argument, call a composable with
                // ru2.p(1) and the first argument, and return Unit.
                case 13 -> {
                    ConsentScreens.LoadingSources(ru2.p(1), (UiComposer) first);
                    return unit;
                }

                // Returns the first argument cast to Integer and ignores the second.
                case 14 -> {
                    return (Integer) first;
                }

                // Cases 15 and 17 return a key from the second argument; case 15 reaches it
                // through the row's item.
                case 15 -> {
                    return ((KeyedRow) second).item.key;
                }

                case 16 -> {
                    TvComposables.drawLoadingPlaceholder(ru2.p(1), (sk1) first);
                    return unit;
                }

                case 17 -> {
                    return ((KeyedItem) second).key;
                }

                case 18 -> {
                    VersionInfoKt.VersionInfo(ru2.p(1), (sk1) first);
                    return unit;
                }

                case 19 -> {
                    StaticScreenKt.StaticScreen(ru2.p(1), (sk1) first);
                    return unit;
                }

                // Resolves three dependencies and the Context, then creates an updates directory
                // under the external files directory before building the UpdateManager. The
                // boolean from mkdirs is not checked, so a directory that already exists does not
                // stop construction.
                case 20 -> {
                    u04 scope = (u04) first;
                    UpdateSource source = (UpdateSource) scope.d(Reflection.getOrCreateKotlinClass(UpdateSource.class), null);
                    UpdateDownloader downloader = (UpdateDownloader) scope.d(Reflection.getOrCreateKotlinClass(UpdateDownloader.class), null);
                    PreferenceFlows preferenceFlows = (PreferenceFlows) scope.d(Reflection.getOrCreateKotlinClass(PreferenceFlows.class), null);
                    File externalFilesDir = ((Context) scope.d(Reflection.getOrCreateKotlinClass(Context.class), null)).getExternalFilesDir(null);
                    File dir = new File(externalFilesDir, "updates");
                    dir.mkdirs();
                    return new UpdateManager(source, downloader, preferenceFlows, dir);
                }

                // Resolves the same dependencies as case 5 except SeriesStore, and builds a
                // TitleDetailsModel for the channel id taken from the parameters.
                default -> {
                    u04 scope = (u04) first;
                    o83 parameters = (o83) second;
                    long channelId = ((Number) parameters.a(Reflection.getOrCreateKotlinClass(Long.class))).longValue();
                    ChannelRepository channelRepository = (ChannelRepository) scope.d(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null);
                    CacheRepository cacheRepository = (CacheRepository) scope.d(Reflection.getOrCreateKotlinClass(CacheRepository.class), null);
                    DispatcherProvider dispatchers = (DispatcherProvider) scope.d(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null);
                    TitleStore titleStore = (TitleStore) scope.d(Reflection.getOrCreateKotlinClass(TitleStore.class), null);
                    ChannelStore channelStore = (ChannelStore) scope.d(Reflection.getOrCreateKotlinClass(ChannelStore.class), null);
                    return new TitleDetailsModel(channelId, channelRepository, cacheRepository, dispatchers, titleStore, channelStore);
                }
            }
        }
        catch (Throwable thrown) {
            // Rethrows every throwable as the same object, in the same way as QueryTask.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores its first argument and stores only caseId.
     */
    public ServiceFactory(int unused, int caseId) {
        this.caseId = caseId;
    }

    // rethrows checked exceptions from Kotlin callees unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
