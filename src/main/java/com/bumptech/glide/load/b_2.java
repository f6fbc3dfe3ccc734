package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Orientation lookup over a file descriptor. Each call opens a new buffered stream from the
 * descriptor that a.a() returns.
 */
public final class b_2 implements c.a_2 {

        public final ParcelFileDescriptorRewinder a;
        public final ArrayPool b;

        public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
            this.a = rewinder;
            this.b = byteArrayPool;
        }

        public final int a(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
                // Unlike the type lookup, this parser call also receives the byte pool.
                return parser.getOrientation(is, this.b);
            } finally {
                // Close failures are swallowed so they cannot mask the parser's result or
                // exception. a.a() runs afterwards on success and failure alike.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    /* do nothing */
                }
                this.a.rewindAndGet();
            }
        }
    }
