/*
 * Writes one second of constant bytes to target/mic.raw, then checks that a started Capture2 fills
 * the array returned by start with exactly those bytes and counts 44100, and that a thread
 * spinning on getCount sees the count leave zero.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class Capture2Test {

    static byte[] second = new byte[44100];

    @BeforeClass
    public static void writeTheStandInMicrophone() throws Exception {
        // A nonzero fill makes assertArrayEquals fail if any byte is left unwritten.
        Arrays.fill(second, (byte) 20);
        // The directory is made first, since Files.write does not create missing parents.
        new File("target").mkdirs();
        Files.write(new File("target/mic.raw").toPath(), second);
    }

    @Test
    public void startCapturesOneSecondIntoTheReturnedBuffer() throws Exception {
        Capture2 capture = new Capture2();
        byte[] buffer = capture.start();
        // Polls at most 100 times at 100 ms, about ten seconds, before asserting the last count.
        for (int i = 0; i < 100 && capture.getCount() != 44100; i++) {
            Thread.sleep(100);
        }
        assertEquals(44100, capture.getCount());
        // start must return the very array getBuffer gives, not a copy.
        assertSame(buffer, capture.getBuffer());
        assertArrayEquals(second, buffer);
    }

    @Test(timeout = 60000)
    public void aCallerWaitingOnGetCountSeesTheRead() {
        Capture2 capture = new Capture2();
        capture.start();
        // Empty spin loop; the timeout fails the test if the new count never becomes visible to
        // this thread.
        while (capture.getCount() == 0) {
        }
    }
}
