/*
 * Pins the bounds of QuestionLibrary.getChoice: rows 0 to 46 can be read, and row 47 throws
 * ArrayIndexOutOfBoundsException.
 */
package music.quiz.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuestionLibraryTest {
    private final QuestionLibrary library = new QuestionLibrary();

    @Test
    public void givesTheEntriesOfRows0To46AndThrowsPastThem() {
        assertEquals("50 Cent", library.getChoice(0, 0));
        assertEquals("Kodaline", library.getChoice(46, 3));
        try {
            library.getChoice(47, 0);
            // This is reached only when no exception was thrown, and the catch below does not take
            // an AssertionError, so the test fails.
            throw new AssertionError("row 47 exists");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
