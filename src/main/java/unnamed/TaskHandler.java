/*
 * Packs many small unrelated callbacks into one Function1 whose invoke picks its behaviour from
 * the immutable kind chosen at construction. Some kinds register singleton bindings from type keys
 * to factories into a Module. Others install handlers on a Pipeline from its config, or add
 * interceptors to a client. The rest test single characters, set JSON options, format map entries,
 * resolve canonical paths, or pass an input to every listener in ListenerRegistry. Apart from
 * kind, the only state it touches is that belonging to its inputs or to shared static objects such
 * as ListenerRegistry. Every throwable raised inside invoke, checked or not, leaves unchanged
 * through sneakyThrow.
 */
package unnamed;

import dev.zalvolio.core.database.ZalvolioDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.lib.ProviderFactory;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Single callback class whose behaviour is selected by kind.
public final class TaskHandler implements Function1 {
   /**
    * Fixed at construction and never changed. Values 0 to 28 have their own case, and any other
    * value falls to the default branch, which treats the input as an Event.
    */
   public final int kind;

   /**
    * The config argument is not read; this always builds a kind 5 handler, exactly like new
    * TaskHandler(5).
    */
   public TaskHandler(ConfigHolder config) {
      this.kind = 5;
   }

   /**
    * The input type depends on kind, and a wrong type fails with ClassCastException at the cast.
    * Most branches return Unit.INSTANCE; the exceptions are kinds 0, 1, 8, 20 to 25 and 28, and
    * kind 16 when its weight check returns.
    */
   @Override
   public final Object invoke(Object input) {
      // The whole switch is wrapped so that checked exceptions, such as the IOException kind 8 can
      // raise, can escape a method that declares none.
      try {
         int kind = this.kind;

         switch (kind) {
            case 0: {
               // Narrows the task: an ExecutableTask is returned as that type, while any other
               // Task, or null, yields null.
               Task task = (Task)input;
               return task instanceof ExecutableTask ? (ExecutableTask)task : null;
            }
            case 1: {
               // Formats an entry as "key : value"; the key is cast to String, so a map with
               // non-String keys fails here.
               Map.Entry entry = (Map.Entry)input;
               Objects.requireNonNull(entry);
               String key = (String)entry.getKey();
               Object value = entry.getValue();
               StringBuilder builder = new StringBuilder().append(key).append(" : ");
               // Only reference arrays match Object[]; a String[] {"a","b"} under key "tags" gives
               // "tags : [a, b]", while a primitive array such as int[] does not match and is
               // appended with its default toString.
               if (value instanceof Object[]) {
                  value = Arrays.toString((Object[])value);
                  Objects.requireNonNull(value);
               }

               return builder.append(value).toString();
            }
            case 2: {
               Module module = (Module)input;
               Objects.requireNonNull(module);
               // Registers 31 bindings in total, each under the default qualifier with Singleton
               // scope, and each paired with its own new factory object. The numbers given to the
               // factories are not in registration order, so moving a block keeps its type with
               // the same factory.
               Factory factory0 = new Factory(23);
               Qualifier q0 = ConfigHolder.defaultQualifier;
               Scope scope0 = Scope.Singleton;
               TypeKey key0 = Types.of(ApplicationScope.class);
               Binding binding0 = new Binding(q0, key0, factory0, scope0);
               module.register(new BindingRegistration(binding0));
               Factory factory1 = new Factory(15);
               TypeKey key1 = Types.of(List.class);
               Binding binding1 = new Binding(q0, key1, factory1, scope0);
               module.register(new BindingRegistration(binding1));
               Factory factory2 = new Factory(27);
               TypeKey key2 = Types.of(Map.class);
               Binding binding2 = new Binding(q0, key2, factory2, scope0);
               module.register(new BindingRegistration(binding2));
               Factory factory3 = new Factory(29);
               TypeKey key3 = Types.of(StreamRepository.class);
               Binding binding3 = new Binding(q0, key3, factory3, scope0);
               module.register(new BindingRegistration(binding3));
               // From this binding onward, IndexedFactory takes over from Factory; both kinds of
               // factory are wrapped in Binding the same way.
               IndexedFactory factory = new IndexedFactory(0);
               TypeKey key4 = Types.of(RemoteApi.class);
               Binding binding4 = new Binding(q0, key4, factory, scope0);
               module.register(new BindingRegistration(binding4));
               IndexedFactory factory4 = new IndexedFactory(1);
               TypeKey key5 = Types.of(Clock.class);
               Binding binding5 = new Binding(q0, key5, factory4, scope0);
               module.register(new BindingRegistration(binding5));
               IndexedFactory factory5 = new IndexedFactory(2);
               TypeKey key6 = Types.of(EventDispatcher.class);
               Binding binding6 = new Binding(q0, key6, factory5, scope0);
               module.register(new BindingRegistration(binding6));
               IndexedFactory factory6 = new IndexedFactory(3);
               TypeKey key7 = Types.of(ProfileRepository.class);
               Binding binding7 = new Binding(q0, key7, factory6, scope0);
               module.register(new BindingRegistration(binding7));
               IndexedFactory factory7 = new IndexedFactory(5);
               TypeKey key8 = Types.of(SeriesStore.class);
               Binding binding8 = new Binding(q0, key8, factory7, scope0);
               module.register(new BindingRegistration(binding8));
               IndexedFactory factory8 = new IndexedFactory(6);
               TypeKey key9 = Types.of(MediaRepository.class);
               Binding binding9 = new Binding(q0, key9, factory8, scope0);
               module.register(new BindingRegistration(binding9));
               IndexedFactory factory9 = new IndexedFactory(4);
               TypeKey key10 = Types.of(SettingsStore.class);
               Binding binding10 = new Binding(q0, key10, factory9, scope0);
               module.register(new BindingRegistration(binding10));
               IndexedFactory factory10 = new IndexedFactory(7);
               TypeKey key11 = Types.of(ChannelStore.class);
               Binding binding11 = new Binding(q0, key11, factory10, scope0);
               module.register(new BindingRegistration(binding11));
               IndexedFactory factory11 = new IndexedFactory(8);
               TypeKey key12 = Types.of(CatalogRepository.class);
               Binding binding12 = new Binding(q0, key12, factory11, scope0);
               module.register(new BindingRegistration(binding12));
               IndexedFactory factory12 = new IndexedFactory(9);
               TypeKey key13 = Types.of(DispatcherProvider.class);
               Binding binding13 = new Binding(q0, key13, factory12, scope0);
               module.register(new BindingRegistration(binding13));
               IndexedFactory factory13 = new IndexedFactory(10);
               TypeKey key14 = Types.of(CategoryRepository.class);
               Binding binding14 = new Binding(q0, key14, factory13, scope0);
               module.register(new BindingRegistration(binding14));
               IndexedFactory factory14 = new IndexedFactory(11);
               TypeKey key15 = Types.of(SearchRepository.class);
               Binding binding15 = new Binding(q0, key15, factory14, scope0);
               module.register(new BindingRegistration(binding15));
               IndexedFactory factory15 = new IndexedFactory(12);
               TypeKey key16 = Types.of(TrackRepository.class);
               Binding binding16 = new Binding(q0, key16, factory15, scope0);
               module.register(new BindingRegistration(binding16));
               IndexedFactory factory16 = new IndexedFactory(13);
               TypeKey key17 = Types.of(FavoritesRepository.class);
               Binding binding17 = new Binding(q0, key17, factory16, scope0);
               module.register(new BindingRegistration(binding17));
               Factory factory17 = new Factory(13);
               TypeKey key18 = Types.of(AccountRepository.class);
               Binding binding18 = new Binding(q0, key18, factory17, scope0);
               module.register(new BindingRegistration(binding18));
               Factory factory18 = new Factory(14);
               TypeKey key19 = Types.of(PreferenceFlows.class);
               Binding binding19 = new Binding(q0, key19, factory18, scope0);
               module.register(new BindingRegistration(binding19));
               Factory factory19 = new Factory(16);
               TypeKey key20 = Types.of(SubtitleStore.class);
               Binding binding20 = new Binding(q0, key20, factory19, scope0);
               module.register(new BindingRegistration(binding20));
               Factory factory20 = new Factory(17);
               TypeKey key21 = Types.of(TmdbRepository.class);
               Binding binding21 = new Binding(q0, key21, factory20, scope0);
               module.register(new BindingRegistration(binding21));
               Factory factory21 = new Factory(18);
               TypeKey key22 = Types.of(CacheRepository.class);
               Binding binding22 = new Binding(q0, key22, factory21, scope0);
               module.register(new BindingRegistration(binding22));
               Factory factory22 = new Factory(19);
               TypeKey key23 = Types.of(ChannelLogoRepository.class);
               Binding binding23 = new Binding(q0, key23, factory22, scope0);
               module.register(new BindingRegistration(binding23));
               Factory factory23 = new Factory(20);
               TypeKey key24 = Types.of(ContentRepository.class);
               Binding binding24 = new Binding(q0, key24, factory23, scope0);
               module.register(new BindingRegistration(binding24));
               Factory factory24 = new Factory(21);
               TypeKey key25 = Types.of(PlaylistRepository.class);
               Binding binding25 = new Binding(q0, key25, factory24, scope0);
               module.register(new BindingRegistration(binding25));
               Factory factory25 = new Factory(22);
               TypeKey key26 = Types.of(ResourceProvider.class);
               Binding binding26 = new Binding(q0, key26, factory25, scope0);
               module.register(new BindingRegistration(binding26));
               Factory factory26 = new Factory(24);
               TypeKey key27 = Types.of(TitleStore.class);
               Binding binding27 = new Binding(q0, key27, factory26, scope0);
               module.register(new BindingRegistration(binding27));
               Factory factory27 = new Factory(25);
               TypeKey key28 = Types.of(RecentsRepository.class);
               Binding binding28 = new Binding(q0, key28, factory27, scope0);
               module.register(new BindingRegistration(binding28));
               Factory factory28 = new Factory(26);
               TypeKey key29 = Types.of(EpgRepository.class);
               Binding binding29 = new Binding(q0, key29, factory28, scope0);
               module.register(new BindingRegistration(binding29));
               Factory factory29 = new Factory(28);
               TypeKey key30 = Types.of(ConfigRepository.class);
               Binding binding30 = new Binding(q0, key30, factory29, scope0);
               module.register(new BindingRegistration(binding30));
               // Reached only after all 31 registrations have been attempted; if one register call
               // throws, the bindings before it stay registered in the module.
               return Unit.INSTANCE;
            }
            case 3: {
               Module module = (Module)input;
               Objects.requireNonNull(module);
               // Registers 19 singleton bindings under the default qualifier, mixing
               // IndexedFactory and ProviderFactory instances.
               IndexedFactory factory30 = new IndexedFactory(26);
               Qualifier q = ConfigHolder.defaultQualifier;
               Scope scope = Scope.Singleton;
               TypeKey key2 = Types.of(ZalvolioDatabase.class);
               Binding binding = new Binding(q, key2, factory30, scope);
               module.register(new BindingRegistration(binding));
               IndexedFactory factory31 = new IndexedFactory(17);
               TypeKey key3 = Types.of(ProfileDao.class);
               Binding binding3 = new Binding(q, key3, factory31, scope);
               module.register(new BindingRegistration(binding3));
               IndexedFactory factory32 = new IndexedFactory(18);
               TypeKey key4 = Types.of(ProgressDao.class);
               Binding binding4 = new Binding(q, key4, factory32, scope);
               module.register(new BindingRegistration(binding4));
               IndexedFactory factory33 = new IndexedFactory(19);
               TypeKey key5 = Types.of(ServiceContext.class);
               Binding binding5 = new Binding(q, key5, factory33, scope);
               module.register(new BindingRegistration(binding5));
               IndexedFactory factory34 = new IndexedFactory(20);
               TypeKey key6 = Types.of(TrackDao.class);
               Binding binding6 = new Binding(q, key6, factory34, scope);
               module.register(new BindingRegistration(binding6));
               IndexedFactory factory35 = new IndexedFactory(21);
               TypeKey key7 = Types.of(ContentDao.class);
               Binding binding7 = new Binding(q, key7, factory35, scope);
               module.register(new BindingRegistration(binding7));
               IndexedFactory factory36 = new IndexedFactory(22);
               TypeKey key8 = Types.of(CategoryDao.class);
               Binding binding8 = new Binding(q, key8, factory36, scope);
               module.register(new BindingRegistration(binding8));
               IndexedFactory factory37 = new IndexedFactory(23);
               TypeKey key9 = Types.of(ChannelDatabase.class);
               Binding binding9 = new Binding(q, key9, factory37, scope);
               module.register(new BindingRegistration(binding9));
               IndexedFactory factory38 = new IndexedFactory(24);
               TypeKey key10 = Types.of(Storage.class);
               Binding binding10 = new Binding(q, key10, factory38, scope);
               module.register(new BindingRegistration(binding10));
               IndexedFactory factory39 = new IndexedFactory(25);
               TypeKey key11 = Types.of(ResumeDatabase.class);
               Binding binding11 = new Binding(q, key11, factory39, scope);
               module.register(new BindingRegistration(binding11));
               IndexedFactory factory40 = new IndexedFactory(27);
               TypeKey key12 = Types.of(SyncConfig.class);
               Binding binding12 = new Binding(q, key12, factory40, scope);
               module.register(new BindingRegistration(binding12));
               IndexedFactory factory41 = new IndexedFactory(28);
               TypeKey key13 = Types.of(RecentsDao.class);
               Binding binding13 = new Binding(q, key13, factory41, scope);
               module.register(new BindingRegistration(binding13));
               IndexedFactory factory42 = new IndexedFactory(29);
               TypeKey key14 = Types.of(SeriesDatabase.class);
               Binding binding14 = new Binding(q, key14, factory42, scope);
               module.register(new BindingRegistration(binding14));
               // ProviderFactory numbers 0 to 3 are used here, and kind 4 continues the same
               // series with 4 to 10.
               ProviderFactory factory43 = new ProviderFactory(0);
               TypeKey key15 = Types.of(PlaybackDao.class);
               Binding binding15 = new Binding(q, key15, factory43, scope);
               module.register(new BindingRegistration(binding15));
               ProviderFactory factory44 = new ProviderFactory(1);
               TypeKey key16 = Types.of(PlaylistDao.class);
               Binding binding16 = new Binding(q, key16, factory44, scope);
               module.register(new BindingRegistration(binding16));
               ProviderFactory factory45 = new ProviderFactory(2);
               TypeKey key17 = Types.of(PopularTitlesDao_Impl.class);
               Binding binding17 = new Binding(q, key17, factory45, scope);
               module.register(new BindingRegistration(binding17));
               ProviderFactory factory46 = new ProviderFactory(3);
               TypeKey key18 = Types.of(ApiClient.class);
               Binding binding18 = new Binding(q, key18, factory46, scope);
               module.register(new BindingRegistration(binding18));
               IndexedFactory factory47 = new IndexedFactory(15);
               TypeKey key19 = Types.of(WatchlistDao.class);
               Binding binding19 = new Binding(q, key19, factory47, scope);
               module.register(new BindingRegistration(binding19));
               IndexedFactory factory48 = new IndexedFactory(16);
               TypeKey key20 = Types.of(TitleDatabase.class);
               Binding binding20 = new Binding(q, key20, factory48, scope);
               module.register(new BindingRegistration(binding20));
               return Unit.INSTANCE;
            }
            case 4: {
               Module module = (Module)input;
               Objects.requireNonNull(module);
               // Registers seven more singleton bindings, all backed by ProviderFactory numbers 4
               // to 10.
               ProviderFactory factory49 = new ProviderFactory(4);
               Qualifier q2 = ConfigHolder.defaultQualifier;
               Scope scope1 = Scope.Singleton;
               TypeKey key21 = Types.of(CredentialStore.class);
               Binding binding21 = new Binding(q2, key21, factory49, scope1);
               module.register(new BindingRegistration(binding21));
               ProviderFactory factory50 = new ProviderFactory(5);
               TypeKey key22 = Types.of(ExpiryCache.class);
               Binding binding22 = new Binding(q2, key22, factory50, scope1);
               module.register(new BindingRegistration(binding22));
               ProviderFactory factory51 = new ProviderFactory(6);
               TypeKey key23 = Types.of(SessionSource.class);
               Binding binding23 = new Binding(q2, key23, factory51, scope1);
               module.register(new BindingRegistration(binding23));
               ProviderFactory factory52 = new ProviderFactory(7);
               TypeKey key24 = Types.of(TokenStore.class);
               Binding binding24 = new Binding(q2, key24, factory52, scope1);
               module.register(new BindingRegistration(binding24));
               ProviderFactory factory53 = new ProviderFactory(8);
               TypeKey key25 = Types.of(DeviceStore.class);
               Binding binding25 = new Binding(q2, key25, factory53, scope1);
               module.register(new BindingRegistration(binding25));
               ProviderFactory factory54 = new ProviderFactory(9);
               TypeKey key26 = Types.of(PlaybackStore.class);
               Binding binding26 = new Binding(q2, key26, factory54, scope1);
               module.register(new BindingRegistration(binding26));
               ProviderFactory factory55 = new ProviderFactory(10);
               TypeKey key27 = Types.of(DownloadStore.class);
               Binding binding27 = new Binding(q2, key27, factory55, scope1);
               module.register(new BindingRegistration(binding27));
               return Unit.INSTANCE;
            }
            case 5: {
               ConnectionState connection = (ConnectionState)input;
               Objects.requireNonNull(connection);
               // Marks the state as disconnected and appends a new ReconnectAction; every call
               // adds another action, so applying this twice to one state leaves two in its list.
               connection.connected = false;
               ReconnectAction reconnect = new ReconnectAction(2, null);
               connection.actions.add(reconnect);
               return Unit.INSTANCE;
            }
            case 6: {
               Pipeline resume = (Pipeline)input;
               Objects.requireNonNull(resume);
               // Builds a new Action each time and registers it on the client under Keys.SEND.
               Action resume1 = new Action(3, null);
               Key key29 = Keys.SEND;
               resume.client.p.f(key29, resume1);
               return Unit.INSTANCE;
            }
            case 7: {
               // Kinds 7, 9, 10 and the default branch do nothing but cast. A non-Event input
               // throws ClassCastException, while null passes and still returns Unit.INSTANCE.
               Event events = (Event)input;
               return Unit.INSTANCE;
            }
            case 8: {
               File file = (File)input;
               Objects.requireNonNull(file);
               // getCanonicalFile resolves "." and ".." segments and symbolic links, so
               // "/a/b/../c" becomes "/a/c" when no link is involved. An IOException from it is
               // rethrown unchanged.
               String path = file.getCanonicalFile().getAbsolutePath();
               Objects.requireNonNull(path);
               return new CanonicalPath(path);
            }
            case 9: {
               Event initialization = (Event)input;
               return Unit.INSTANCE;
            }
            case 10: {
               Event memoryOptimization = (Event)input;
               return Unit.INSTANCE;
            }
            case 11:
               // Each listener is called while ListenerRegistry.lock is held, so the whole pass is
               // serialised against other code that synchronises on the same lock.
               synchronized (ListenerRegistry.lock) {
                  List listeners = ListenerRegistry.listeners;
                  // The size is read once before the loop, so a listener added during this pass is
                  // not called until the next one. An exception from any listener stops the loop
                  // and propagates.
                  int size = listeners.size();

                  for (int i = 0; i < size; i++) {
                     Function1 function = (Function1)listeners.get(i);
                     function.invoke(input);
                  }
               }

               return Unit.INSTANCE;
            case 12: {
               Pipeline pipeline = (Pipeline)input;
               Objects.requireNonNull(pipeline);
               // The pipeline's config must be a ConnectionState, which is the object kinds 5 and
               // 6 work on.
               ConnectionState state = (ConnectionState)pipeline.config;
               List flowsCopy = ListUtils.copyOf(state.actions);
               List flags = ListUtils.copyOf(state.flags);
               // The connected flag is read once here, so the install handler keeps the value seen
               // at this call, not later changes to the state.
               boolean connected = state.connected;
               pipeline.set(SetupKeys.INSTALL, new StateHandler(connected, null, 0));
               pipeline.set(Events.ON_REQUEST, new ResumeFlowLambda(flowsCopy, null, 5));
               // The response handler and the close handler receive the same flags list object.
               pipeline.set(Events.ON_RESPONSE, new FlagHandler(flags, null, 0));
               pipeline.set(Events.ON_CLOSE, new FlagHandler(flags, null, 1));
               return Unit.INSTANCE;
            }
            case 13: {
               ys1 client = (ys1)input;
               Objects.requireNonNull(client);
               // Reads the shared defaults so their class is initialised first.
               ClientDefaults defaults = HttpDefaults.INSTANCE;
               // Adds one interceptor under TRANSFORM on one client component and two under
               // RECEIVE on another. The ClientInterceptor holds a reference to the client itself.
               client.m.f(Keys.TRANSFORM, new PhaseInterceptor(3, null, 1));
               rb3 outgoing = client.n;
               Key key31 = Keys.RECEIVE;
               // Both RECEIVE interceptors go onto the same object, with the ClientInterceptor
               // added before the PhaseInterceptor.
               outgoing.f(key31, new ClientInterceptor(client, null));
               outgoing.f(key31, new PhaseInterceptor(3, null, 2));
               return Unit.INSTANCE;
            }
            case 14: {
               // Kind 14 only rejects a null client; kind 15 does the same for any input, without
               // casting it.
               ClientSetup client = (ClientSetup)input;
               Objects.requireNonNull(client);
               return Unit.INSTANCE;
            }
            case 15:
               Objects.requireNonNull(input);
               return Unit.INSTANCE;
            case 16: {
               Pipeline state = (Pipeline)input;
               Objects.requireNonNull(state);
               // Builds the Accept-Charset value from two sources. The first is the charsets that
               // carry a quality, held in charsetQuality; the second is the charsets listed
               // without one, held in charsets. It also picks one charset for request handling and
               // installs request and response hooks.
               HeaderData headerData = (HeaderData)state.config;
               LinkedHashMap acceptCharsets = headerData.charsetQuality;
               LinkedHashSet rawCharsets = headerData.charsets;
               // (charset, quality) pairs in insertion order.
               Iterable qualityPairs = EmptyItems.INSTANCE;
               // Turns every map entry into a (charset, quality) pair. A single entry becomes a
               // one-element list, several entries are copied into a list sized to the map, and an
               // empty map keeps the empty default.
               if (acceptCharsets.size() != 0) {
                  Iterator entries = acceptCharsets.entrySet().iterator();
                  if (entries.hasNext()) {
                     Map.Entry entry = (Map.Entry)entries.next();
                     if (!entries.hasNext()) {
                        qualityPairs = LongComparison.listOf(new LanguageWeight(entry.getKey(), entry.getValue()));
                     } else {
                        ArrayList pairs = new ArrayList<>(acceptCharsets.size());
                        pairs.add(new LanguageWeight(entry.getKey(), entry.getValue()));

                        do {
                           Map.Entry next = (Map.Entry)entries.next();
                           pairs.add(new LanguageWeight(next.getKey(), next.getValue()));
                        } while (entries.hasNext());

                        qualityPairs = pairs;
                     }
                  }
               }

               // Sorts the weighted pairs with comparator 13 and the unweighted charsets with
               // comparator 12, and this order decides both the header order and the charset
               // chosen later.
               List weighted = ListUtils.sortedWith(qualityPairs, new Comparators(13));
               ArrayList unweighted = new ArrayList<>();

               // A charset that appears in both collections is treated only as weighted, so it
               // appears once in the header, with its q value.
               for (Object charset : rawCharsets) {
                  if (!acceptCharsets.containsKey((Charset)charset)) {
                     unweighted.add(charset);
                  }
               }

               List rawWeighted = ListUtils.sortedWith(unweighted, new Comparators(12));
               // The header stays unset when every configured charset is the default one.
               boolean onlyDefault = true;

               // With no configured charsets at all, neither loop runs and onlyDefault stays true,
               // so the header is left null.
               for (Object charset : rawCharsets) {
                  if (!LongComparison.areEqual((Charset)charset, CharsetDefaults.DEFAULT)) {
                     onlyDefault = false;
                     break;
                  }
               }

               // The weighted charsets are checked only if every unweighted one matched the
               // default; a single non-default charset in either collection is enough to build the
               // header.
               if (onlyDefault) {
                  for (Object charset : acceptCharsets.keySet()) {
                     if (!LongComparison.areEqual((Charset)charset, CharsetDefaults.DEFAULT)) {
                        onlyDefault = false;
                        break;
                     }
                  }
               }

               String acceptHeader;
               if (onlyDefault) {
                  acceptHeader = null;
               } else {
                  StringBuilder builder = new StringBuilder();
                  // Unweighted names come first, then weighted ones. Commas go only between
                  // entries, so unweighted [ISO-8859-1] and weighted [(UTF-8, w)] give
                  // "ISO-8859-1,UTF-8;q=" followed by the normalised w.
                  Iterator iterator = rawWeighted.iterator();

                  while (iterator.hasNext()) {
                     Charset charset = (Charset)iterator.next();
                     if (builder.length() > 0) {
                        builder.append(",");
                     }

                     Objects.requireNonNull(charset);
                     String name = charset.name();
                     Objects.requireNonNull(name);
                     builder.append(name);
                  }

                  iterator = weighted.iterator();

                  while (iterator.hasNext()) {
                     LanguageWeight pair = (LanguageWeight)iterator.next();
                     Charset charset = (Charset)pair.key;
                     float weight = ((Number)pair.weight).floatValue();
                     if (builder.length() > 0) {
                        builder.append(",");
                     }

                     // The weight must lie in [0, 1]. A NaN weight fails as well, because
                     // comparisons with NaN are false.
                     if (!(0.0 <= weight ? weight <= (double)1.0F : false)) {
                        // If the check returns instead of throwing, invoke returns null and
                        // neither hook below is installed.
                        Failures.check("Check failed.");
                        return null;
                     }

                     // The weight is scaled by 100 before being passed to lm2.K, and the result is
                     // divided by 100.0; for a weight of 0.85, lm2.K receives 85.0.
                     double normalized = (double)lm2.K(weight * 100.0F) / 100.0;
                     Objects.requireNonNull(charset);
                     String charsetName = charset.name();
                     builder.append(new StringBuilder(Objects.requireNonNull(charsetName)).append(";q=").append(normalized).toString());
                  }

                  acceptHeader = builder.toString();
               }

               // The chosen charset is the first sorted unweighted one; if there are none, the
               // first weighted one is used, and if both lists are empty the default charset is
               // used. The result is never null.
               Charset singleCharset = (Charset)ListUtils.firstOrNull(rawWeighted);
               if (singleCharset == null) {
                  LanguageWeight firstWeighted = (LanguageWeight)ListUtils.firstOrNull(weighted);
                  if (firstWeighted != null) {
                     singleCharset = (Charset)firstWeighted.key;
                  } else {
                     singleCharset = null;
                  }

                  if (singleCharset == null) {
                     singleCharset = CharsetDefaults.DEFAULT;
                  }
               }

               AcceptCharsetHandler acceptHandler = new AcceptCharsetHandler(acceptHeader, singleCharset, null);
               state.set(HookKeys.REQUEST_TRANSFORM, acceptHandler);
               // The response hook receives whatever responseCharset holds at install time; it is
               // independent of the Accept-Charset computation above.
               Charset responseCharset = headerData.responseCharset;
               ResponseCharsetHandler responseHandler = new ResponseCharsetHandler(responseCharset, null);
               state.set(HookKeys.RESPONSE_TRANSFORM, responseHandler);
               return Unit.INSTANCE;
            }
            case 17: {
               Pipeline state = (Pipeline)input;
               Objects.requireNonNull(state);
               RequestSettings settings = (RequestSettings)state.config;
               // The config must be non-null RequestSettings, or the call fails before the hook is
               // set, even though settings is not used afterwards.
               Objects.requireNonNull(settings);
               Action action = new Action(state, null, 5);
               state.set(Events.ON_REQUEST, action);
               return Unit.INSTANCE;
            }
            case 18: {
               Pipeline state = (Pipeline)input;
               Objects.requireNonNull(state);
               // The hook captures the pipeline itself, so it runs BEFORE_SEND against this same
               // state object.
               ResumeFlowLambda action = new ResumeFlowLambda(state, null, 6);
               state.set(HookKeys.BEFORE_SEND, action);
               return Unit.INSTANCE;
            }
            case 19: {
               Pipeline state = (Pipeline)input;
               Objects.requireNonNull(state);
               Range range = (Range)state.config;
               // The three bounds are read now and passed to the handler, so later reassignment of
               // the Range fields does not reach this handler.
               Long start = range.start;
               Long end = range.end;
               Long length = range.length;
               RangeHandler handler = new RangeHandler(start, end, length, null);
               state.set(Events.ON_REQUEST, handler);
               return Unit.INSTANCE;
            }
            case 20: {
               char value = ((Character)input).charValue();
               // Kinds 20 and 21 test the same condition, a hyphen. Like all the character
               // predicates, they return a boxed Boolean and throw NullPointerException on a null
               // input when unboxing.
               return value == '-';
            }
            case 21: {
               char value = ((Character)input).charValue();
               return value == '-';
            }
            case 22: {
               char v = ((Character)input).charValue();
               // Matches T in either case: 'T' and 't' return true, and any other character
               // returns false.
               return v == 'T' ? true : v == 't';
            }
            case 23: {
               char v = ((Character)input).charValue();
               return v == ':';
            }
            case 24: {
               char v = ((Character)input).charValue();
               return v == ':';
            }
            case 25: {
               char v = ((Character)input).charValue();
               // ':' comes right after '9', so this accepts exactly '0' to '9'. For example, '5'
               // gives true, while '/' and ':' give false.
               return '0' <= v ? v < ':' : false;
            }
            case 26: {
               JsonConfig config = (JsonConfig)input;
               Objects.requireNonNull(config);
               // Switches on three options on the same config object and returns nothing new; the
               // caller keeps using the mutated config.
               config.lenient = true;
               config.serializeNulls = true;
               config.disableHtmlEscaping = true;
               return Unit.INSTANCE;
            }
            case 27: {
               JsonRegistry registry = (JsonRegistry)input;
               Objects.requireNonNull(registry);
               // Registers five descriptors under fixed names, each wrapping a spec numbered 10 to
               // 14 in the listed order.
               JsonPrimitiveSpec spec10 = new JsonPrimitiveSpec(10);
               JsonRegistry.register(registry, "JsonPrimitive", new LazyElementDescriptor(spec10));
               JsonPrimitiveSpec spec11 = new JsonPrimitiveSpec(11);
               JsonRegistry.register(registry, "JsonNull", new LazyElementDescriptor(spec11));
               JsonPrimitiveSpec spec12 = new JsonPrimitiveSpec(12);
               JsonRegistry.register(registry, "JsonLiteral", new LazyElementDescriptor(spec12));
               JsonPrimitiveSpec spec13 = new JsonPrimitiveSpec(13);
               JsonRegistry.register(registry, "JsonObject", new LazyElementDescriptor(spec13));
               JsonPrimitiveSpec spec14 = new JsonPrimitiveSpec(14);
               JsonRegistry.register(registry, "JsonArray", new LazyElementDescriptor(spec14));
               return Unit.INSTANCE;
            }
            case 28: {
               Map.Entry element = (Map.Entry)input;
               Objects.requireNonNull(element);
               String key = (String)element.getKey();
               a52 value = (a52)element.getValue();
               StringBuilder builder = new StringBuilder();
               // The key goes through jj4.a before the colon, and unlike kind 1 no spaces are
               // added. A null value appends the text "null".
               jj4.a(builder, key);
               builder.append(':');
               builder.append(value);
               return builder.toString();
            }
            default: {
               Event result = (Event)input;
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // The catch covers every branch; sneakyThrow never returns, and the throw keyword only
         // satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Any int is accepted, and values outside 0 to 28 select the default branch.
    */
   public TaskHandler(int kind) {
      this.kind = kind;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, and the cast is unchecked at runtime,
      // so the original throwable is thrown as it is, with its type and stack trace intact.
      throw (T)thrown;
   }
}
