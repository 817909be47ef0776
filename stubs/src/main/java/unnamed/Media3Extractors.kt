// Stands in for the Media3 extractor pieces MpegPsExtractor (the first commit's copy of Media3's
// PsExtractor) is written against, under its names: Extractor (MediaContainerExtractor),
// ExtractorInput (MediaInput, DefaultMediaInput), ExtractorOutput (ExtractionOutput), PositionHolder
// (SeekPositionHolder), ParsableByteArray (ParsableBytes), ParsableBitArray (ParsableBits),
// TimestampAdjuster (PtsAdjuster), PsDurationReader (PsDurationScanner), PsBinarySearchSeeker
// (TimestampBinarySeeker), DefaultSeekTimestampConverter (SeekTimestampConverter), PsScrSeeker
// (ScrTimestampSeeker), SeekMap.Unseekable (UnseekableSeekMap), PsExtractor.PesReader
// (PesPacketReader), ElementaryStreamReader and the readers PsExtractor uses (PrivateStreamReader =
// Ac3Reader, MpegAudioReader, MpegVideoReader = H262Reader) and TrackIdGenerator (TrackIdSource).
// Public Media3 classes are used through their API; PsDurationReader's SCR parsing and PsScrSeeker,
// package-private in Media3, are written here after Media3's own.
package unnamed

import androidx.media3.common.C
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.ts.Ac3Reader
import androidx.media3.extractor.ts.H262Reader
import androidx.media3.extractor.ts.TsPayloadReader
import androidx.media3.extractor.ts.ElementaryStreamReader as Media3StreamReader
import androidx.media3.extractor.ts.MpegAudioReader as Media3MpegAudioReader

/** Extractor in the copy's own terms; the Extractor methods hand the real input, output and position holder over. */
interface MediaContainerExtractor : Extractor {
    fun sniff(input: MediaInput): Boolean

    fun init(output: ExtractionOutput)

    fun read(input: MediaInput, seekPosition: SeekPositionHolder): Int

    override fun sniff(input: ExtractorInput): Boolean = sniff(DefaultMediaInput(input))

    override fun init(output: ExtractorOutput) = init(ExtractionOutput(output))

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int {
        val holder = SeekPositionHolder()
        val result = read(DefaultMediaInput(input), holder)
        if (result == Extractor.RESULT_SEEK) seekPosition.position = holder.position
        return result
    }
}

/** ExtractorInput, the members the copy reads. */
interface MediaInput {
    fun getLength(): Long
    fun getPosition(): Long
    fun getPeekPosition(): Long
    fun resetPeekPosition()
    fun peekFully(target: ByteArray, offset: Int, length: Int)
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean
    fun skipFully(length: Int)
    fun readFully(target: ByteArray, offset: Int, length: Int)
}

class DefaultMediaInput(@JvmField val input: ExtractorInput) : MediaInput {
    override fun getLength() = input.length
    override fun getPosition() = input.position
    override fun getPeekPosition() = input.peekPosition
    override fun resetPeekPosition() = input.resetPeekPosition()
    override fun peekFully(target: ByteArray, offset: Int, length: Int) = input.peekFully(target, offset, length)
    override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean) =
        input.peekFully(target, offset, length, allowEndOfInput)
    override fun advancePeekPosition(length: Int, allowEndOfInput: Boolean) = input.advancePeekPosition(length, allowEndOfInput)
    override fun skipFully(length: Int) = input.skipFully(length)
    override fun readFully(target: ByteArray, offset: Int, length: Int) = input.readFully(target, offset, length)
}

class ExtractionOutput(private val output: ExtractorOutput) : ExtractorOutput by output {
    fun setSeekMap(seekMap: SeekMap) = output.seekMap(seekMap)
}

class SeekPositionHolder {
    @JvmField var position = 0L
}

/** ParsableByteArray with its data, position and limit as fields. */
class ParsableBytes(size: Int) {
    constructor() : this(0)

    @JvmField var data = ByteArray(size)
    @JvmField var position = 0
    @JvmField var limit = size

    fun reset(limit: Int) {
        if (data.size < limit) data = ByteArray(limit)
        this.limit = limit
        position = 0
    }

