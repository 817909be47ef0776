/*
 * Supplies the DtoSerializer base with IptvOrgChannelDto's serial name, its four keys, one
 * serializer per key, and two lambdas that turn decoded values into the DTO and back.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.iptvorg.dto.IptvOrgChannelDto;
import kotlinx.serialization.internal.StringSerializer;

/** IptvOrgChannelDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class IptvOrgChannelDtoSerializer extends DtoSerializer<IptvOrgChannelDto> {
    public static final IptvOrgChannelDtoSerializer INSTANCE = new IptvOrgChannelDtoSerializer();

    private IptvOrgChannelDtoSerializer() {
        // The arrays line up by index: alt_names decodes as a list of strings and logo uses the
        // base's STRING. The decode lambda passes seen before the four values.
        super("dev.zalvolio.source.iptvorg.dto.IptvOrgChannelDto", new String[]{"id", "name", "alt_names", "logo"},
                new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, listOf(StringSerializer.INSTANCE), STRING},
                (seen, v) -> new IptvOrgChannelDto(seen, (String) v[0], (String) v[1], (List<String>) v[2], (String) v[3]),
                dto -> new Object[]{dto.id, dto.name, dto.altNames, dto.logo});
    }
}
