package unnamed

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.channels.UnresolvedAddressException
import java.nio.charset.Charset
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Reflection
import kotlin.math.min

abstract class SharedMarker : uh5 {

    companion object {

        /**
         * Composer-driven body: remembers a [ModifierState] and a [ModifierBlock], builds the
         * modifier through `s22.B` and hands a [ChangeHandler] for [l] to `fs.c`.
         * The restart scope re-runs it through [ReuseBlock].
         */
        @JvmStatic
        fun applyWithState(
            wr: wr2,
            l: Long,
            composer: sk1,
            i: Int,
        ) {
            composer.Y(1320950080)
            val flags = (if (composer.e(l)) 32 else 16) or i or 0x180

            if (composer.O(flags and 1, (flags and 0x93) != 146)) {
                val empty = ag0.a
                var transform = composer.L()
                if (transform === empty) {
                    transform = ModifierState()
                    composer.h0(transform)
                }
                val modifierState = transform as ModifierState
                var ssr = composer.L()
                if (ssr === empty) {
                    ssr = ModifierBlock(5)
                    composer.h0(ssr)
                }
                val modifierLocalModifier = s22.B(wr, ssr as (Any?) -> Any?)
                val changed = composer.h(modifierState) or ((flags and 0x70) == 32)
                var handler = composer.L()
                if (changed || handler === empty) {
                    handler = ChangeHandler(0, l, modifierState)
                    composer.h0(handler)
                }

                fs.c(
                    0,
                    handler as (Any?) -> Any?,
                    composer,
                    modifierLocalModifier,
                )
            } else {
                composer.R()
            }

            val scope = composer.r()
            if (scope != null) {
                scope.d = ReuseBlock(
                    wr,
                    l,
                    i,
                )
            }
        }

        /**
         * Removes every span of the same type as [span] that covers exactly [start]..[end]
         * with [Spannable.SPAN_EXCLUSIVE_EXCLUSIVE], then sets [span] on that range with
         * the same flags. This can be used to ensure that no duplicates of the same span
         * type are set.
         */
        @JvmStatic
        fun SpannableStringBuilder.setSingleSpan(
            span: Any,
            start: Int,
            end: Int,
        ) {
            getSpans(
                start,
                end,
                span::class.java
            )
                .forEach { forEach ->

                        if (
                            getSpanStart(forEach) == start &&
                            getSpanEnd(forEach) == end &&
                            getSpanFlags(forEach) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        ) {
                            removeSpan(forEach)
                        }

                }
            setSpan(
                span,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        /**
         * Computes a Poly1305 message authentication code (MAC) for the given [message] using
         * a 32-byte [key]. Returns a 16-byte authentication tag that can be used to verify
         * the integrity and authenticity of the message.
         *
         * @param key A 32-byte (256-bit) secret key used for authentication.
         * @param message The input data to authenticate.
         * @return A 16-byte authentication tag, or `null` if the key length is invalid.
         */
        @JvmStatic
        fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray? {
            // Only a 32-byte key is accepted. Bytes 0..15 become the multiplier r, and bytes
            // 16..31 are added to the result at the end.
            if (key.size != 32) {
                Failures.invalidArgument("The key length in bytes must be 32.")
                return null
            }

            // Clamp r according to the spec: r = key[0..16] with specific bits cleared.
            val r0 = readLeUnsignedInt(0, key) and 0x3FFFFFFL
            val r1 = (readLeUnsignedInt(3, key) shr 2) and 0x3FFFF03L
            val r2 = (readLeUnsignedInt(6, key) shr 4) and 0x3FFC0FFL
            val r3 = (readLeUnsignedInt(9, key) shr 6) and 0x3F03FFFL
            val r4 = (readLeUnsignedInt(12, key) shr 8) and 0x00FFFFFL

            // The modulus is 2^130 - 5, so 2^130 equals 5 modulo it. Any product term that lands
            // at or above limb 5 is folded back into a lower limb by multiplying it by 5.
            val rm1 = r1 * 5
            val rm2 = r2 * 5
            val rm3 = r3 * 5
            val rm4 = r4 * 5

            // Byte 16 holds the extra 1 that Poly1305 appends to each block. For a short block it
            // sits right after the data, and the rest of the buffer is zeroed.
            val block = ByteArray(16 + 1)

            // An empty message never enters the loop, so the accumulator stays 0 and the tag is
            // just key bytes 16..31.
            var acc0 = 0L
            var acc1 = 0L
            var acc2 = 0L
            var acc3 = 0L
            var acc4 = 0L

            var i = 0
            while (i < message.size) {
                // Copy up to 16 bytes from message into block.
                val len = min(16, message.size - i)
                message.copyInto(block, 0, i, i + len)
                block[len] = 1
                if (len != 16) {
                    block.fill(0, len + 1, 17)
                }

                // Process the block.
                val t0 = acc0 + (readLeUnsignedInt(0, block) and 0x3FFFFFFL)
                val t1 = acc1 + ((readLeUnsignedInt(3, block) shr 2) and 0x3FFFFFFL)
                val t2 = acc2 + ((readLeUnsignedInt(6, block) shr 4) and 0x3FFFFFFL)
                val t3 = acc3 + ((readLeUnsignedInt(9, block) shr 6) and 0x3FFFFFFL)
                // Byte 16 is bit 128 of the block, which is bit 24 of limb 4 (128 - 4*26 = 24).
                val t4 = acc4 + (((readLeUnsignedInt(12, block) shr 8) and 0x3FFFFFFL) or (block[16].toLong() shl 24))

                // Each limb stays near 26 bits and each r*5 stays under 2^29, so every five-term
                // sum fits in a Long without overflow.
                val n0 = t4 * rm1 + t3 * rm2 + t2 * rm3 + t1 * rm4 + t0 * r0
                val n1 = t4 * rm2 + t3 * rm3 + t2 * rm4 + t1 * r0 + t0 * r1 + (n0 shr 26)
                val n2 = t4 * rm3 + t3 * rm4 + t2 * r0 + t1 * r1 + t0 * r2 + (n1 shr 26)
                val n3 = t4 * rm4 + t3 * r0 + t2 * r1 + t1 * r2 + t0 * r3 + (n2 shr 26)
                val n4 = t4 * r0 + t3 * r1 + t2 * r2 + t1 * r3 + t0 * r4 + (n3 shr 26)

                acc4 = n4 and 0x3FFFFFFL
                // The carry out of limb 4 has weight 2^130, so it re-enters limb 0 multiplied by
                // 5.
                val carry = (n4 shr 26) * 5 + (n0 and 0x3FFFFFFL)
                acc2 = n2 and 0x3FFFFFFL
                acc3 = n3 and 0x3FFFFFFL
                acc0 = carry and 0x3FFFFFFL
                acc1 = (n1 and 0x3FFFFFFL) + (carry shr 26)

                i += 16
            }

            // Fully carry the accumulator.
            val c2 = acc2 + (acc1 shr 26)
            val h2 = c2 and 0x3FFFFFFL
            val c3 = acc3 + (c2 shr 26)
            val h3 = c3 and 0x3FFFFFFL
            val c4 = acc4 + (c3 shr 26)
            val h4 = c4 and 0x3FFFFFFL
            val c0 = (c4 shr 26) * 5 + acc0
            val h0 = c0 and 0x3FFFFFFL
            val h1 = (acc1 and 0x3FFFFFFL) + (c0 shr 26)

            // Final reduction: g = acc + 5 - 2^130
            val g0 = h0 + 5
            val g1 = h1 + (g0 shr 26)
            val g2 = h2 + (g1 shr 26)
            val g3 = h3 + (g2 shr 26)
            val g4 = h4 + (g3 shr 26) - (1L shl 26)

            // If g is negative then acc was < 2^130 - 5, so keep acc; otherwise use g.
            val extra = g4 shr 63
            val mask = extra.inv()

            val s0 = (h0 and extra) or (g0 and 0x3FFFFFFL and mask)
            val s1 = (h1 and extra) or (g1 and 0x3FFFFFFL and mask)
            val s2 = (h2 and extra) or (g2 and 0x3FFFFFFL and mask)
            val s3 = (h3 and extra) or (g3 and 0x3FFFFFFL and mask)
            val s4 = (h4 and extra) or (g4 and mask)

            // tag = (acc + key[16..32)) mod 2^128
            val f0 = readLeUnsignedInt(16, key) + ((s0 or (s1 shl 26)) and 0xFFFFFFFFL)
            val f1 = readLeUnsignedInt(20, key) + (((s1 shr 6) or (s2 shl 20)) and 0xFFFFFFFFL) + (f0 shr 32)
            val f2 = readLeUnsignedInt(24, key) + (((s2 shr 12) or (s3 shl 14)) and 0xFFFFFFFFL) + (f1 shr 32)
            val f3 = (readLeUnsignedInt(28, key) + (((s3 shr 18) or (s4 shl 8)) and 0xFFFFFFFFL) + (f2 shr 32)) and
                    0xFFFFFFFFL

            val tag = ByteArray(16)
            writeLeUnsignedInt(tag, f0 and 0xFFFFFFFFL, 0)
            writeLeUnsignedInt(tag, f1 and 0xFFFFFFFFL, 4)
            writeLeUnsignedInt(tag, f2 and 0xFFFFFFFFL, 8)
            writeLeUnsignedInt(tag, f3, 12)
            return tag
        }

        @JvmStatic
        fun readLeUnsignedInt(i: Int, buf: ByteArray): Long {
            // Reads 4 bytes at i..i+3 in little-endian order as an unsigned value. For example,
            // bytes 01 00 00 80 give 0x80000001 = 2147483649. i + 3 must be inside buf.
            val n = buf[i].toUByte().toInt() or
                    (buf[i + 1].toUByte().toInt() shl 8) or
                    (buf[i + 2].toUByte().toInt() shl 16) or
                    (buf[i + 3].toUByte().toInt() shl 24)
            return n.toUInt().toLong()
        }

        @JvmStatic
        fun writeLeUnsignedInt(buf: ByteArray, value: Long, i: Int) {
            // Writes only the low 32 bits of value into buf[i..i+3], low byte first.
            for (index in 0..3) buf[i + index] = (value shr (8 * index) and 0xFFL).toByte()
        }

        /**
         * Copies every name of [map] and all of its values, each passed through `ib0.d`,
         * into a new [p83].
         */
        @JvmStatic
        fun copyStringListMap(map: ro1): n83 {
            val builder: qf0 = ro1(1)
            for (eachKey in (map.j as Map<String, *>).keys) {
                val eachValue: Iterable<String> = map.k(eachKey) ?: emptyList()
                builder.q(
                    ib0.d(eachKey, 0, 0, 15),
                    eachValue.map { value -> ib0.d(value, 0, 0, 11) },
                )
            }
            return p83(true, builder.j as Map<String, List<String>>)
        }

        /**
         * Halves both floats packed into [long] (high and low 32 bits) and packs
         * the results the same way again.
         *
         * @param long The packed float pair.
         * @return The packed pair with both values divided by 2.
         */
        @JvmStatic
        fun halveFloatPair(long: Long): Long {
            // The high 32 bits hold the first float and the low 32 bits hold the second. For
            // example, the pair (4.0f, 1.0f) becomes (2.0f, 0.5f).
            val box1 = Float.fromBits((long shr Int.SIZE_BITS).toInt()) / 2f
            val box2 = Float.fromBits((long and 0xFFFF_FFFFL).toInt()) / 2f
            return (box1.toRawBits().toLong() shl Int.SIZE_BITS) or
                    (box2.toRawBits().toLong() and 0xFFFF_FFFFL)
        }

        @JvmStatic
        fun measureTextBounds(
            textPaint: TextPaint,
            charSequence: CharSequence,
            start: Int,
            end: Int,
        ): Rect =
            when (charSequence) {
                is Spanned -> when (
                    charSequence.nextSpanTransition(
                        start - 1,
                        end,
                        MetricAffectingSpan::class.java,
                    )
                ) {
                    // Starting one character before start means a span that begins exactly at
                    // start also counts as a transition. If the first transition is end, no
                    // metric-affecting span changes inside the range, so one measurement is
                    // enough.
                    end -> Rect().also { textPaint.getTextBounds(charSequence, start, end, it) }
                    else -> {
                        // Bounds start at 0,0,0,0, so left stays 0, top is never above 0 and
                        // bottom never below 0. Run widths are summed into right.
                        val availableBounds = Rect()
                        val lineBounds = Rect()
                        val renewedPaint = TextPaint()

                        var textStart = start
                        while (textStart < end) {
                            val textEnd = charSequence.nextSpanTransition(
                                textStart,
                                end,
                                MetricAffectingSpan::class.java,
                            )
                            val spans = charSequence.getSpans(
                                textStart,
                                textEnd,
                                MetricAffectingSpan::class.java,
                            )

                            // The paint is reset for every run so that a span's changes do not
                            // leak into the next run. Zero-length spans are skipped.
                            renewedPaint.set(textPaint)
                            spans.forEach { span ->
                                if (charSequence.getSpanStart(span) !=
                                    charSequence.getSpanEnd(span)
                                ) span.updateMeasureState(renewedPaint)
                            }

                            renewedPaint.getTextBounds(
                                charSequence,
                                textStart,
                                textEnd,
                                lineBounds,
                            )

                            availableBounds.apply {
                                right += lineBounds.width()
                                top = min(top, lineBounds.top)
                                bottom = maxOf(bottom, lineBounds.bottom)
                            }

                            textStart = textEnd
                        }

                        availableBounds
                    }
                }

                else -> Rect().also { textPaint.getTextBounds(charSequence, start, end, it) }
            }

        /**
         * Runs at most 30 rounds, each suspending on `hs2.e(coroutineContext)` first.
         * A round where [pd] reports 0 for both `h()` and `i()` counts towards 4 rounds
         * in a row that end the loop; any other round calls `pd2.l(pd, 0)` and restarts
         * that count.
         */
        @JvmStatic
        suspend fun retryUntilDone(
            pd: pd2,
        ) {
            var retries = 0
            var cycles = 0

            // The loop ends after 4 quiet rounds in a row or after 30 rounds in total, whichever
            // comes first.
            while (retries < 4 && cycles < 30) {
                hs2.e(coroutineContext).a(FrameCallback(20))
                cycles++
                if (pd.h() == 0 && pd.i() == 0) {
                    retries++
                } else {
                    pd2.l(pd, 0)
                    retries = 0
                }
            }
        }

        @JvmStatic
        fun o93.isNotClassFile(): Boolean {
            return !xj4.E(b(), ".class", true)
        }

        /**
         * Without [m] or [us], `ig1.a` is applied to [ig] and [retryUntilDone] runs on [pd].
         * Otherwise `pd2.l` is called with [us], one more round is awaited on
         * `hs2.e(coroutineContext)` and `ig1.a` is applied to [m].
         * Failures of `ig1.a` are ignored.
         */
        @JvmStatic
        suspend fun closeAfterDelay(
            pd: pd2,
            ig: ig1,
            m: ig1?,
            us: Int?,
        ) {
            // If either m or us is null, the ig path runs. Both must be present to use the delayed
            // path.
            if (m == null || us == null) {
                try {
                    ig1.a(ig)
                } catch (e: Throwable) {
                }
                retryUntilDone(pd)
                return
            }
            pd2.l(pd, us)
            hs2.e(coroutineContext).a(FrameCallback(19))
            try {
                ig1.a(m)
            } catch (e: Throwable) {
            }
        }

        /** Applies `ig1.a` to [ig], ignoring failures, then moves [n] back by its current value. */
        @JvmStatic
        suspend fun closeAfterSuspend(
            n: n14,
            ig: ig1,
        ) {
            try {
                ig1.a(ig)
            } catch (e: Throwable) {
            }
            // Passing the negative of the current value brings n back to 0.
            ox2.r(n, 0 - n.a.h())
        }

        /**
         * Splits [buffer] into typed chunks. Each chunk starts with a header byte (type in
         * bits 3..6, an optional extra byte when bit 2 is set and a 7-bit little-endian
         * length when bit 1 is set; otherwise the chunk runs to the end). Parsing stops at
         * a truncated header or a chunk that would run past the limit.
         */
        @JvmStatic
        fun splitChunks(buffer: ByteBuffer): ArrayList<e13> {
            // The read-only view has its own position, so the caller's buffer is not moved.
            val readOnly = buffer.asReadOnlyBuffer()
            val list = ArrayList<e13>()
            while (readOnly.hasRemaining()) {
                var type = 0
                var size = 0
                try {
                    val header = readOnly.get().toInt()
                    // Masking with 0xf makes the sign of the header byte irrelevant.
                    type = (header shr 3) and 0xf
                    if (((header shr 2) and 1) != 0) {
                        // The extra byte is skipped and its value is not used.
                        readOnly.get()
                    }
                    if (((header shr 1) and 1) != 0) {
                        size = 0
                        for (index in 0 until 8) {
                            val next = readOnly.get().toInt()
                            size = size or ((next and 0x7f) shl (index * 7))
                            if ((next and 0x80) == 0) {
                                break
                            }
                        }
                    } else {
                        // A chunk without a length takes everything that remains, so it is always
                        // the last chunk.
                        size = readOnly.remaining()
                    }
                } catch (e: BufferUnderflowException) {
                    // A truncated header returns the chunks parsed so far without raising an
                    // error.
                    return list
                }
                if (readOnly.position() + size > readOnly.limit()) {
                    break
                }
                // The payload shares content with buffer and starts at the current position.
                val payload = readOnly.duplicate()
                (payload as Buffer).limit(readOnly.position() + size)
                list.add(e13(type, payload))
                (readOnly as Buffer).position(readOnly.position() + size)
            }
            return list
        }

        /**
         * When [z] is set, finds the box of the character mapped from the end of the
         * selection of [zr] (or a default-sized box for empty text), converts its corner
         * with [i] and passes the resulting rect to [hs] if it is still the current session.
         */
        @JvmStatic
        fun reportCursorRect(zr: zr4, fx: fx0, ms: ms4, i: i92, hs: hs4, z: Boolean, l: l13) {
            if (z) {
                var n = l.n(ts4.e(zr.b))
                val os: os3
                // An offset at the end of the text uses the box of the previous character. Empty
                // text gets a box 1 wide with the height taken from the low 32 bits of b.
                if (n < ms.a.a.k.length) {
                    os = ms.b(n)
                } else if (n != 0) {
                    n--
                    os = ms.b(n)
                } else {
                    val b = yq4.b(fx.c as bt4, fx.d as Density, fx.e as zg1)
                    os = os3(0.0f, 0.0f, 1.0f, (b and 0xFFFFFFFFL).toInt().toFloat())
                }
                val top = os.b
                val left = os.a
                // The corner is packed as x in the high 32 bits and y in the low 32 bits, the same
                // layout used for the size below.
                val converted = i.O((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL))
                val x = Float.fromBits((converted shr 32).toInt())
                val y = Float.fromBits((converted and 0xFFFFFFFFL).toInt())
                val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                val width = os.c - left
                val height = os.d - top
                val rect = ox2.b(
                    offset,
                    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL),
                )
                // The rect is reported only if hs is still the current session.
                if (hs.a.b.get() == hs) {
                    hs.b.g(rect)
                }
            }
        }

        /**
         * Maps the exception to the matching [ErrorResult].
         */
        @JvmStatic
        fun Exception.asErrorResult(): ErrorResult =
            when (this) {
                is xu1,
                is sh0,
                is SocketTimeoutException -> TimeoutErrorResult

                is UnresolvedAddressException,
                is UnknownHostException -> NetworkErrorResult

                is g74,
                is IllegalArgumentException -> FatalErrorResult

                is IOException -> NetworkErrorResult

                else -> SourceException(Reflection.getOrCreateKotlinClass(javaClass).simpleName)
            }

        @JvmStatic
        fun String.encodeToBytes(
            charset: Charset,
        ): ByteArray {
            val utf = d90.a
            // Fast path for the charset held in d90.a. Every other charset goes through a fresh
            // encoder.
            if (charset == utf) {
                return toByteArray(utf)
            }
            return wx4.c0(charset.newEncoder(), this, 0, length)
        }

        @JvmStatic
        fun computeBounds(
            transform: i92,
        ): os3 {
            val clippedBounds = lx3.B(transform, true)

            val topLeft = transform.g(clippedBounds.d())

            val right = clippedBounds.c
            val bottom = clippedBounds.d
            val bottomRight = transform.g(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
            )

            return os3(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xFFFFFFFFL).toInt()),
            )
        }

        /**
         * Starts [xj] in [hu], registers the timeout handle and disposes it on completion.
         */
        @JvmStatic
        fun collectInScope(hu: hu4, xj: (Any?, Any?) -> Any?): Any? {
            val handle = fs.H(hu.m.g()).p(hu.n, hu, hu.l)
            t22.U(hu, true, bz0(handle))
            return ox2.s(hu, false, hu, xj)
        }

        /**
         * Runs [xj] in an [hu4] limited to [timer]. Returns null when [timer] is not positive
         * or when the [gu4] raised belongs to this call; any other [gu4] is rethrown.
         */
        @JvmStatic
        suspend fun runWithDeadline(
            timer: Long,
            xj: (Any?, Any?) -> Any?,
        ): Any? {
            // A deadline that is not positive returns null without running xj.
            if (timer <= 0L) {
                return null
            }

            var owner: hu4? = null
            try {
                return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = hu4(timer, continuation)
                    // owner records which call's timeout is in flight. A gu4 from an outer
                    // deadline has a different j and is rethrown.
                    owner = coroutine
                    collectInScope(coroutine, xj)
                }
            } catch (e: gu4) {
                if (e.j !== owner) throw e
                return null
            }
        }
    }
}
