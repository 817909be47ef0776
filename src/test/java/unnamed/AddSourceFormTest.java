package unnamed;

import kotlin.jvm.functions.Function4;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The playlist step's form: typed fields go to the Xtream add; a refused add (blank field) shows the hint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddSourceFormTest {
    private final List<String> added = new ArrayList<>();

    @Test
    public void typedLoginIsHandedToTheAddAndARefusalShowsTheHint() {
        Activity activity = Robolectric.buildActivity(BaseComposeActivity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        FocusHandle focus = new FocusHandle();
        host.setContent(new ComposableLambda(1, (Function2) (c, changed) -> {
            AddSourceForm.Content(focus, (Function2) (name, url) -> false, (Function4) (name, server, user, password) -> {
                added.add(name + "|" + server + "|" + user + "|" + password);
                return !((String) password).isEmpty();
            }, () -> Unit.INSTANCE, EmptyModifier.INSTANCE, "Not now", (UiComposer) c, 3078, 0);
            return Unit.INSTANCE;
        }, true));
        activity.setContentView(host);
        idle();
        ig1.a(focus);
        idle();
        type(host, "http://h:1");
        press(host, KeyEvent.KEYCODE_DPAD_DOWN);
        type(host, "demo");
        press(host, KeyEvent.KEYCODE_DPAD_DOWN);
        type(host, "pw");
        press(host, KeyEvent.KEYCODE_DEL);
        press(host, KeyEvent.KEYCODE_DEL);
        click(host, "Add");
        assertEquals(true, texts(host).contains("Fill in the fields above."));
        type(host, "x");
        click(host, "Add");
        assertEquals("[|http://h:1|demo|, |http://h:1|demo|x]", added.toString());
        assertEquals(false, texts(host).contains("Fill in the fields above."));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void type(View host, String text) {
        for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) host.dispatchKeyEvent(e);
        idle();
    }

    private static void press(View host, int code) {
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle();
    }

    private static void click(View v, String text) {
        find(v, text).performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
