/*
 * Enumerates two constants, POSTER and RANKED, which carry no data or behaviour.
 */
package unnamed;

public enum PosterStyle {
  POSTER,

  RANKED,
}
