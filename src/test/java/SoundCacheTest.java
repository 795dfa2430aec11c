/*
 * Each test gets a new SoundCache and catches System.out in a buffer, because the stub Sound
 * prints its actions instead of playing. The tests then check that printed text to see which calls
 * reached the device.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.*;

public class SoundCacheTest {
    /**
     * JUnit makes a new instance for each test, so each test starts from a new cache.
     */
    private SoundCache cache = new SoundCache();
    private PrintStream stdout = System.out;
    private ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void catchOutput() {
        System.setOut(new PrintStream(printed));
    }

    @After
    public void restoreOutput() {
        System.setOut(stdout);
    }

    private String printed() {
        // Trim drops the line break that println adds, so an empty buffer and one line can be
        // compared exactly.
        return printed.toString().trim();
    }

    @Test
    public void selectPlaysKnownIdOnly() {
        // Id 9 is expected to print nothing.
        cache.select(9);
        assertEquals("", printed());
        cache.select(0);
        assertEquals("playing 444 bytes, 1 time(s)", printed());
    }

    @Test
    public void unloadAllKeepsCachedSound() {
        // Slot 0 is expected to be loaded already when the cache is built.
        Object loaded = cache.sounds[0];
        assertNotNull(loaded);
        cache.unloadAll();
        assertSame(loaded, cache.sounds[0]);
        assertEquals("", printed());
    }

    @Test
    public void release2ReleasesOnce() {
        cache.release2(0);
        // The repeat and the unknown id 9 must add no output, so the buffer holds one release
        // line.
        cache.release2(0);
        cache.release2(9);
        assertNull(cache.sounds[0]);
        // Select after a release is expected to print nothing.
        cache.select(0);
        assertEquals("released 444 bytes", printed());
    }
}