    /**
     * Sets the position with no range check, where ParsableByteArray.setPosition rejects a
     * position below 0 or past the limit; setLimit below likewise skips the check that the limit
     * lies between 0 and the data's length.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun bytesLeft() = limit - position

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedShort(): Int = readUnsignedByte() shl 8 or readUnsignedByte()

    fun readInt(): Int = readUnsignedShort() shl 16 or readUnsignedShort()

    fun readBytes(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }

    /** A ParsableByteArray over the same bytes, at the same position and limit. */
    fun toParsableByteArray() = ParsableByteArray(data, limit).also { it.position = position }
}

class ParsableBits(data: ByteArray) {
    private val bits = ParsableBitArray(data)

    @JvmField val data: ByteArray = bits.data

    fun setPosition(position: Int) = bits.setPosition(position)

    fun skipBits(numBits: Int) = bits.skipBits(numBits)

    fun readBit() = bits.readBit()

    fun readBits(numBits: Int) = bits.readBits(numBits)
}

/** TimestampAdjuster, with its offset mirrored in offsetUs after every change. */
class PtsAdjuster(firstSampleTimestampUs: Long) {
    private val adjuster = TimestampAdjuster(firstSampleTimestampUs)

    @Volatile @JvmField var offsetUs = adjuster.timestampOffsetUs

    fun getFirstSampleTimeUs() = adjuster.firstSampleTimestampUs

    fun reset(firstSampleTimestampUs: Long) {
        adjuster.reset(firstSampleTimestampUs)
        offsetUs = adjuster.timestampOffsetUs
    }

    fun adjustTimestamp(pts90Khz: Long): Long = adjuster.adjustTsTimestamp(pts90Khz).also { offsetUs = adjuster.timestampOffsetUs }

    fun adjustLaterTimestamp(pts90Khz: Long): Long =
        adjuster.adjustTsTimestampGreaterThanPreviousTimestamp(pts90Khz).also { offsetUs = adjuster.timestampOffsetUs }
}

/** PsDurationReader's state (its reading is inlined in the copy) and its SCR helpers; the argument is the all-defaults mask. */
class PsDurationScanner(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField val timestampAdjuster = PtsAdjuster(0)
    @JvmField val packetBuffer = ParsableBytes()
    @JvmField var isDurationRead = false
    @JvmField var firstScrRead = false
    @JvmField var lastScrRead = false
    @JvmField var firstScrValue = C.TIME_UNSET
    @JvmField var lastScrValue = C.TIME_UNSET
    @JvmField var durationUs = C.TIME_UNSET

    fun finishReadDuration(input: MediaInput): Int {
        packetBuffer.data = ByteArray(0)
        packetBuffer.reset(0)
        isDurationRead = true
        input.resetPeekPosition()
        return Extractor.RESULT_CONTINUE
    }

    companion object {
        @JvmStatic
        fun peekIntAt(position: Int, data: ByteArray): Int =
            (data[position].toInt() and 0xFF shl 24) or (data[position + 1].toInt() and 0xFF shl 16) or
                (data[position + 2].toInt() and 0xFF shl 8) or (data[position + 3].toInt() and 0xFF)

        /** The 33-bit SCR of the pack header at the buffer's position, or C.TIME_UNSET; the position is kept. */
        @JvmStatic
        fun readScrValue(packetBuffer: ParsableBytes): Long = scrAt(packetBuffer.data, packetBuffer.position, packetBuffer.limit)

        internal fun scrAt(data: ByteArray, position: Int, limit: Int): Long {
            if (limit - position < 9) return C.TIME_UNSET
            val scr = LongArray(9) { data[position + it].toLong() and 0xFF }
            if (scr[0] and 0xC4 != 0x44L || scr[2] and 0x04 != 0x04L || scr[4] and 0x04 != 0x04L ||
                scr[5] and 0x01 != 0x01L || scr[8] and 0x03 != 0x03L
            ) {
                return C.TIME_UNSET
            }
            return (scr[0] and 0x38 shr 3 shl 30) or (scr[0] and 0x03 shl 28) or (scr[1] shl 20) or
                (scr[2] and 0xF8 shr 3 shl 15) or (scr[2] and 0x03 shl 13) or (scr[3] shl 5) or (scr[4] and 0xF8 shr 3)
        }
    }
}

