package app.transcode;

import O1.h_2;

import Q1.B_2;

import b2.f_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

// Mode 0 returns the resource unchanged; any other mode copies the bytes of the
// drawable's buffer into a new bytes resource.
public final class ByteBufferBytesTranscoder implements Transcoder {

    public static final ByteBufferBytesTranscoder IDENTITY = new ByteBufferBytesTranscoder(0);

    // 0 = pass through, otherwise copy the buffer's bytes
    public final int mode;

    public ByteBufferBytesTranscoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final B_2 transcode(B_2 data, h_2 options) {
        // Mode 0 is the IDENTITY instance TranscoderRegistry returns when no conversion is needed.
        if (mode == 0) {
            return data;
        }
        // Any other mode assumes the resource holds a b2.b_2; other types throw
        // ClassCastException.
        b2.b_2 drawable = (b2.b_2) data.get();
        ByteBuffer buffer = ((f_2) drawable.d.b).a.d.asReadOnlyBuffer();
        AtomicReference reference = k2.b_2.a;
        B.h_2 arrayRegion = null;

        if (!buffer.isReadOnly() && buffer.hasArray()) {
            arrayRegion = new B.h_2(buffer.array(), buffer.arrayOffset() ,buffer.limit());
        }

        byte[] bytes = null;
        if (arrayRegion != null && arrayRegion.a == 0 && arrayRegion.b == ((byte[]) arrayRegion.c).length) {
            // the backing array holds exactly the buffer's bytes
            bytes = buffer.array();
        } else {
            buffer = buffer.asReadOnlyBuffer();
            // Copies limit() bytes from position 0, so the whole buffer is taken regardless of its
            // current position.
            bytes = new byte[buffer.limit()];
            ((Buffer) buffer).position(0);
            buffer.get(bytes);
        }

        return new X1.B_2(bytes);
    }
}
