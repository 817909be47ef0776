package unnamed;

import dev.zalvolio.tv.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The lists under a title's details: the title's other versions to pick from (DetailSections'
 * VersionList; Play starts the picked one) and, for a series, each season's name over a row of its
 * episodes (Subtitle, ActionChip); an episode clicked plays from where the profile stopped. The
 * thumbs (the one chosen highlighted; again takes it back) and, for a series, newest first.
 */
final class DetailLists {
    private DetailLists() {
    }

    static void show(DetailsModel model, DetailsState state, ew2 playing, UiComposer composer) {
        List<VersionChip> versions = new ArrayList<>();
        for (ChannelEntity version : state.getVersions()) {
            versions.add(new VersionChip(version.getId(), version.getName()));
        }
        long selected = (Long) FlowStates.collectAsState(model.getSelectedVersion(), composer).getValue();
        DetailSections.VersionList(versions, selected, (Function1) version -> {
            model.selectVersion(((VersionChip) version).row.channelId);
            return Unit.INSTANCE;
        }, composer, 0);
        ChannelPreviewKt.startLayout(composer, ey3.a(new qh(8.0f, new g21(11)), zy3.t, composer, 6), tr2.b);
        DetailSections.ActionChip(() -> {
            model.rate(true);
            return Unit.INSTANCE;
        }, null, StringResources.get(R.string.tv_details_thumbs_up, composer), null, null, "UP".equals(state.getOpinion()), null, composer, 0, 90);
        DetailSections.ActionChip(() -> {
            model.rate(false);
            return Unit.INSTANCE;
        }, null, StringResources.get(R.string.tv_details_thumbs_down, composer), null, null, "DOWN".equals(state.getOpinion()), null, composer, 0, 90);
        if (!(model instanceof SeriesDetailsModel)) {
            composer.p(true);
            return;
        }
        SeriesDetailsModel series = (SeriesDetailsModel) model;
        SeriesPreference marks = state.getPreference();
        boolean descending = marks != null && marks.isDescending();
        DetailSections.ActionChip(() -> {
            series.mark(marks != null && marks.isMerged(), !descending);
            return Unit.INSTANCE;
        }, null, StringResources.get(R.string.tv_details_newest_first, composer), null, null, descending, null, composer, 0, 90);
        composer.p(true);
        for (Season season : series.seasons()) {
            DetailSections.Subtitle(season.getName(), composer, 0);
            ChannelPreviewKt.startLayout(composer, ey3.a(new qh(8.0f, new g21(11)), zy3.t, composer, 6),
                    hi0.v(rr5.d0(ba.L(tr2.b, 0.0f, 6.0f, 0.0f, 0.0f, 13), rr5.b0(composer), false)));
            for (SeriesEpisode episode : season.getEpisodes()) {
                DetailSections.ActionChip(() -> {
                    playing.setValue(series.play(episode, false));
                    return Unit.INSTANCE;
                }, null, episode.getTitle(), null, null, false, null, composer, 0, 122);
            }
            composer.p(true);
        }
    }
}
