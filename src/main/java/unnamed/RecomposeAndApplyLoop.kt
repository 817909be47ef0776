/*
 * Runs an endless worker loop over an hs3 instance. Each pass waits until C() reports pending
 * work, asks K() whether to go on, and schedules an fs3 frame callback on the oe clock. Then,
 * under the recomposer.c lock, it moves recomposer.l and the matching recomposer.n entries into a
 * list of y73 pairs and resets the related collections. The lists and yv2 sets are allocated once
 * before the loop and handed to fs3 on every pass, so their storage is reused across frames. A and
 * z do their work while holding store.c, and clearSlots runs inside z's lock.
 */
package unnamed

import androidx.collection.MutableScatterMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Worker loop over recomposer. It suspends until C() reports work, runs fs3 through frameClock, then drains recomposer.l and
 * recomposer.n under recomposer.c.
 */
class RecomposeAndApplyLoop(val recomposer: hs3) : suspend (CoroutineScope, oe) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, frameClock: oe) {
        val podRecords = ArrayList<Any?>()
        val podRemoves = ArrayList<Any?>()
        val podAdds = ArrayList<Any?>()
        val pendingDeletes = yv2()
        val mbAdds = yv2()
        val slotMapB = yv2()
        // Derived from slotMapB once, before the loop, and passed next to it into every fs3 call.
        val uncompressedTables: Set<Any?> = k04(slotMapB)
        val slotMapC = yv2()
        while (true) {
            // Takes and releases the state lock before waiting for work
            synchronized(recomposer.c) {
            }
            if (!recomposer.C()) {
                // C() is checked again under recomposer.c before the continuation is stored in recomposer.r. Work
                // that arrived after the first check resumes at once instead of being missed.
                suspendCancellableCoroutine<Unit> { u2 ->
                    val u3 = synchronized(recomposer.c) {
                        if (recomposer.C()) {
                            u2
                        } else {
                            recomposer.r = u2
                            null
                        }
                    }
                    if (u3 != null) {
                        u3.resume(Unit)
                    }
                }
            }
            // When K() is false no frame is scheduled and the loop goes back to waiting on C().
            if (!recomposer.K()) {
                continue
            }
            // fs3 receives the same list and set instances on every pass rather than fresh ones.
            frameClock.a(fs3(recomposer, slotMapB, slotMapC, podRecords, podRemoves, pendingDeletes, podAdds, mbAdds, uncompressedTables))

            val pv: pv2 = synchronized(recomposer.c) {
                // l is copied and then l, m.k, m.l, o and n are cleared, all within one hold of
                // recomposer.c, so no other holder of the lock sees them half reset; when l.j() is
                // false the shared s03.b value is used instead.
                if (recomposer.l.j()) {
                    val pv1 = mu2.b(recomposer.l)
                    recomposer.l.a()
                    val m = recomposer.m
                    (m.k as MutableScatterMap<*, *>).clear()
                    (m.l as MutableScatterMap<*, *>).clear()
                    recomposer.o.a()
                    // Sized by pv1.b, the number of entries copied from l, which is also the loop
                    // bound below.
                    val pairs = pv2(pv1.b)
                    val a = pv1.a
                    val b = pv1.b
                    for (i2 in 0 until b) {
                        val bt = a[i2] as bt2
                        // Each bt2 is paired with its recomposer.n entry before recomposer.n is cleared at the end
                        // of this block.
                        val o3 = recomposer.n.g(bt)
                        pairs.a(y73(bt, o3))
                    }
                    recomposer.n.a()
                    pairs
                } else {
                    s03.b
                }
            }
            val a2 = pv.a
            val b2 = pv.b
            for (i2 in 0 until b2) {
                val y = a2[i2] as y73
                val j = y.j as bt2
                val k = y.k as at2?
            }
            // Runs after the lock is released, on every pass that scheduled a frame.
            val b1 = recomposer.b
            (b1.j as bk).set(0)
            (b1.k as gn).m(CauseLambda(17))
        }
    }

    companion object {
        /**
         * Clears list first, then copies every store.k element into it as bt2 and empties store.k;
         * doing both under store.c means nothing another lock holder adds can land between the
         * copy and the clear and be lost.
         */
        fun A(list: MutableList<Any?>, store: hs3) {
            list.clear()
            synchronized(store.c) {
                val k = store.k
                val size = k.size
                for (index in 0 until size) {
                    list.add(k[index] as bt2)
                }
                store.k.clear()
            }
        }

        /**
         * Everything runs under store.c. The two batch lists are emptied, each podRecords entry
         * gets a() and is then passed to store.L, and the three slot sets are drained in modes 0,
         * 1 and 2. retryWaitlist is only cleared with b(), and none of its elements are visited.
         */
        fun z(store: hs3, pendingRecords: MutableList<Any?>, newBatch: MutableList<Any?>, podRecords: MutableList<Any?>, overflow: yv2, compressed: yv2, retryWaitlist: yv2, dedupDrops: yv2) {
            synchronized(store.c) {
                pendingRecords.clear()
                newBatch.clear()
                for (i in 0 until podRecords.size) {
                    val ug = podRecords[i] as ug0
                    ug.a()
                    store.L(ug)
                }
                podRecords.clear()
                clearSlots(overflow, store, 0)
                clearSlots(compressed, store, 1)
                retryWaitlist.b()
                clearSlots(dedupDrops, store, 2)
            }
        }

        // Visits every occupied slot of the set's metadata groups, then clears the set.
        // Mode 1 calls g() on each element; other modes call a() and hand it to L().
        private fun clearSlots(slots: yv2, store: hs3, mode: Int) {
            val b = slots.b
            val a = slots.a
            // Words 0 through a.size - 2 are scanned; with fewer than two words last is negative
            // and the set is only cleared.
            val last = a.size - 2
            if (last >= 0) {
                var i1 = 0
                loop@ while (true) {
                    var l = a[i1]
                    // This is true unless every byte of the word has its high bit set and its
                    // lowest bit clear; words where it is false are skipped whole.
                    if (((l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        // Gives 8 for every word before last and 7 for the last one. At i1 = last
                        // the difference is 0, its inverse is -1, and -1 ushr 31 is 1, so 8 - 1 =
                        // 7. For i1 < last the difference is negative, its inverse non-negative,
                        // and the shift gives 0.
                        val count = 8 - (((i1 - last).inv()) ushr 31)
                        for (i3 in 0 until count) {
                            // A low byte below 128 (high bit clear) marks an occupied slot; the
                            // element index is i1 * 8 + i3, so word 2, slot 5 reads b[21].
                            if ((l and 0xffL) < 128L) {
                                val ug = b[(i1 shl 3) + i3] as ug0
                                if (mode == 0 || mode == 2) {
                                    ug.a()
                                    store.L(ug)
                                } else {
                                    ug.g()
                                }
                            }
                            l = l shr 8
                        }
                        // A count below 8 means the last word was just scanned; the i1 == last
                        // check covers the case where that word was skipped by the test above.
                        if (count != 8) {
                            break@loop
                        }
                    }
                    if (i1 == last) {
                        break@loop
                    }
                    i1++
                }
            }
            // The set is cleared with b() after its elements are visited, whatever the mode.
            slots.b()
        }
    }
}
