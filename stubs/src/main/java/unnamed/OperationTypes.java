package unnamed;

/**
 * Stands in for the Compose runtime types the changelist Operation base names under the names its callers use:
 * OperationArgContainer (q90), Applier (jh), SlotWriter (ic4), RememberManager (gu3), OperationErrorContext
 * (p43) and the value its b(...) may give (nk1). No member of them is called.
 */
interface q90 {
}

interface jh {
}

interface ic4 {
}

interface gu3 {
}

interface p43 {
}

interface nk1 {
}
