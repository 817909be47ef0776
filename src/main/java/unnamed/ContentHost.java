/*
 * Layout content of fixed width and height that carries an extras map and a content callback. On
 * updateFocus it hands a focus target to the fallback callback. While the navigator is focused and
 * a pendingFocus exists, the target is that pending target; otherwise it is the current Screen's
 * own focusTarget.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ContentHost implements LayoutContent {

    public final int height;

    public final Map extras;

    public final Navigator navigator;

    public final ViewModelRef viewModel;

    public final Function1 callback;

    public final int width;

    public final Function1 fallbackCallback;

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final void updateFocus() {
        ViewState state = this.viewModel.state;
        boolean focused = this.navigator.isFocused();
        Function1 target = this.fallbackCallback;
        if (focused) {
            // screenHolder.current must be a Screen or the cast throws. A null pendingFocus falls
            // through to the default target.
            ScreenContent content = ((Screen) state.screenHolder.current).pendingFocus;
            if (content != null) {
                target.invoke(content.focusTarget);
                return;
            }
        }
        target.invoke(((Screen) state.screenHolder.current).focusTarget);
    }

    @Override
    public final Map getExtras() {
        return this.extras;
    }

    @Override
    public final Function1 getContent() {
        return this.callback;
    }

    public ContentHost(int width, int height, Map map, Function1 content, Navigator navigator, ViewModelRef viewModel, Function1 fallbackContent) {
        this.width = width;
        this.height = height;
        this.extras = map;
        this.callback = content;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.fallbackCallback = fallbackContent;
    }
}
