package unnamed;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Stands in for the pieces Ktor's serializable GMTDate (the first commit's copy GmtDate) names: its child serializers' lambdas (IntRangeSerializer 24 and 25: the WeekDay and Month enum serializers),
 * GMTDate(Long) (mq0.a), throwMissingFieldException (rz2.o), GMTDate's serializer (kk1.a) and descriptor (c); the
 * Companion (lk1), WeekDay (jl5) and Month (js2) are only named. These hand on to the real Ktor date.
 */
final class IntRangeSerializer implements Function0 {
    final int kind;

    IntRangeSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.kind == 24 ? EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
                : EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values());
    }
}

final class mq0 {
    static GMTDate a(long timestamp) {
        return io.ktor.util.date.DateJvmKt.GMTDate(timestamp);
    }
}

final class rz2 {
    static void o(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}

final class kk1 {
    static final kk1 a = new kk1();

    SerialDescriptor c() {
        return GMTDate.Companion.serializer().getDescriptor();
    }
}

final class lk1 {
}

interface jl5 {
}

interface js2 {
}
