/*
 * Demultiplexes an MPEG program stream. sniff checks that the input begins with a pack header
 * followed by another start code prefix. When the input length is known, read first runs a
 * duration phase: it asks the caller to seek near the end to find the last SCR, then to the start
 * for the first, and stores their adjusted difference in psScanner. Afterwards it installs a seek
 * map once. On each later call it skips a pack or system header, or passes one PES packet's
 * payload to the reader for its stream id. read returns 0 to continue, 1 after setting
 * seekPosition, -1 at the end, or whatever the seeker returns for a pending seek.
 */
package unnamed;

import android.util.SparseArray;

public final class MpegPsExtractor implements MediaContainerExtractor {

    /**
     * Shared by every PesPacketReader created here. seek resets it.
     */
    public final PtsAdjuster timestampAdjuster = new PtsAdjuster(0);
    /**
     * Holds the 4-byte start code and the length field, then is reset to hold one whole PES
     * packet.
     */
    public final ParsableBytes scratchBuffer = new ParsableBytes(4096);
    /**
     * Readers keyed by the low byte of the start code, created the first time each audio or video
     * stream id is seen.
     */
    public final SparseArray<PesPacketReader> payloadReaders = new SparseArray<>();
    /**
     * Owns the duration-phase state and its own timestamp adjuster, which is separate from
     * timestampAdjuster.
     */
    public final PsDurationScanner psScanner;
    public boolean hasVideo;
    public boolean hasAudio;
    /**
     * Once set, no new readers are created and endTracks is not called again.
     */
    public boolean tracksEnded;

    //firstPacketPosition: posición del primer paquete del último stream de audio o video detectado
    public long firstPacketPosition;
    public ExtractionOutput output;
    public boolean outputInitialized;
    /**
     * Stays null when no duration could be measured. In that case the output gets an
     * UnseekableSeekMap.
     */
    public TimestampBinarySeeker timestampSeeker;

    public MpegPsExtractor() {
        psScanner = new PsDurationScanner(0);
    }

    @Override
    public boolean sniff(MediaInput input) {
        // Peeking does not consume input, so a failed sniff leaves the read position unchanged.
        byte[] header = new byte[14];
        DefaultMediaInput peekInput = (DefaultMediaInput) input;
        peekInput.peekFully(header, 0, 14, false);
        //Código de inicio del paquete (0x000001BA) y bits marcadores de la cabecera
        if (0x000001BA == ((header[0] & 0xff) << 24 | (header[1] & 0xff) << 16 | (header[2] & 0xff) << 8 | header[3] & 0xff)
                && (header[4] & 0xc4) == 0x44 && (header[6] & 4) == 4 && (header[8] & 4) == 4
                && (header[9] & 1) == 1 && (header[12] & 3) == 3) {
            // The low three bits of byte 13 give 0..7 stuffing bytes to skip. After them, three
            // bytes must form the prefix 00 00 01.
            int packStuffingLength = header[13] & 7;
            peekInput.advancePeekPosition(packStuffingLength, false);
            peekInput.peekFully(header, 0, 3, false);
            return 1 == ((header[0] & 0xff) << 16 | (header[1] & 0xff) << 8 | header[2] & 0xff);
        }
        return false;
    }

