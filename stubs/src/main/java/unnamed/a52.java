package unnamed;

/** Stands in for kotlinx.serialization's JsonElement (named a52), whose real class is sealed: element is the real one. */
public abstract class a52 {
    public final kotlinx.serialization.json.JsonElement element;

    a52(kotlinx.serialization.json.JsonElement element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return this.element.toString();
    }
}
