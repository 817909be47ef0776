package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A card drawn in a content scope: a box in the scope's tint (dimmed while loading) holding the title
 * and detail when given and a progress bar when progress is above 0; clickable when onClick is given.
 * With none of them it is the plain placeholder card.
 */
public final class ScopedContent {
    private ScopedContent() {
    }

    public static void render(ContentScope scope, String title, String detail, wr2 modifier, Function0 onClick, float progress, boolean loading,
            UiComposer c, int changed) {
        c.W(-1200113382);
        wr2 box = wx4.R(xb4.h(modifier == null ? tr2.b : modifier, 240f), loading ? zb0.b(0.5f, scope.getTint()) : scope.getTint(), xx3.a(6f));
        if (onClick != null) {
            box = fs.q(box, q43.g(c), null, onClick, 28);
        }
        AddSourceForm.open(c, ColumnPolicies.create(new SpacedArrangement(4f, null), Alignments.START, c, 6), ba.H(box, 12f));
        if (title != null) {
            js4.b(title, null, zb0.c, ox2.k(17), null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 0);
        }
        if (detail != null) {
            js4.b(detail, null, zb0.b(0.7f, zb0.c), ox2.k(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 0);
        }
        if (progress > 0f) {
            ls.a(wx4.R(xb4.c(xb4.b(tr2.b, Math.min(progress, 1f)), 4f), zb0.c, xx3.a(2f)), c, 0);
        }
        c.p(true);
        c.p(false);
    }
}
