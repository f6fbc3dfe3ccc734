package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Image type lookup over a file descriptor. Each call opens a new buffered stream from the
 * descriptor that rewinder.rewindAndGet() returns.
 */
public final class FileDescriptorTypeReader implements ImageHeaderLookup.TypeReader {

    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            return parser.getType(is);
        } finally {
            // Close failures are swallowed so they cannot replace the parser's result or
            // exception. rewinder.rewindAndGet() then runs on both paths.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // Ignored.
            }
            this.rewinder.rewindAndGet();
        }
    }
}
