// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.MetadataDecoderFactory (ExoPlayer is not
// served): plain; the default factory knows no metadata format.
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.Format;

public interface MetadataDecoderFactory {
    MetadataDecoderFactory instance = new MetadataDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            // Unlike ExoPlayer's default factory, which decodes ID3 and other metadata, this one
            // refuses every format.
            return false;
        }

        @Override
        public MetadataDecoder createDecoder(Format format) {
            throw new IllegalArgumentException("No metadata decoder here");
        }
    };

    boolean supportsFormat(Format format);

    MetadataDecoder createDecoder(Format format);
}
