package unnamed;

import unnamed.lib.uk0;

/**
 * Stands in for kotlinx.coroutines' SharedFlowImpl as its collector slot (PendingRequest) reaches it: current is
 * the index a new collector starts reading at (replayIndex), minimum the lowest index a collector still reads
 * (minCollectorIndex), flush is updateCollectorIndexLocked. The stand-in keeps no buffer, so no emitter ever
 * waits for room and flush has none to resume; it only moves the minimum up when the slowest collector leaves.
 */
public class Tracker extends Request {
    public long current;
    public long minimum;

    public uk0[] flush(long oldIndex) {
        if (oldIndex <= minimum) {
            minimum = current;
        }
        return new uk0[0];
    }
}