/** PsBinarySearchSeeker: pendingSeek is the seek in progress, seekMap the map it answers. */
class TimestampBinarySeeker(
    converter: unnamed.SeekTimestampConverter,
    seeker: ScrTimestampSeeker,
    durationUs: Long,
    ceilingTimePosition: Long,
    floorBytePosition: Long,
    ceilingBytePosition: Long,
    approxBytesPerFrame: Long,
    minimumSearchRange: Int,
) : BinarySearchSeeker(
    Converter(converter), Seeker(seeker), durationUs, 0, ceilingTimePosition, floorBytePosition, ceilingBytePosition,
    approxBytesPerFrame, minimumSearchRange,
) {
    @JvmField var pendingSeek: Any? = null

    @JvmField val seekMap: SeekMap = getSeekMap()

    override fun createSeekParamsForTargetTimeUs(timeUs: Long): SeekOperationParams =
        super.createSeekParamsForTargetTimeUs(timeUs).also { pendingSeek = it }

    override fun onSeekOperationFinished(foundTargetFrame: Boolean, resultPosition: Long) {
        pendingSeek = null
    }

    /**
     * Copies the holder's position back for every result, where Media3's handlePendingSeek sets it
     * only when it returns RESULT_SEEK, so here a result that is not a seek leaves the fresh
     * holder's value in seekPosition.
     */
    fun handlePendingSeek(input: MediaInput, seekPosition: SeekPositionHolder): Int {
        val holder = PositionHolder()
        val result = handlePendingSeek((input as DefaultMediaInput).input, holder)
        seekPosition.position = holder.position
        return result
    }

    private class Converter(private val converter: unnamed.SeekTimestampConverter) : SeekTimestampConverter {
        override fun timeUsToTargetTime(timeUs: Long) = converter.timeUsToTargetTime(timeUs)
    }

    private class Seeker(private val seeker: ScrTimestampSeeker) : TimestampSeeker {
        override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long) = seeker.searchForTimestamp(input, targetTimestamp)

        override fun onSeekFinished() = seeker.onSeekFinished()
    }
}

/** DefaultSeekTimestampConverter; the argument is the all-defaults mask. */
class SeekTimestampConverter(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    fun timeUsToTargetTime(timeUs: Long) = timeUs
}

/** PsScrSeeker: finds the pack whose SCR is nearest before a target time in the next 20000 bytes. */
class ScrTimestampSeeker(private val scrTimestampAdjuster: PtsAdjuster) {
    private val packetBuffer = ParsableByteArray()

    fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): BinarySearchSeeker.TimestampSearchResult {
        val inputPosition = input.position
        val bytesToSearch = minOf(20000L, input.length - inputPosition).toInt()
        packetBuffer.reset(bytesToSearch)
        input.peekFully(packetBuffer.data, 0, bytesToSearch)
        return searchForScrValueInBuffer(targetTimestamp, inputPosition)
    }

    fun onSeekFinished() {
        packetBuffer.reset(ByteArray(0))
    }

    private fun searchForScrValueInBuffer(targetScrTimeUs: Long, bufferStartOffset: Long): BinarySearchSeeker.TimestampSearchResult {
        var startOfLastPacketPosition = C.INDEX_UNSET
        var endOfLastPacketPosition = C.INDEX_UNSET
        var lastScrTimeUsInRange = C.TIME_UNSET
        while (packetBuffer.bytesLeft() >= 4) {
            if (PsDurationScanner.peekIntAt(packetBuffer.position, packetBuffer.data) != PACK_START_CODE) {
                packetBuffer.skipBytes(1)
                continue
            }
            packetBuffer.skipBytes(4)
            val scrValue = PsDurationScanner.scrAt(packetBuffer.data, packetBuffer.position, packetBuffer.limit())
            if (scrValue != C.TIME_UNSET) {
                val scrTimeUs = scrTimestampAdjuster.adjustTimestamp(scrValue)
                if (scrTimeUs > targetScrTimeUs) {
                    return if (lastScrTimeUsInRange == C.TIME_UNSET) {
                        BinarySearchSeeker.TimestampSearchResult.overestimatedResult(scrTimeUs, bufferStartOffset)
                    } else {
                        BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + startOfLastPacketPosition)
                    }
                } else if (scrTimeUs + SEEK_TOLERANCE_US > targetScrTimeUs) {
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + packetBuffer.position)
                }
                lastScrTimeUsInRange = scrTimeUs
                startOfLastPacketPosition = packetBuffer.position
            }
            skipToEndOfCurrentPack()
            endOfLastPacketPosition = packetBuffer.position
        }
        return if (lastScrTimeUsInRange != C.TIME_UNSET) {
            BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastScrTimeUsInRange, bufferStartOffset + endOfLastPacketPosition)
        } else {
            BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
        }
    }

    /** Moves past the pack whose start code was just read: header, stuffing, system header and its PES packets. */
    private fun skipToEndOfCurrentPack() {
        val limit = packetBuffer.limit()
        if (packetBuffer.bytesLeft() < 10) return packetBuffer.setPosition(limit)
        packetBuffer.skipBytes(9)
        val packStuffingLength = packetBuffer.readUnsignedByte() and 0x07
        if (packetBuffer.bytesLeft() < packStuffingLength) return packetBuffer.setPosition(limit)
        packetBuffer.skipBytes(packStuffingLength)
        if (packetBuffer.bytesLeft() < 4) return packetBuffer.setPosition(limit)
        if (PsDurationScanner.peekIntAt(packetBuffer.position, packetBuffer.data) == SYSTEM_HEADER_START_CODE) {
            packetBuffer.skipBytes(4)
            val systemHeaderLength = packetBuffer.readUnsignedShort()
            if (packetBuffer.bytesLeft() < systemHeaderLength) return packetBuffer.setPosition(limit)
            packetBuffer.skipBytes(systemHeaderLength)
        }
        while (packetBuffer.bytesLeft() >= 4) {
            val nextStartCode = PsDurationScanner.peekIntAt(packetBuffer.position, packetBuffer.data)
            if (nextStartCode == PACK_START_CODE || nextStartCode == MPEG_PROGRAM_END_CODE) break
            if (nextStartCode ushr 8 != PACKET_START_CODE_PREFIX) break
            packetBuffer.skipBytes(4)
            if (packetBuffer.bytesLeft() < 2) return packetBuffer.setPosition(limit)
            val pesPacketLength = packetBuffer.readUnsignedShort()
            packetBuffer.setPosition(minOf(packetBuffer.limit(), packetBuffer.position + pesPacketLength))
        }
    }

    private companion object {
        const val PACK_START_CODE = 0x000001BA
        const val SYSTEM_HEADER_START_CODE = 0x000001BB
        const val MPEG_PROGRAM_END_CODE = 0x000001B9
        const val PACKET_START_CODE_PREFIX = 0x000001
        const val SEEK_TOLERANCE_US = 100_000L
    }
}

