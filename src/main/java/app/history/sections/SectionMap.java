/*
 * Maps flat list positions to sections for the sectioned adapter. headers and footers map a row
 * position to its section index, while sticky is keyed by section index and only the presence of a
 * key matters. The adapter rebuilds headers each time it counts items, so lookups reflect the last
 * count.
 */
package app.history.sections;

import java.util.TreeMap;

public final class SectionMap {
    public SectionedAdapter adapter;
    /**
     * Sorted by position; locate relies on walking these keys in ascending order.
     */
    public final TreeMap<Integer, Integer> headers = new TreeMap<>();
    public final TreeMap<Integer, Integer> footers = new TreeMap<>();
    public final TreeMap<Integer, Integer> sticky = new TreeMap<>();

    /**
     * Gives -1 when no footer is registered at position.
     */
    public final int getFooterSection(final int position) {
        final Integer integer = (Integer) this.footers.getOrDefault(position, (Integer) null);
        if (integer == null) {
            return -1;
        }
        return integer;
    }

    // Finds the section and the index inside it for an adapter position; a header gets index -1.
    public final SectionPosition locate(final int position) {
        final TreeMap<Integer, Integer> headers = this.headers;
        final Integer section = (Integer) headers.getOrDefault(position, (Integer) null);
        if (section != null) {
            return new SectionPosition(section, -1);
        }
        // Example: with headers {0:0, 4:1}, position 6 walks keys 0 and 4, keeps 4, and yields
        // section 1 with index 6 - 4 - 1 = 1.
        Integer headerPosition = -1;
        for (final Integer key : (Iterable<Integer>) headers.keySet()) {
            if (position <= key) {
                break;
            }
            headerPosition = key;
        }
        return new SectionPosition((Integer) headers.getOrDefault(headerPosition, (Integer) null), position - headerPosition - 1);
    }

    /**
     * Gives -1 when position is not a header row.
     */
    public final int getHeaderSection(final int position) {
        final Integer integer = (Integer) this.headers.getOrDefault(position, (Integer) null);
        if (integer == null) {
            return -1;
        }
        return integer;
    }
}
