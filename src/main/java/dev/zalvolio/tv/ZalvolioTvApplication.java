/*
 * Runs once when the process starts and wires up the app's background services. It starts the
 * global Koin container under its lock, fetches ProfileRepository, SessionSource and the
 * application context from the root scope, and schedules two periodic WorkManager jobs under fixed
 * names. It then launches a bootstrap coroutine that receives the repository and session source.
 * Koin must be started first, because every later lookup reads GlobalKoin.koin.
 */
package dev.zalvolio.tv;

import android.app.Application;

import dev.zalvolio.feature.sync.CatalogueSyncWorker;
import dev.zalvolio.feature.sync.PopularTitlesWorker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;
import unnamed.BootstrapLambda;
import unnamed.CollectionUtil;
import unnamed.ContextHolder;
import unnamed.CoroutineContexts;
import unnamed.CoroutineUtils;
import unnamed.DispatcherFactory;
import unnamed.ErrorLogger;
import unnamed.GlobalKoin;
import unnamed.JobHandle;
import unnamed.JobHolder;
import unnamed.KoinAlreadyStartedException;
import unnamed.KoinBuilder;
import unnamed.KoinInstance;
import unnamed.PeriodicRequestBuilder;
import unnamed.ProfileRepository;
import unnamed.SessionSource;
import unnamed.StartupLambda;
import unnamed.WorkManager;

/**
 * Android process entry point for Zalvolio TV.
 */
public final class ZalvolioTvApplication extends Application {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        StartupLambda koinDeclaration = new StartupLambda(11, this);
        // Starts the global Koin application once, under the global lock.
        synchronized (GlobalKoin.lock) {
            KoinBuilder koinApp = new KoinBuilder();
            // A second start in the same process throws KoinAlreadyStartedException instead of
            // replacing the existing container.
            if (GlobalKoin.koin != null) {
                throw new KoinAlreadyStartedException("A Koin Application has already been started");
            }
            // The global is assigned before the declarations run and eager instances are created,
            // so GlobalKoin.koin is already non-null during both of those steps.
            GlobalKoin.koin = koinApp.koin;
            koinDeclaration.invoke(koinApp);
            koinApp.koin.createEagerInstances();
        }

        // Each lookup re-reads GlobalKoin; if it has been cleared, ErrorLogger.error throws, so the
        // remaining startup, including work scheduling and bootstrap, does not run.
        KoinInstance koin = GlobalKoin.koin;
        if (koin == null) {
            ErrorLogger.error("KoinApplication has not been started");
            return;
        }
        ProfileRepository profileRepo = (ProfileRepository) koin.scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null);

        koin = GlobalKoin.koin;
        if (koin == null) {
            ErrorLogger.error("KoinApplication has not been started");
            return;
        }
        SessionSource sessionSource = (SessionSource) koin.scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(SessionSource.class), null);

        koin = GlobalKoin.koin;
        if (koin == null) {
            ErrorLogger.error("KoinApplication has not been started");
            return;
        }
        // WorkManager is obtained from the context held by the Koin-provided ContextHolder, not
        // directly from this Application.
        WorkManager workManager = WorkManager.getInstance(
                ((ContextHolder) koin.scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(ContextHolder.class), null)).context
        );

        // Catalogue sync repeats every 4 days, with empty input data attached before the request
        // is built.
        PeriodicRequestBuilder catalogueSyncRequest = new PeriodicRequestBuilder(CatalogueSyncWorker.class, 4L, TimeUnit.DAYS);
        catalogueSyncRequest.workSpec.inputData = ContextHolder.emptyInputData();
        workManager.enqueuePeriodic(
                "zalvolio-catalogue-sync",
                catalogueSyncRequest.build()
        );

        // Popular-titles refresh repeats every 40 hours; as with the catalogue job, input data
        // must be set before build so the built request carries it.
        PeriodicRequestBuilder popularTitlesRequest = new PeriodicRequestBuilder(PopularTitlesWorker.class, 40L, TimeUnit.HOURS);
        popularTitlesRequest.workSpec.inputData = ContextHolder.emptyInputData();
        workManager.enqueuePeriodic(
                "zalvolio-popular-titles",
                popularTitlesRequest.build()
        );

        // Runs the startup bootstrap on a background coroutine scope.
        JobHandle job = JobHolder.newJob();
        // The scope pairs a fresh job with the background dispatcher, and BootstrapLambda is given
        // the profile repository and session source fetched above.
        CoroutineUtils.launch(
                CollectionUtil.createScope(CoroutineContexts.plus(job, DispatcherFactory.background)),
                null,
                null,
                new BootstrapLambda(19, null, profileRepo, sessionSource),
                3
        );
    }
}
