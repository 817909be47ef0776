package unnamed;

/** Stands in for WorkManager's Logger.tagWithPrefix under the copy's name; hands on to the real one. */
public final class LogTags {
    public static String tagWithPrefix(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }
}