class UnseekableSeekMap(durationUs: Long) : SeekMap.Unseekable(durationUs)

/** PsExtractor's PesReader: the stream's reader, the shared adjuster and the PES header state. */
class PesPacketReader(@JvmField val elementaryReader: ElementaryStreamReader, @JvmField val timestampAdjuster: PtsAdjuster) {
    @JvmField val pesHeaderBits = ParsableBits(ByteArray(64))
    @JvmField var ptsFlag = false
    @JvmField var dtsFlag = false
    @JvmField var seenFirstDts = false
}

/** ElementaryStreamReader, handing the copy's calls to a Media3 reader (packetStarted takes its flags first). */
abstract class ElementaryStreamReader(private val reader: Media3StreamReader) {
    fun seek() = reader.seek()

    fun createTracks(output: ExtractionOutput, idGenerator: TrackIdSource) = reader.createTracks(output, idGenerator.generator)

    fun packetStarted(flags: Int, pesTimeUs: Long) = reader.packetStarted(pesTimeUs, flags)

    /**
     * Reads through a new ParsableByteArray over the same bytes, so the Media3 reader's reads move
     * that wrapper and leave this ParsableBytes' position unchanged, unlike handing a
     * ParsableByteArray straight to Media3's consume.
     */
    fun consume(data: ParsableBytes) = reader.consume(data.toParsableByteArray())

    fun packetFinished(isEndOfInput: Boolean) = reader.packetFinished(isEndOfInput)
}

/** Ac3Reader, for private stream 1. */
class PrivateStreamReader(containerMimeType: String) : ElementaryStreamReader(Ac3Reader(containerMimeType))

class MpegAudioReader(roleFlags: Int, language: String?, containerMimeType: String) :
    ElementaryStreamReader(Media3MpegAudioReader(language, roleFlags, containerMimeType))

/** H262Reader; PsExtractor gives it no user data reader. */
class MpegVideoReader(@Suppress("UNUSED_PARAMETER") userDataReader: Any?, containerMimeType: String) :
    ElementaryStreamReader(H262Reader(containerMimeType))

/** TsPayloadReader.TrackIdGenerator. */
class TrackIdSource(firstTrackId: Int, trackIdIncrement: Int) {
    @JvmField val generator = TsPayloadReader.TrackIdGenerator(firstTrackId, trackIdIncrement)
}
