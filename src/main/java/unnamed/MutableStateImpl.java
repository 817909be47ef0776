/*
 * Mutable value kept as a chain of bd4 records headed by firstRecord. Reads pick a record through
 * wc4.s. Writes go through wc4.n under the wc4.c lock, and the snapshot is then passed to wc4.l.
 * The policy decides when two values count as equal, which drops redundant writes, settles merges
 * in d and picks the code written to a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableStateImpl extends StateObjectImpl implements Parcelable, ad4 {
    public static final Parcelable.Creator<MutableStateImpl> CREATOR = new MutableStateCreator();
    public bd4 firstRecord;
    public final SnapshotMutationPolicy policy;

    public MutableStateImpl(Object value, SnapshotMutationPolicy policy) {
        this.policy = policy;
        qc4 snapshot = wc4.h();
        bd4 record = new bd4(snapshot.g(), value);
        // Outside a GlobalSnapshot, a second record with id 1 and the same value is chained after
        // the first.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.b = new bd4(1L, value);
        }
        this.firstRecord = record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final StateRecord b() {
        return this.firstRecord;
    }

    @Override
    public final SnapshotMutationPolicy c() {
        return this.policy;
    }

    @Override
    public final StateRecord d(StateRecord previous, StateRecord current, StateRecord applied) {
        bd4 previousRecord = (bd4) previous;
        // Returns current only when the policy treats the current and applied values as equal;
        // otherwise returns null.
        if (this.policy.c(((bd4) current).c, ((bd4) applied).c)) {
            return current;
        }
        return null;
    }

    @Override
    public final Object getValue() {
        return ((bd4) wc4.s(this.firstRecord, this)).c;
    }

    @Override
    public final void g(StateRecord record) {
        this.firstRecord = (bd4) record;
    }

    @Override
    public final void setValue(Object value) {
        bd4 current = (bd4) wc4.f(this.firstRecord);
        // A value the policy treats as equal to the current one is dropped, so no record is
        // written and wc4.l is not called.
        if (!this.policy.c(current.c, value)) {
            bd4 record = this.firstRecord;
            qc4 snapshot;
            synchronized (wc4.c) {
                snapshot = wc4.h();
                ((bd4) wc4.n(record, this, snapshot, current)).c = value;
            }
            // wc4.l runs after the lock is released, with the snapshot that was read inside it.
            wc4.l(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + ((bd4) wc4.f(this.firstRecord)).c + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(getValue());
        int policyCode;
        zy3 knownPolicy = zy3.I;
        SnapshotMutationPolicy policy = this.policy;
        // Code written after the value: 0 for zy3.I, 1 for ReferentialEqualityPolicy.D, 2 for
        // zy3.L; any other policy reaches g21.m, and if that returns, the parcel holds the value
        // without a code.
        if (policy.equals(knownPolicy)) {
            policyCode = 0;
        } else if (policy.equals(ReferentialEqualityPolicy.D)) {
            policyCode = 1;
        } else if (policy.equals(zy3.L)) {
            policyCode = 2;
        } else {
            g21.m("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }
        parcel.writeInt(policyCode);
    }
}
