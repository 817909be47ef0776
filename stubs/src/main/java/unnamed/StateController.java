package unnamed;

/**
 * Stands in for Compose foundation's clickable node under the name StateController: the presses it
 * has emitted into its interaction source (the pointer's and the key's).
 */
public class StateController {
    public RefreshEvent lastSentPrimary;
    public RefreshEvent lastSentSecondary;
}
