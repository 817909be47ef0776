/*
 * Holds one profile record as five immutable public fields, and defines equality, hashing and text
 * form over all five, so two instances with the same field values compare equal and can be used as
 * the same map key.
 */
package unnamed;

import java.util.Objects;

public final class ProfileEntity {
   public final long id;
   public final String name;
   public final long createdAtEpochMillis;
   public final boolean isGuest;
   public final String avatar;

   public ProfileEntity(long id, String name, long createdAtEpochMillis, boolean isGuest, String avatar) {
      // Only the name is checked, and this happens before any field is assigned, so a null name
      // fails the constructor; the avatar may be null.
      Objects.requireNonNull(name);
      this.id = id;
      this.name = name;
      this.createdAtEpochMillis = createdAtEpochMillis;
      this.isGuest = isGuest;
      this.avatar = avatar;
   }

   /**
    * The id is always 0 here, and bit 16 of mask discards the avatar: mask 16 gives 16 & 16 = 16,
    * so avatar becomes null; mask 0 gives 0, so the passed avatar is kept.
    */
   public ProfileEntity(String name, long createdAtEpochMillis, boolean isGuest, String avatar, int mask) {
      this(0L, name, createdAtEpochMillis, isGuest, (mask & 16) != 0 ? null : avatar);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileEntity)) {
         return false;
      } else {
         ProfileEntity profile = (ProfileEntity)other;
         // The fields are compared in declaration order and the first difference returns false;
         // name and avatar go through LongComparison.areEqual rather than a direct equals call.
         if (this.id != profile.id) {
            return false;
         } else if (!LongComparison.areEqual(this.name, profile.name)) {
            return false;
         } else if (this.createdAtEpochMillis != profile.createdAtEpochMillis) {
            return false;
         } else if (this.isGuest != profile.isGuest) {
            return false;
         } else {
            return LongComparison.areEqual(this.avatar, profile.avatar);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds id, name, createdAtEpochMillis and isGuest in that order, passing 31 as the
      // multiplier each time; this uses the same fields equals compares, so the two stay
      // consistent.
      int hash = RecordHelpers.mixLong(HashCombiner.mixString(Long.hashCode(this.id) * 31, 31, this.name), 31, this.createdAtEpochMillis);
      hash = HashCombiner.mixBoolean(hash, 31, this.isGuest);
      int avatarHash;
      if (this.avatar == null) {
         avatarHash = 0;
      } else {
         avatarHash = this.avatar.hashCode();
      }

      // The avatar's hash is added last without another multiply, and a null avatar contributes 0.
      return hash + avatarHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ProfileEntity(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      // The helper writes the createdAtEpochMillis label and value and then the isGuest label,
      // which is why only the isGuest value is appended next.
      RecordHelpers.appendField(builder, ", createdAtEpochMillis=", this.createdAtEpochMillis, ", isGuest=");
      builder.append(this.isGuest);
      builder.append(", avatar=");
      builder.append(this.avatar);
      builder.append(")");
      return builder.toString();
   }
}
