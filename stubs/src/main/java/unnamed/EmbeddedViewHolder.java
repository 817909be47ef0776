package unnamed;

/** Stands in for Compose's ViewFactoryHolder (an embedded Android view) under the name EmbeddedViewHolder (no members called). */
public final class EmbeddedViewHolder {
}
