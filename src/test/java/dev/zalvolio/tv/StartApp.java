/*
 * Launches the app's launcher activity under Robolectric against local HTTP servers for the Xtream
 * panel, TMDB, iptv-org and a release feed. It then replays a script of user steps, printing the
 * visible texts and writing a screenshot after the launch and after each step. startServers runs
 * once before the application is built and publishes the servers' addresses as system properties.
 * start finds the leanback launcher activity, builds it visible with touch mode off and hands each
 * step to play, which acts on the wait:, work:, click:, pick: and type: prefixes or else treats
 * the step as a key name. Every branch of play ends in settle, so background threads and the main
 * looper catch up before show reads the screen.
 */
package dev.zalvolio.tv;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import dev.zalvolio.stubs.DeviceKeyStore;
import dev.zalvolio.stubs.IptvOrgServer;
import dev.zalvolio.stubs.ReleaseFeedServer;
import dev.zalvolio.stubs.TmdbServer;
import dev.zalvolio.stubs.XtreamPanelServer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start: not a test (its name matches none of surefire's default includes). It starts the
 * stand-in servers, points the app's settings at them, starts the manifest's application and its
 * launcher activity under Robolectric on a 1920x1080 TV, then plays the user steps of -Dsteps, printing
 * the texts on screen and writing target/start-N.png after each.
 *
 * mvn -q test -Dtest=StartApp -Dsteps="DPAD_DOWN; CENTER; click:Next; type:hello; wait:500"
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartApp {
    /** Says so and stops while the manifest's application class is not in the build yet. */
    public static class Runner extends ProvidersRunner {
        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        @Override
        public void run(org.junit.runner.notification.RunNotifier notifier) {
            // If the application class cannot be loaded, the single description is reported
            // started and finished, so the run ends as passed with a message; super.run is
            // skipped, so startServers never runs.
            try {
                Class.forName("dev.zalvolio.tv.ZalvolioTvApplication");
            } catch (ClassNotFoundException e) {
                System.out.println("[start] application dev.zalvolio.tv.ZalvolioTvApplication is not in the build yet");
                notifier.fireTestStarted(getDescription());
                notifier.fireTestFinished(getDescription());
                return;
            }
            super.run(notifier);
        }
    }

    private Activity activity;
    private static XtreamPanelServer xtream;
    private static TmdbServer tmdb;
    private static IptvOrgServer iptvOrg;
    private static ReleaseFeedServer releases;

    /** Before the application starts, so that what it builds reads the stand-ins' addresses. */
    @BeforeClass
    public static void startServers() {
        xtream = XtreamPanelServer.start();
        tmdb = TmdbServer.start();
        iptvOrg = IptvOrgServer.start();
        releases = ReleaseFeedServer.start("releases-newer.json");
        System.setProperty("zalvolio.tmdb_api", tmdb.baseUrl() + "/3");
        System.setProperty("zalvolio.tmdb_images", tmdb.baseUrl() + "/t/p/");
        System.setProperty("zalvolio.iptv_org_api", iptvOrg.baseUrl() + "/api/");
        System.setProperty("zalvolio.release_feed", releases.latestReleaseUrl());
        DeviceKeyStore.install();
    }

    @Test
    public void start() throws Exception {
        System.out.println("[start] Xtream panel " + xtream.baseUrl() + " (user demo, password demo), TMDB " + tmdb.baseUrl()
                + ", iptv-org " + iptvOrg.baseUrl() + ", release feed " + releases.latestReleaseUrl());
        // Robolectric builds the application the manifest names before the test runs; printing its
        // class shows which one was used.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        // Only activities in the app's own package that answer ACTION_MAIN with the leanback
        // launcher category match, and the first match is launched.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            System.out.println("[start] the manifest names no launcher activity");
            return;
        }
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] launcher activity " + name + " is not in the build yet");
            return;
        }
        DeviceCodecs.register();
        // A TV is not in touch mode: focus goes where the screens ask for it, and the D-pad moves it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The launcher intent is handed to the activity, so getIntent returns it as on a device
        // launch.
        activity = Robolectric.buildActivity(activityClass, launch).setup().visible().get();
        settle(300);
        show("start");
        // Steps default to none, giving only the start screen; blank pieces are skipped and take
        // no number, so "DPAD_DOWN; ; CENTER" writes start-1.png and start-2.png.
        String steps = System.getProperty("steps", "").trim();
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            play(step);
            show(String.valueOf(++n));
        }
    }

    private void play(String step) throws Exception {
        System.out.println("[start] step: " + step);
        if (step.startsWith("wait:")) {
            // For example "wait:500" settles for 500 ms.
            settle(Long.parseLong(step.substring(5).trim()));
            return;
        }
        if (step.startsWith("work:")) {
            // The app's periodic work of that name runs now, as when its interval has passed.
            androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(activity);
            try {
                // Blocks on the future; every tag containing a dot is taken as a worker class name
                // and run once now, and any failure, such as a tag naming no class, ends the run
                // with IllegalStateException.
                for (androidx.work.WorkInfo info : work.getWorkInfosForUniqueWork(step.substring(5).trim()).get()) {
                    for (String tag : info.getTags()) {
                        if (tag.contains(".")) work.enqueue(androidx.work.OneTimeWorkRequest.from(Class.forName(tag).asSubclass(androidx.work.ListenableWorker.class)));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            settle(1000);
            return;
        }
        if (step.startsWith("click:")) {
            // Matches the trimmed text case-insensitively among visible views, then climbs to the
            // first clickable ancestor.
            View view = find(activity.getWindow().getDecorView(), step.substring(6).trim());
            while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (view == null) System.out.println("[start] nothing to click with that text");
            else view.performClick();
            settle(300);
            return;
        }
        if (step.startsWith("pick:")) {
            // The system's document picker the app opened last answers with a copy of the file ({panel} in it, and
            // {base} as the stand-ins' data files write it, is the Xtream stand-in's address), as a file URI.
            ShadowActivity shadow = Shadows.shadowOf(activity);
            // Started-for-result requests other than document pickers are taken off the queue and
            // dropped during the search.
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            while (request != null && !Intent.ACTION_OPEN_DOCUMENT.equals(request.intent.getAction())) request = shadow.getNextStartedActivityForResult();
            if (request == null) {
                System.out.println("[start] no document picker is open");
            } else {
                File file = new File(step.substring(5).trim());
                // The copy goes to target/picked under the original file name, so the app reads a
                // file with the placeholders already filled in.
                File copy = new File("target/picked", file.getName()).getAbsoluteFile();
                copy.getParentFile().mkdirs();
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{panel}", xtream.baseUrl()).replace("{base}", xtream.baseUrl());
                Files.write(copy.toPath(), text.getBytes(StandardCharsets.UTF_8));
                shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
            }
            settle(300);
            return;
        }
        if (step.startsWith("type:")) {
            // The text after "type:" is not trimmed, so "type: hello" also types the leading
            // space, and only {panel} is replaced here; each character becomes key events from the
            // virtual keyboard map.
            KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(step.substring(5).replace("{panel}", xtream.baseUrl()).toCharArray());
            for (KeyEvent event : events) activity.dispatchKeyEvent(event);
            settle(300);
            return;
        }
        String key = step.toUpperCase();
        // Any other step is a key name: "dpad_down" becomes KEYCODE_DPAD_DOWN and "CENTER" is
        // aliased to DPAD_CENTER; a name with no key code stops the run, skipping the remaining
        // steps.
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + (key.equals("CENTER") ? "DPAD_CENTER" : key));
        if (code == KeyEvent.KEYCODE_UNKNOWN) throw new IllegalArgumentException("unknown step: " + step);
        long now = SystemClock.uptimeMillis();
        // A down and an up with the same time and no repeat make one press.
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        settle(300);
    }

    /** Lets background threads and the main looper run for ms milliseconds of real and looper time. */
    private static void settle(long ms) {
        // The do-while runs at least once, so even wait:0 advances the looper by 20 ms, and looper
        // time moves 20 ms for each 20 ms sleep; an interrupt restores the flag and ends early.
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static View find(View view, String text) {
        // Invisible and gone subtrees are skipped, so text the user cannot see is never clicked.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Trimmed and case-insensitive, so "click:next" matches a label " Next ".
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private void show(String label) throws Exception {
        // The activities the app started since the last screen (the document picker, the package installer), in order.
        Deque<Intent> started = new ArrayDeque<>();
        for (Intent intent; (intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) started.addFirst(intent);
        for (Intent intent : started) {
            System.out.println("[start] intent started: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] screen after " + label + ":");
        texts(root, root.findFocus());
        // The qualifiers give 960 by 540 dp at xhdpi, twice mdpi, so a full-screen decor view
        // yields a 1920 by 1080 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named by the label, so each run overwrites the screenshots of the last.
        File png = new File("target/start-" + label + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + png);
    }

    private static void texts(View view, View focused) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            boolean inFocus = false;
            // Walks from the text view up through its ancestors and marks the text "> " if any of
            // them is the focused view, so every text inside a focused card is marked.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) inFocus |= v == focused;
            System.out.println("[start]   " + (inFocus ? "> " : "  ") + ((TextView) view).getText());
        }
        // A loaded image (a poster, a logo); images still loading or failed show their placeholder, not listed.
        if (view.getBackground() instanceof android.graphics.drawable.BitmapDrawable) System.out.println("[start]     (image)");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The children of every visible view are walked, whether or not the view itself
            // printed anything.
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), focused);
        }
    }
}
