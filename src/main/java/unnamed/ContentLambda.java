package unnamed;

/** The playback bar's content: a composable of (composer, changed). */
public interface ContentLambda extends kotlin.jvm.functions.Function2 {
}
