package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;

/**
 * The lazy child serializers of the DTOs that keep their own (the plugin's childSerializers
 * lambdas): 15 the country list of ReleaseDatesDto.results, 21 the id list of SearchResult.genreIds.
 */
public final class ChildSerializerLambda implements Function0 {
    private final int kind;

    public ChildSerializerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 15) {
            return BuiltinSerializersKt.ListSerializer(CountryReleaseDtoSerializer.INSTANCE);
        }
        return BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE);
    }
}
