package unnamed;

/**
 * Maps a pair of characters to a value.
 */
public class CharPairIndex
{
    private char c1, c2;
    private int value;

    /**
     * Returns -1 unless both characters match, in order.
     */
    public int indexOf(char a, char b) {
        if (c1 == a && c2 == b)
            return value;
        else
            return -1;
    }
}
