package unnamed;

/** Stands in for the unidentified library's runnable task kind that TaskHandler case 0 picks out. */
public final class ExecutableTask implements Task {
}
