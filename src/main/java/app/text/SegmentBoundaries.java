/*
 * Declares the four boundary lookups, next and previous start or end, each taking and returning a
 * text offset.
 */
package app.text;

public interface SegmentBoundaries
{
    int nextStartBoundary(int i);
    int previousStartBoundary(int i);
    int nextEndBoundary(int i);
    int previousEndBoundary(int i);
}
