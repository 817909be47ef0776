/*
 * Holds a fixed list of six library and licence pairs, built once when the class loads. List.of
 * makes the list immutable, so changing the entries means editing this initializer.
 */
package unnamed;

import java.util.List;

/** The about section's list: the libraries the app is built with and their licences. */
public final class PresetItems {
    public static final List items = List.of(
            new Item("AndroidX (Activity, Lifecycle, Room, Paging, WorkManager, Media3)", "Apache License 2.0"),
            new Item("Kotlin, kotlinx.coroutines, kotlinx.serialization", "Apache License 2.0"),
            new Item("Ktor", "Apache License 2.0"),
            new Item("OkHttp", "Apache License 2.0"),
            new Item("Koin", "Apache License 2.0"),
            new Item("Jetpack Compose", "Apache License 2.0"));

    /**
     * The constructor is private, so code outside this class cannot create an instance.
     */
    private PresetItems() {
    }

    public static final class Item {
        public final String name;
        public final String licence;

        Item(String name, String licence) {
            this.name = name;
            this.licence = licence;
        }
    }
}
