package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Produces a catalogue section's rows from its view model's state: the favourites one row per
 * kind (titled with the kind's label), the other sections one row per category in the order the
 * categories first appear (channels without a category under the kind's label).
 */
public final class SectionsProducer implements Function2 {
    private final boolean favourites;
    private final Map kindLabels;
    private final ew2 state;

    public SectionsProducer(boolean favourites, Map kindLabels, ew2 state, Object completion) {
        this.favourites = favourites;
        this.kindLabels = kindLabels;
        this.state = state;
    }

    @Override
    public Object invoke(Object produceScope, Object continuation) {
        Map<Object, List<SectionItem>> groups = new LinkedHashMap<>();
        Map<Object, String> titles = new LinkedHashMap<>();
        if (favourites) {
            for (Object kind : StreamType.entries) {
                groups.put(kind, new ArrayList<>());
            }
        }
        for (Object item : ((TvState) state.getValue()).channels) {
            ChannelCard card = new ChannelCard((Channel) item);
            String category = card.channel.getEntity().getGroupTitle();
            boolean ungrouped = favourites || category.isEmpty() || category.equals("__ungrouped__");
            Object key = ungrouped ? card.type : category;
            titles.put(key, ungrouped ? (String) kindLabels.get(card.type) : category);
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(new SectionItem(card));
        }
        List<ChannelSection> sections = new ArrayList<>();
        for (Map.Entry<Object, List<SectionItem>> group : groups.entrySet()) {
            if (!group.getValue().isEmpty()) {
                sections.add(new ChannelSection(titles.get(group.getKey()), group.getValue()));
            }
        }
        ((ew2) produceScope).setValue(sections);
        return Unit.INSTANCE;
    }
}
