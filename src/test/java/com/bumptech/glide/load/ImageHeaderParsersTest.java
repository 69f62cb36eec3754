/*
 * Tests Glide's ImageHeaderParsers helpers, which ask a list of parsers in order and return the
 * first answer other than UNKNOWN or -1. The parsers are fakes that return fixed values. Each fake
 * that reads a stream notes the first byte it sees in firstBytes, so a test can tell whether every
 * parser got the input from its start. JUnit makes a fresh instance per test, so the list starts
 * empty each time.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParsersTest {
    private final ArrayPool pool = new LruArrayPool();
    /**
     * Three bytes: each fake reads two, so a parser handed a stream that was not rewound would
     * read and note the third, 7, instead of 0xFF.
     */
    private final byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 7};
    private final List<Integer> firstBytes = new ArrayList<>();

    // Answers fixed values; from a stream it reads two bytes and notes the first.
    private class Fake implements ImageHeaderParser {
        final int orientation;
        final ImageType type;

        Fake(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }

        private void read(InputStream is) throws IOException {
            // read returns the byte as 0 to 255, so 0xFF is noted as 255, which equals the Integer
            // literal 0xFF in the assertions.
            firstBytes.add(is.read());
            is.read();
        }

        public ImageType getType(InputStream is) throws IOException {
            read(is);
            return type;
        }

        public ImageType getType(ByteBuffer buffer) {
            return type;
        }

        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            read(is);
            return orientation;
        }

        public int getOrientation(ByteBuffer buffer, ArrayPool pool) {
            return orientation;
        }
    }

    private List<ImageHeaderParser> parsers() {
        // The UNKNOWN, -1 fake comes first, so every lookup must skip a parser before the GIF, 6
        // fake answers; the PNG, 3 fake is never reached.
        return Arrays.asList(new Fake(-1, ImageType.UNKNOWN), new Fake(6, ImageType.GIF), new Fake(3, ImageType.PNG));
    }

    @Test
    public void glidesParserNamesTheTypeAfterAnUnknown() throws Exception {
        List<ImageHeaderParser> parsers = Arrays.asList(new Fake(-1, ImageType.UNKNOWN), new DefaultImageHeaderParser());
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(parsers, ByteBuffer.wrap(bytes)));
    }

    @Test
    public void bufferGivesTheFirstKnownOrientation() throws Exception {
        assertEquals(6, ImageHeaderParsers.getOrientation(parsers(), ByteBuffer.wrap(bytes), pool));
    }

    @Test
    public void everyParserReadsAStreamFromItsStart() throws Exception {
        // A PushbackInputStream has no mark, so ImageHeaderParsers wraps it first.
        assertEquals(6, ImageHeaderParsers.getOrientation(parsers(), new PushbackInputStream(new ByteArrayInputStream(bytes)), pool));
        assertEquals(ImageType.GIF, ImageHeaderParsers.getType(parsers(), new PushbackInputStream(new ByteArrayInputStream(bytes)), pool));
        // Four entries, one per parser asked: two for orientation and two for type, each seeing
        // the stream from its first byte.
        assertEquals(Arrays.asList(0xFF, 0xFF, 0xFF, 0xFF), firstBytes);
    }

    // On this host FileInputStream.close() closes the descriptor too (Android's does not) and
    // Robolectric's lseek leaves it in place, so each call gets a fresh descriptor and one parser.
    private ParcelFileDescriptorRewinder descriptor() throws Exception {
        File file = File.createTempFile("header", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void aDescriptorIsReadThroughItsRewinder() throws Exception {
        // One parser per call, so this checks only that the descriptor's bytes reach that parser
        // from the start.
        List<ImageHeaderParser> gif = Arrays.<ImageHeaderParser>asList(new Fake(6, ImageType.GIF));
        assertEquals(6, ImageHeaderParsers.getOrientation(gif, descriptor(), pool));
        assertEquals(ImageType.GIF, ImageHeaderParsers.getType(gif, descriptor(), pool));
        assertEquals(Arrays.asList(0xFF, 0xFF), firstBytes);
    }

    @Test
    public void nullInputAsksNoParser() throws Exception {
        // Had any parser been asked, the second fake would have answered 6 or GIF, so -1 and
        // UNKNOWN show that null input stops the lookup.
        assertEquals(-1, ImageHeaderParsers.getOrientation(parsers(), (ByteBuffer) null, pool));
        assertEquals(-1, ImageHeaderParsers.getOrientation(parsers(), (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers(), (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers(), null));
    }
}
