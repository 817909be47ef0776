/*
 * Turns one option of a settings selection list into its shown string resource. The kind, fixed at
 * construction, decides how the option is cast and which resources are used, and any kind without
 * its own case is read as an on/off switch.
 */
package unnamed;

import dev.zalvolio.tv.R;

/**
 * The text of a selection list's option, by the row's kind: 4, 6, 8 and 12 a switch (Boolean),
 * 5 AutoNextDelay, 7 MediaKind, 9 MaxBitrateCap, 10 BufferMode, 11 SeekInterval.
 */
public final class OptionLabeler {
    public final int kind;

    public OptionLabeler(int kind) {
        this.kind = kind;
    }

    public String label(Object option, ComposeContext composer) {
        switch (kind) {
            case 5: {
                Integer seconds = ((AutoNextDelay) option).getSeconds();
                // Null seconds means auto-next is off and 0 means the next item plays at once. Any
                // other count is formatted in, e.g. 10 fills the after-delay text with 10.
                if (seconds == null) {
                    return CommonUtils.getStringResource(R.string.tv_settings_off, composer);
                }
                return seconds == 0 ? CommonUtils.getStringResource(R.string.tv_settings_auto_next_now, composer)
                        : CommonUtils.getFormattedStringResource(R.string.tv_settings_auto_next_after, new Object[] { seconds }, composer);
            }
            case 7: {
                MediaKind mediaKind = (MediaKind) option;
                // Any kind other than LIVE or VOD, null included, is labelled as series.
                int id = mediaKind == MediaKind.LIVE ? R.string.tv_settings_kind_live
                        : mediaKind == MediaKind.VOD ? R.string.tv_settings_kind_films : R.string.tv_settings_kind_series;
                return CommonUtils.getStringResource(id, composer);
            }
            case 9: {
                Integer bitsPerSecond = ((MaxBitrateCap) option).getBitsPerSecond();
                return bitsPerSecond == null ? CommonUtils.getStringResource(R.string.tv_settings_bitrate_unlimited, composer)
                        : CommonUtils.getFormattedStringResource(R.string.tv_settings_bitrate_mbps, new Object[] { bitsPerSecond / 1_000_000 }, composer);
            }
            case 10: {
                BufferMode mode = (BufferMode) option;
                // Any mode other than SMALL or LARGE, null included, is labelled as balanced.
                int id = mode == BufferMode.SMALL ? R.string.tv_settings_buffer_small
                        : mode == BufferMode.LARGE ? R.string.tv_settings_buffer_large : R.string.tv_settings_buffer_balanced;
                return CommonUtils.getStringResource(id, composer);
            }
            case 11:
                return CommonUtils.getFormattedStringResource(R.string.tv_settings_seconds, new Object[] { ((SeekInterval) option).getStepSeconds() }, composer);
            default:
                // Kinds 4, 6, 8 and 12 and every unlisted kind land here; the option must be a
                // non-null Boolean or the cast or unboxing throws.
                return CommonUtils.getStringResource((Boolean) option ? R.string.tv_settings_on : R.string.tv_settings_off, composer);
        }
    }
}
