/*
 * Holds one ad group as arrays indexed by ad position (media entries, states, options, names and
 * durations) plus a count, and derives a Uri array from the media entries. The constructor checks
 * the array lengths it relies on and builds uris. nextPendingIndex scans states forward for the
 * next index in state 0 or 1. equals and hashCode compare the arrays by content.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.common.util.Assertions;

import java.util.Arrays;
import java.util.Objects;

public final class AdGroup {

  public final int count;

  public final MediaEntry[] media;
  public final int[] states;
  public final Uri[] uris;
  public final AdOption[] options;
  public final String[] names;
  public final long[] durationsUs;

  static {
    IntGroups.of(0, 1, 2, 3, 4);
    IntGroups.of(5, 6, 7, 8, 9);
    IntKeys.of(10);
    IntKeys.of(11);
  }

  public AdGroup(
      int count,
      int[] states,
      MediaEntry[] media,
      long[] durationsUs,
      String[] names,
      AdOption[] options) {
    // states, media and options must have equal lengths, or checkArgument throws
    // IllegalArgumentException; the lengths of durationsUs and names are not checked.
    Assertions.checkArgument(states.length == media.length);
    Assertions.checkArgument(states.length == options.length);
    this.count = count;
    this.states = states;
    this.media = media;
    this.durationsUs = durationsUs;
    this.uris = new Uri[media.length];
    for (int i = 0; i < this.uris.length; i++) {
      // A null media entry gives a null Uri; a non-null entry whose spec is null makes
      // requireNonNull throw NullPointerException.
      this.uris[i] = media[i] == null ? null : Objects.requireNonNull(media[i].spec).uri;
    }
    this.names = names;
    this.options = options;
  }

  /**
   * Returns the first index after {@code fromIndex} whose state is 0 or 1, or the length of
   * {@link #states} if there is no such index.
   */
  public int nextPendingIndex(int fromIndex) {
    // The scan starts after fromIndex, so fromIndex -1 checks from 0. Example with states {2, 0,
    // 3, 1}: fromIndex 0 returns 1 (state 0); fromIndex 1 skips index 2 (state 3) and returns 3;
    // fromIndex 3 returns 4, the length.
    int index = fromIndex + 1;
    while (index < states.length && states[index] != 0 && states[index] != 1) {
      index++;
    }
    return index;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || AdGroup.class != other.getClass()) {
      return false;
    }
    AdGroup adGroup = (AdGroup) other;
    return count == adGroup.count
        // array-valued fields are compared by content.
        && Arrays.equals(media, adGroup.media)
        && Arrays.equals(states, adGroup.states)
        && Arrays.equals(durationsUs, adGroup.durationsUs)
        && Arrays.equals(names, adGroup.names)
        && Arrays.equals(options, adGroup.options);
  }

  @Override
  public int hashCode() {
    // Constant terms are folded into the extra factors of 31 and the -1.
    int result = count * 31 - 1;
    // Arrays.hashCode pairs with the Arrays.equals calls in equals, so equal groups hash alike;
    // uris is left out of both.
    result = 31 * 31 * result + Arrays.hashCode(media);
    result = 31 * result + Arrays.hashCode(states);
    result = 31 * result + Arrays.hashCode(durationsUs);
    result = 31 * 31 * 31 * result + Arrays.hashCode(names);
    result = 31 * result + Arrays.hashCode(options);
    return 31 * result;
  }
}
