package unnamed;

/** Stands in for Compose's Alignment under the name BoxAlignment. */
public interface BoxAlignment extends mq {
}
