/*
 * A List that also carries the CollectionMarker type.
 */
package unnamed;

import java.util.List;

public interface ObservableList extends List, CollectionMarker {
}
