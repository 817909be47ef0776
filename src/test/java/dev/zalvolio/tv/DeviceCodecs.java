package dev.zalvolio.tv;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * The device's video decoders: Robolectric's MediaCodec shadow, registered for H.264 and MPEG-2
 * video, hands each frame through undecoded, so the player's video renderer runs and reports the
 * stream's format and frame counters. No audio decoder is registered: audio tracks stay unplayed.
 */
public final class DeviceCodecs {
    public static void register() {
        String[][] decoders = {{"c2.robolectric.avc.decoder", "video/avc"}, {"c2.robolectric.mpeg2.decoder", "video/mpeg2"}};
        for (String[] decoder : decoders) {
            CodecCapabilities capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createVideoFormat(decoder[1], 1920, 1080))
                    .setIsEncoder(false)
                    .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible})
                    .build();
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                    .setName(decoder[0]).setIsEncoder(false).setCapabilities(capabilities).build());
            ShadowMediaCodec.addDecoder(decoder[0], new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
        }
    }
}
