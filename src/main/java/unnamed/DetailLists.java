package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists under a title's details: the title's other versions to pick from (DetailSections'
 * VersionList; Play starts the picked one) and, for a series, each season's name over a row of its
 * episodes (Subtitle, ActionChip); an episode clicked plays from where the profile stopped.
 */
final class DetailLists {
    private DetailLists() {
    }

    static void show(DetailsModel model, DetailsState state, ew2 playing, UiComposer composer) {
        List<bw4> versions = new ArrayList<>();
        for (ChannelEntity version : state.getVersions()) {
            versions.add(new bw4(version.getId(), version.getName()));
        }
        long selected = (Long) FlowStates.collectAsState(model.getSelectedVersion(), composer).getValue();
        DetailSections.VersionList(versions, selected, (jj1) version -> {
            model.selectVersion(((bw4) version).a.a);
            return fd5.a;
        }, composer, 0);
        if (!(model instanceof SeriesDetailsModel)) {
            return;
        }
        SeriesDetailsModel series = (SeriesDetailsModel) model;
        for (Season season : series.seasons()) {
            DetailSections.Subtitle(season.getName(), composer, 0);
            ChannelPreviewKt.startLayout(composer, ey3.a(new qh(8.0f, new g21(11)), zy3.t, composer, 6),
                    hi0.v(rr5.d0(ba.L(tr2.b, 0.0f, 6.0f, 0.0f, 0.0f, 13), rr5.b0(composer), false)));
            for (SeriesEpisode episode : season.getEpisodes()) {
                DetailSections.ActionChip(() -> {
                    playing.setValue(series.play(episode, false));
                    return fd5.a;
                }, null, episode.getTitle(), null, null, false, null, composer, 0, 122);
            }
            composer.p(true);
        }
    }
}
