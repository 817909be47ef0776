/*
 * Gives the DtoSerializer base the serial name of IptvOrgLogoDto, its three keys, their
 * serializers and the conversions in both directions.
 */
package unnamed;

import dev.zalvolio.source.iptvorg.dto.IptvOrgLogoDto;
import kotlinx.serialization.internal.StringSerializer;

/** IptvOrgLogoDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class IptvOrgLogoDtoSerializer extends DtoSerializer<IptvOrgLogoDto> {
    public static final IptvOrgLogoDtoSerializer INSTANCE = new IptvOrgLogoDtoSerializer();

    private IptvOrgLogoDtoSerializer() {
        // channel and feed use the base's STRING and url uses the plain string serializer;
        // decoding passes seen, then the values in key order.
        super("dev.zalvolio.source.iptvorg.dto.IptvOrgLogoDto", new String[]{"channel", "feed", "url"},
                new kotlinx.serialization.KSerializer[]{STRING, STRING, StringSerializer.INSTANCE},
                (seen, v) -> new IptvOrgLogoDto(seen, (String) v[0], (String) v[1], (String) v[2]),
                dto -> new Object[]{dto.channel, dto.feed, dto.url});
    }
}
