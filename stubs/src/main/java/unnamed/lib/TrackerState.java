package unnamed.lib;

/**
 * Stands in for the phase state type of Compose's indirect-pointer drag detector (DragTracker's activeState);
 * unnamed.TrackerState is another helper, so DragTracker imports this one.
 */
public abstract class TrackerState {
}
