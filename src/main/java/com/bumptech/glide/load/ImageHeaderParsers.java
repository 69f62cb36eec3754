/*
 * Asks a list of image header parsers for an image's orientation or type, from a ByteBuffer, an
 * InputStream or a rewindable file descriptor. Each public method wraps its source in a small
 * reader that gives a parser the data from the start, and hands that reader to firstOrientation or
 * firstType, which walk the list. Streams are marked and reset between parsers, and descriptors
 * are rewound and reopened, so the parsers do not share a read position.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Each public method runs every parser in list order and returns the first answer other than -1 or
 * UNKNOWN, so a parser placed earlier takes precedence.
 */
public abstract class ImageHeaderParsers {
    /**
     * One orientation attempt against a single parser, so that all three sources share one loop.
     */
    private interface OrientationReader {
        int read(ImageHeaderParser parser) throws IOException;
    }

    /**
     * The type counterpart of OrientationReader, used by firstType.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException;
    }

    /**
     * A null buffer returns -1 without asking any parser.
     */
    public static int getOrientation(final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        // No mark or copy is made here; every parser receives the same ByteBuffer instance.
        return firstOrientation(parsers, new OrientationReader() {
            public int read(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(byteBuffer, byteArrayPool);
            }
        });
    }

    public static int getOrientation(final List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // The reset after each parser needs mark support, so a stream without it is wrapped with
        // the pool first.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // A final copy, so the anonymous reader can capture the stream, wrapped or not.
        final InputStream inputStream = is;
        // Each parser may read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        return firstOrientation(parsers, new OrientationReader() {
            public int read(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(inputStream, byteArrayPool);
                } finally {
                    // Resetting in finally puts the next parser at the same start position even
                    // when this one throws.
                    inputStream.reset();
                }
            }
        });
    }

    /**
     * Every parser gets a new stream over the descriptor, closed after its attempt, so no parser
     * sees bytes another has already consumed.
     */
    public static int getOrientation(final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return firstOrientation(parsers, new OrientationReader() {
            public int read(ImageHeaderParser parser) throws IOException {
                InputStream stream = null;
                try {
                    // rewindAndGet moves the descriptor back to its start before the new stream
                    // reads from it.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(stream, byteArrayPool);
                } finally {
                    if (stream != null) {
                        try {
                            // A close failure is dropped so it cannot replace the parser's result
                            // or exception.
                            stream.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // Rewind the descriptor for the next parser.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    // Returns the first orientation a parser could determine, or -1.
    private static int firstOrientation(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        // An empty list returns -1.
        int size = parsers.size();
        // Parsers are tried strictly in list order.
        for (int i = 0; i < size; i++) {
            // A parser's IOException stops the loop and reaches the caller; later parsers are not
            // tried.
            int orientation = reader.read(parsers.get(i));
            // -1 means the parser could not tell, so the next one is asked. Example: parsers
            // answering -1 and then 6 give 6, and a third parser is never called.
            if (orientation != -1) {
                return orientation;
            }
        }
        // Reached when the list is empty or no parser found an orientation.
        return -1;
    }

    /**
     * A null stream returns UNKNOWN without asking any parser.
     */
    public static ImageHeaderParser.ImageType getType(final List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        // Null means no parser is asked.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // A final copy of the possibly wrapped stream, for the anonymous reader below.
        final InputStream inputStream = is;
        // Each parser may read up to 5 MB before the stream is reset.
        inputStream.mark(5242880);
        return firstType(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException {
                try {
                    // Stream-based type detection passes no byte array pool to the parser.
                    return parser.getType(inputStream);
                } finally {
                    inputStream.reset();
                }
            }
        });
    }

    /**
     * This variant passes no byte array pool to the parsers.
     */
    public static ImageHeaderParser.ImageType getType(final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return firstType(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException {
                // Every parser gets the same ByteBuffer instance; nothing here marks or copies it.
                return parser.getType(byteBuffer);
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return firstType(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException {
                InputStream stream = null;
                try {
                    // Each attempt opens its own stream, which starts at the descriptor's rewound
                    // position.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(stream);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // Rewind the descriptor for the next parser.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    // Returns the first type a parser could determine, or UNKNOWN.
    private static ImageHeaderParser.ImageType firstType(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        // An empty list returns UNKNOWN.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseType = reader.read(parsers.get(i));
            // Example: UNKNOWN from the first parser and a known type from the second returns the
            // second's answer, and later parsers are not called.
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        // Returned for an empty list or when every parser answered UNKNOWN.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