    @Override
    public void init(ExtractionOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Resets the adjuster when its offset is still the -9223372036854775807 sentinel. It also
        // resets when a first sample time is known, is non-zero and differs from the target. A
        // first sample time of 0 keeps the current offset.
        SparseArray<PesPacketReader> payloadReaders = this.payloadReaders;
        PtsAdjuster timestampAdjuster = this.timestampAdjuster;
        long offsetUs;
        synchronized (timestampAdjuster) {
            // The offset is read under the adjuster's own lock.
            offsetUs = timestampAdjuster.offsetUs;
        }
        boolean z = offsetUs == -9223372036854775807L;
        if (!z) {
            long firstSampleTimeUs = timestampAdjuster.getFirstSampleTimeUs();
            z = firstSampleTimeUs != -9223372036854775807L && firstSampleTimeUs != 0L && firstSampleTimeUs != timeUs;
        }
        if (z) {
            timestampAdjuster.reset(timeUs);
        }
        if (timestampSeeker != null) {
            timestampSeeker.setSeekTargetUs(timeUs);
        }
        for (int i = 0; i < payloadReaders.size(); i++) {
            PesPacketReader reader = payloadReaders.valueAt(i);
            //Reinicia el lector: se espera de nuevo el primer DTS
            reader.seenFirstDts = false;
            // Each reader waits again for its first DTS, and its elementary reader drops partial
            // data.
            reader.elementaryReader.seek();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public int read(MediaInput input, SeekPositionHolder seekPosition) {
        PsDurationScanner scanner = this.psScanner;
        PtsAdjuster timestampAdjuster = scanner.timestampAdjuster;
        // Throws NullPointerException if init has not run, because read writes tracks and seek
        // maps to output.
        output.getClass();
        long inputLength = input.getLength();
        //la duración solo se puede leer si se conoce la longitud de la entrada
        boolean lengthKnown = inputLength != -1L;
        // The duration phase runs only when the length is known and only until finishReadDuration
        // marks it done. Each step returns 0 or 1 without reading packets.
        if (lengthKnown && !scanner.isDurationRead) {
            ParsableBytes packetBuffer = scanner.packetBuffer;
            if (!scanner.lastScrRead) {
                long inputLength2 = input.getLength();
                // The window is the last 20000 bytes, or the whole input when it is shorter. For a
                // length of 50000 it starts at 30000.
                int packetSize = (int) Math.min(20000L, inputLength2);
                long searchStartPosition = inputLength2 - packetSize;
                if (input.getPosition() != searchStartPosition) {
                    //Busca parte de la pista que tenga el final de la ultima cadena de paquetes con puntero de referencia de la estampa de tiempo
                    seekPosition.position = searchStartPosition;
                    // Returning 1 asks the caller to reposition. The next call then finds the
                    // position equal and peeks the window.
                    return 1;
                } else {
                    packetBuffer.reset(packetSize);
                    input.resetPeekPosition();
                    input.peekFully(packetBuffer.data, 0, packetSize);
                    int limit = packetBuffer.position;
                    int startOfData = packetBuffer.limit;
                    int searchStartPosition2 = startOfData - 4;
                    long timeUs = -9223372036854775807L;
                    // Scans backwards from 4 bytes before the window end for the 442 start code.
                    // It keeps the first readable SCR nearest the end and skips matches whose SCR
                    // reads as the sentinel.
                    for (int searchPosition2 = searchStartPosition2; searchPosition2 >= limit; searchPosition2--) {
                        if (PsDurationScanner.peekIntAt(searchPosition2, packetBuffer.data) == 442) {
                            packetBuffer.setPosition(searchPosition2 + 4);
                            timeUs = PsDurationScanner.readScrValue(packetBuffer);
                            if (timeUs != -9223372036854775807L) {
                                break;
                            }
                        }
                    }
                    //Timepo de inicio de la ultima cadena de paquetes que se encuentran al final.
                    scanner.lastScrValue = timeUs;
                    scanner.lastScrRead = true;
                    return 0;
                }
            } else if (scanner.lastScrValue == -9223372036854775807L) {
                // Without a last SCR, no duration is computed, and the phase ends.
                scanner.finishReadDuration(input);
                return 0;
            } else if (!scanner.firstScrRead) {
                // Same window size, but starting at offset 0, to find the first SCR.
                int packetSize2 = (int) Math.min(20000L, input.getLength());
                long searchStartPosition3 = 0;
                if (input.getPosition() != searchStartPosition3) {
                    seekPosition.position = searchStartPosition3;
                    return 1;
                } else {
                    packetBuffer.reset(packetSize2);
                    input.resetPeekPosition();
                    input.peekFully(packetBuffer.data, 0, packetSize2);
                    int limit2 = packetBuffer.position;
                    int searchEndPosition = packetBuffer.limit;
                    // The bound end - 3 keeps each 4-byte peek inside the buffer.
                    for (int searchPosition = limit2; searchPosition < searchEndPosition - 3; searchPosition++) {
                        if (PsDurationScanner.peekIntAt(searchPosition, packetBuffer.data) == 442) {
                            packetBuffer.setPosition(searchPosition + 4);
                            long timeUs2 = PsDurationScanner.readScrValue(packetBuffer);
                            if (timeUs2 != -9223372036854775807L) {
                                scanner.firstScrValue = timeUs2;
                                scanner.firstScrRead = true;
                                return 0;
                            }
                        }
                    }
                    // No readable SCR was found, so the step is still marked done with the
                    // sentinel and the next call finishes without a duration.
                    scanner.firstScrValue = -9223372036854775807L;
                    scanner.firstScrRead = true;
                    return 0;
                }
            } else {
                long firstScrTimeUs = scanner.firstScrValue;
                if (firstScrTimeUs == -9223372036854775807L) {
                    scanner.finishReadDuration(input);
                    return 0;
                }
                long firstScrPositionUs = timestampAdjuster.adjustTimestamp(firstScrTimeUs);
                long lastScrTimeUs = scanner.lastScrValue;
                long lastScrPositionUs = timestampAdjuster.adjustLaterTimestamp(lastScrTimeUs);
                // Both SCRs go through the scanner's adjuster, the later one through
                // adjustLaterTimestamp, and the duration is their difference.
                scanner.durationUs = lastScrPositionUs - firstScrPositionUs;
                scanner.finishReadDuration(input);
                return 0;
            }
        } else {
            if (!this.outputInitialized) {
                // The seek map is set exactly once. A binary timestamp seeker is created only when
                // a duration was measured.
                this.outputInitialized = true;
                long durationUs = scanner.durationUs;
                if (durationUs != -9223372036854775807L) {
                    TimestampBinarySeeker timestampSeeker = new TimestampBinarySeeker(new SeekTimestampConverter(26), new ScrTimestampSeeker(timestampAdjuster), durationUs, (durationUs + 1L), 0L, inputLength, 188L, 1000);
                    this.timestampSeeker = timestampSeeker;
                    this.output.setSeekMap(timestampSeeker.seekMap);
                } else {
                    this.output.setSeekMap(new UnseekableSeekMap(durationUs));
                }
            }
            TimestampBinarySeeker timestampSeeker2 = this.timestampSeeker;
            // A pending seek is handled entirely by the seeker before any packet is parsed.
            if (timestampSeeker2 != null && timestampSeeker2.pendingSeek != null) {
                return timestampSeeker2.handlePendingSeek(input, seekPosition);
            }
        }
        // Packet parsing always starts peeking from the current read position.
        input.resetPeekPosition();
        //bytes restantes desde la posición de lectura anticipada
        long currentPosition = lengthKnown ? (inputLength - input.getPeekPosition()) : -1;
        // The variable holds the bytes left after the peek position, or -1 when the length is
        // unknown. Fewer than 4 left means no start code fits, so reading ends.
        if (currentPosition != -1 && currentPosition < 4) {
            return -1;
        }
        //Paquete de pista (stream packet)
        ParsableBytes scratch = this.scratchBuffer;
        // With end of input allowed, a false result means the stream ended cleanly.
        if (!input.peekFully(scratch.data, 0, 4, true)) {
            return -1;
        }
        scratch.setPosition(0);
        // The 4 bytes form the start code word, and its low byte is the stream id.
        int nextStartCode = scratch.readInt();
        // Start code 441 ends extraction.
        if (nextStartCode == 441) {
            return -1;
        } else if (nextStartCode == 442) {
            // A 442 pack header is skipped as 14 bytes plus the stuffing count in the low three
            // bits of byte 9. A stuffing count of 2 skips 16 bytes.
            input.peekFully(scratch.data, 0, 10);
            scratch.setPosition(9);
            input.skipFully((scratch.readUnsignedByte() & 7) + 14);
            return 0;
        } else if (nextStartCode == 443) {
            // For 443, the peek continues after the start code, so these 2 bytes are the length.
            // The skip covers length + 6, for example 18 bytes when the length is 12.
            input.peekFully(scratch.data, 0, 2);
            scratch.setPosition(0);
            input.skipFully(scratch.readUnsignedShort() + 6);
            return 0;
        } else if (((nextStartCode & -256) >> 8) != 1) {
            // Without a 00 00 01 prefix the extractor advances one byte, resynchronising byte by
            // byte.
            input.skipFully(1);
            return 0;
        } else {
            int streamId = nextStartCode & 255;
            SparseArray<PesPacketReader> payloadReaders = this.payloadReaders;
            PesPacketReader payloadReader = payloadReaders.get(streamId);
            //No es necesario crear un lector PES si todas las pistas fueron detectadas
            if (!tracksEnded) {
                // Readers are created only while track discovery is open. Unknown ids keep a null
                // reader and their packets are skipped.
                ElementaryStreamReader elementaryStreamReader = null;
                if (payloadReader == null) {
                    if (streamId == 189) {
                        // Stream id 189 gets a private stream reader and counts as audio.
                        elementaryStreamReader = new PrivateStreamReader("video/mp2p");
                        hasAudio = true;
                        firstPacketPosition = input.getPosition();
                    } else if ((streamId & 224) == 192) {
                        // Ids 192..223, where the top three bits are 110, get an MPEG audio
                        // reader.
                        elementaryStreamReader = new MpegAudioReader(0, null, "video/mp2p");
                        hasAudio = true;
                        firstPacketPosition = input.getPosition();
                    } else if ((streamId & 240) == 224) {
                        // Ids 224..239, where the top four bits are 1110, get an MPEG video
                        // reader.
                        elementaryStreamReader = new MpegVideoReader(null, "video/mp2p");
                        hasVideo = true;
                        firstPacketPosition = input.getPosition();
                    }
                    if (elementaryStreamReader != null) {
                        // Track ids come from the stream id with a step of 256.
                        TrackIdSource trackIdGenerator = new TrackIdSource(streamId, 256);
                        elementaryStreamReader.createTracks(output, trackIdGenerator);
                        payloadReader = new PesPacketReader(elementaryStreamReader, this.timestampAdjuster);
                        payloadReaders.put(streamId, payloadReader);
                    }
                }
                // Once both audio and video are seen, discovery closes 8192 bytes past the first
                // packet of the most recently detected stream. Otherwise it closes after 1048576
                // bytes. With firstPacketPosition at 5000 the limit is 13192.
                long maxSearchPositionForTrackFormat = hasAudio && hasVideo ? (firstPacketPosition +
                        8192) : 1048576;
                if (input.getPosition() > maxSearchPositionForTrackFormat) {
                    tracksEnded = true;
                    output.endTracks();
                }
            }
            input.peekFully(scratch.data, 0, 2);
            scratch.setPosition(0);
            // The 16-bit length excludes the start code and the length field itself, so 6 is added
            // to cover the whole packet.
            int payloadSize = scratch.readUnsignedShort() + 6;
            if (payloadReader == null) {
                input.skipFully(payloadSize);
                return 0;
            } else {
                // The whole packet is read, and the position moves past the 6 bytes already
                // handled.
                scratch.reset(payloadSize);
                input.readFully(scratch.data, 0, payloadSize);
                scratch.setPosition(6);
                ElementaryStreamReader reader = payloadReader.elementaryReader;
                ParsableBits pesScratch = payloadReader.pesHeaderBits;
                // From the 3 header bytes: skip 8 bits, read the PTS and DTS flags, skip 6, then
                // read the 8-bit length of the header data that follows.
                scratch.readBytes(pesScratch.data, 0, 3);
                pesScratch.setPosition(0);
                pesScratch.skipBits(8);
                payloadReader.ptsFlag = pesScratch.readBit();
                payloadReader.dtsFlag = pesScratch.readBit();
                pesScratch.skipBits(6);
                int packetHeaderLength = pesScratch.readBits(8);
                scratch.readBytes(pesScratch.data, 0, packetHeaderLength);
                pesScratch.setPosition(0);
                long timeUs3 = 0;
                PtsAdjuster timestampAdjuster2 = payloadReader.timestampAdjuster;
                if (payloadReader.ptsFlag) {
                    // The 33-bit value is assembled from 3, 15 and 15 bit fields. Four bits are
                    // skipped before them and one bit after each.
                    pesScratch.skipBits(4);
                    long pts = pesScratch.readBits(3);
                    long j = 30;
                    pts <<= j;
                    pesScratch.skipBits(1);
                    pts |= pesScratch.readBits(15) << 15;
                    pesScratch.skipBits(1);
                    pts |= pesScratch.readBits(15);
                    pesScratch.skipBits(1);
                    // DTS is read only for a reader's first timestamped packet, or the first after
                    // a seek, to set the adjuster before the PTS is adjusted.
                    if (!payloadReader.seenFirstDts && payloadReader.dtsFlag) {
                        pesScratch.skipBits(4);
                        long dts = pesScratch.readBits(3);
                        dts <<= j;
                        pesScratch.skipBits(1);
                        dts |= pesScratch.readBits(15) << 15;
                        pesScratch.skipBits(1);
                        dts |= pesScratch.readBits(15);
                        pesScratch.skipBits(1);
                        timestampAdjuster2.adjustTimestamp(dts);
                        payloadReader.seenFirstDts = true;
                    }
                    timeUs3 = timestampAdjuster2.adjustTimestamp(pts);
                }
                // Packets without a PTS start with time 0. The reader then takes the rest of the
                // payload and closes the packet.
                reader.packetStarted(4, timeUs3);
                reader.consume(scratch);
                reader.packetFinished(false);
                // Restores the limit to the full array, so the next 4-byte peek sees the whole
                // buffer.
                scratch.setLimit(scratch.data.length);
                return 0;
            }
        }
    }
}
