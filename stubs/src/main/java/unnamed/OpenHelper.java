package unnamed;

/** Stands in for androidx.room.RoomOpenDelegate under the name the database classes use. */
public abstract class OpenHelper extends androidx.room.RoomOpenDelegate {
    public OpenHelper(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
