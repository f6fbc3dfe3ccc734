package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Orientation lookup over a file descriptor. Each call opens a new buffered stream from the
 * descriptor that rewinder.rewindAndGet() returns.
 */
public final class FileDescriptorOrientationReader implements ImageHeaderLookup.OrientationReader {

        public final ParcelFileDescriptorRewinder rewinder;
        public final ArrayPool byteArrayPool;

        public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
            this.rewinder = rewinder;
            this.byteArrayPool = byteArrayPool;
        }

        public final int getOrientation(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
                // Unlike the type lookup, this parser call also receives the byte pool.
                return parser.getOrientation(is, this.byteArrayPool);
            } finally {
                // Close failures are swallowed so they cannot mask the parser's result or
                // exception. rewinder.rewindAndGet() runs afterwards on success and failure alike.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    /* do nothing */
                }
                this.rewinder.rewindAndGet();
            }
        }
    }
