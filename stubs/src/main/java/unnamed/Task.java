package unnamed;

/** Stands in for an unidentified library's task type that TaskHandler case 0 narrows to ExecutableTask. */
public interface Task {
}
