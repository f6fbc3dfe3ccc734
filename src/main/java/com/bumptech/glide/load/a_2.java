package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Image type lookup over a file descriptor. Each call opens a new buffered stream from the
 * descriptor that a.a() returns.
 */
public final class a_2 implements c.b_2 {

    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return parser.getType(is);
        } finally {
            // Close failures are swallowed so they cannot replace the parser's result or
            // exception. a.a() then runs on both paths.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // Ignored.
            }
            this.a.rewindAndGet();
        }
    }
}
