package unnamed;

/** Stands in for Ktor's client pipeline phases (invented name): the send, render and parse phases; and Job's key. */
public final class Keys {
    public static final Key SEND = new Key("Send");
    public static final Key TRANSFORM = new Key("Transform");
    public static final Key RECEIVE = new Key("Receive");
    public static final kotlin.coroutines.CoroutineContext.Key JOB = kotlinx.coroutines.Job.Key;
}
