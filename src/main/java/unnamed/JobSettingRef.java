/*
 * Forwards one value to a settings view model setter chosen by kind and returns that setter's
 * result. The receiver is cast to SettingsViewModel on every call, and the value is cast to the
 * type the chosen setter takes, so a value of the wrong type for the kind throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A bound reference to one of the settings view model's one-argument setters, in the form Kotlin
 * compiles it (arity, receiver, owner, name, signature, flags); kind picks the setter.
 */
public class JobSettingRef implements Function1 {
    private final Object receiver;
    private final int kind;

    /**
     * Only the receiver and kind are kept; the other reference metadata is dropped.
     */
    public JobSettingRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SettingsViewModel model = (SettingsViewModel) this.receiver;
        switch (this.kind) {
            case 5:
                return model.setMatchFrameRate((Boolean) value);
            case 6:
                return model.setMaxBitrate((MaxBitrateCap) value);
            case 7:
                return model.setChannelLogosEnabled((Boolean) value);
            case 8:
                return model.setShowLiveInSearch((Boolean) value);
            case 9:
                return model.setMergeDuplicateTitles((Boolean) value);
            case 10:
                return model.setMergeCategories((Boolean) value);
            case 12:
                return model.setCheckUpdatesOnLaunch((Boolean) value);
            case 13:
                return model.setSeekInterval((SeekInterval) value);
            case 14:
                return model.setAutoNextDelay((AutoNextDelay) value);
            case 15:
                return model.setBufferMode((BufferMode) value);
            // Kind 11 and every kind not listed above, negatives included, reach setAmbientPlayer.
            default:
                return model.setAmbientPlayer((Boolean) value);
        }
    }
}
