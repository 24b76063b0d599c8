/*
 * Plays a metadata track: each render reads at most one buffer, decodes it into a five-slot ring
 * buffer keyed by its timestamp, and emits at most one queued entry whose timestamp the playback
 * position has reached. Delivery goes through a Handler on the given looper, or straight to the
 * output when no looper is given. onStreamChanged must create the decoder before render decodes
 * anything. onPositionReset empties the queue and restarts input, and onDisabled empties it and
 * drops the decoder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public static final int MSG_METADATA = 0;
    public static final int QUEUE_SIZE = 5;

    public final MetadataDecoderFactory decoderFactory;
    public final MetadataOutput output;
    /**
     * Null when no looper was given, which makes emitMetadata deliver on the calling thread.
     */
    public final Handler handler;

    // format holders & buffers
    public final FormatHolder formatHolder;
    /**
     * Reused for every read; render clears it before each readSource.
     */
    public final DecoderInputBuffer buffer;

    // decoder and pending queues
    public MetadataDecoder decoder;
    /**
     * Set once the source reports end of stream; only a position reset clears it.
     */
    public boolean inputEnded;

    // ring buffer for metadata entries
    public final Metadata[] pendingMetadata;
    public final long[] pendingTimestamps;
    /**
     * Slot of the oldest pending entry, which is the next one to emit.
     */
    public int queueHead;
    public int queueSize;

    public MetadataRenderer(MetadataOutput output, Looper looper) {
        this(output, looper, MetadataDecoderFactory.instance);
    }

    public MetadataRenderer(MetadataOutput output, Looper looper, MetadataDecoderFactory decoderFactory) {
        super(4);
        this.output = Assertions.checkNotNull(output);
        // The renderer is the handler's callback, so messages it posts come back to handleMessage
        // on the looper thread.
        this.handler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = Assertions.checkNotNull(decoderFactory);
        this.formatHolder = new FormatHolder();
        this.buffer = new DecoderInputBuffer();
        this.pendingMetadata = new Metadata[QUEUE_SIZE];
        this.pendingTimestamps = new long[QUEUE_SIZE];
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only MSG_METADATA is ever posted by this class; any other code is an error.
        if (msg.what != MSG_METADATA) {
            throw new IllegalStateException();
        }
        dispatchMetadata((Metadata) msg.obj);
        return true;
    }

    /**
     * Nulls the slots so decoded Metadata is released; old timestamps stay but are unread while
     * queueSize is 0.
     */
    public final void clearPending() {
        Arrays.fill(pendingMetadata, null);
        queueHead = 0;
        queueSize = 0;
    }

    public final void emitMetadata(Metadata metadata) {
        if (handler != null) {
            handler.obtainMessage(MSG_METADATA, metadata).sendToTarget();
        } else {
            dispatchMetadata(metadata);
        }
    }

    public final void dispatchMetadata(Metadata metadata) {
        output.onMetadata(metadata);
    }

    // --- Renderer lifecycle & callbacks ---

    @Override
    public int supportsFormat(Format format) {
        // Returns the highest value when the factory supports the format and the DRM check passes,
        // the middle value when only the factory does, and 0 otherwise.
        if (decoderFactory.supportsFormat(format)) {
            return BaseRenderer.supportsFormatDrm(null, format.drmInitData) ? 4 : 2;
        } else {
            return 0;
        }
    }

    /**
     * Reports only that input ended, even if entries are still waiting in the queue.
     */
    @Override
    public boolean isEnded() {
        return inputEnded;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onStreamChanged(Format[] formats, long offset) throws ExoPlaybackException {
        // Only the first format is used to build the decoder.
        decoder = decoderFactory.createDecoder(formats[0]);
    }

    @Override
    public void onPositionReset(long timeUs, boolean joining) {
        clearPending();
        inputEnded = false;
    }

    @Override
    public void onDisabled() {
        clearPending();
        decoder = null;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        // Decode new metadata when available and we have queue space.
        if (!inputEnded && queueSize < QUEUE_SIZE) {
            buffer.clear();
            int result = readSource(formatHolder, buffer, false);
            // -4: a buffer was read
            if (result == -4) {
                // Decode-only buffers are dropped without being queued.
                if (buffer.isEndOfStream()) {
                    inputEnded = true;
                } else if (!buffer.isDecodeOnly()) {
                    // Assumes a format was read into formatHolder earlier in the stream.
                    buffer.subsampleOffsetUs = formatHolder.format.subsampleOffsetUs;
                    buffer.flip();
                    try {
                        // With queueHead 3 and queueSize 4 the new entry goes to slot (3 + 4) % 5
                        // = 2, wrapping past the end.
                        int insertIndex = (queueHead + queueSize) % QUEUE_SIZE;
                        pendingMetadata[insertIndex] = decoder.decode(buffer);
                        pendingTimestamps[insertIndex] = buffer.timeUs;
                        queueSize++;
                    } catch (ImageException e) {
                        // A decode failure is rethrown as a playback error tagged with this
                        // renderer's index.
                        throw ExoPlaybackException.createForRenderer(e, getIndex());
                    }
                }
            }
        }

        // Emit any pending metadata that should be delivered by now.
        if (queueSize > 0 && pendingTimestamps[queueHead] <= positionUs) {
            // Emits at most one entry per render, so a backlog drains across several calls.
            emitMetadata(pendingMetadata[queueHead]);
            pendingMetadata[queueHead] = null;
            // Head 4 advances to (4 + 1) % 5 = 0.
            queueHead = (queueHead + 1) % QUEUE_SIZE;
            queueSize--;
        }
    }

    /**
     * An empty deprecated interface that adds nothing to MetadataOutput.
     */
    @Deprecated
    public interface LegacyMetadataOutput extends MetadataOutput {}
}
