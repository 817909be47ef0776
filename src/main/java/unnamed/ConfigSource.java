package unnamed;

/** What the settings list's item rows read beside their own state: the name an option is shown by. */
public interface ConfigSource {
    String label(RequestOptions option);
}
