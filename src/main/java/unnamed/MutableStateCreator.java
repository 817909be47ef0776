/*
 * Rebuilds a MutableStateImpl from a Parcel by reading a value and then an int policy id, so the
 * writer must put them in that order. Both createFromParcel variants go through readMutableState,
 * and the one without a loader passes null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link MutableStateImpl} instances from a `Parcel` during state restore. */
public final class MutableStateCreator implements Parcelable.ClassLoaderCreator {

  public static MutableStateImpl readMutableState(Parcel parcel, ClassLoader loader) {
    // A null loader falls back to this class's loader, so readValue always has one to resolve
    // classes with.
    Object value = parcel.readValue(loader != null ? loader : MutableStateCreator.class.getClassLoader());
    int mutationPolicyId = parcel.readInt();
    StatePolicy mutationPolicy;
    // Ids 0, 1 and 2 select the STRUCTURAL, REFERENTIAL and NEVER_EQUAL policies. Any other id,
    // such as 5, is logged with a message built from it and yields null instead of a state.
    switch (mutationPolicyId) {
      case 0:
        mutationPolicy = EqualityPolicies.STRUCTURAL;
        break;
      case 1:
        mutationPolicy = ReferencePolicies.REFERENTIAL;
        break;
      case 2:
        mutationPolicy = EqualityPolicies.NEVER_EQUAL;
        break;
      default:
        ErrorLogger.log(HashCombiner.describe(mutationPolicyId,
            "Unsupported MutableState policy ",
            " was restored"
        ));
        return null;
    }
    return new MutableStateImpl(value, mutationPolicy);
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return readMutableState(parcel, null);
  }

  @Override
  public Object createFromParcel(Parcel parcel, ClassLoader loader) {
    return readMutableState(parcel, loader);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns an array of the requested size with every element null, typed as MutableStateImpl.
    return new MutableStateImpl[size];
  }
}
