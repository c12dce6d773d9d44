// Stand-in for the FastAdapter library's adapter (not served): BaseFastItem only holds a reference to one.
package com.mikepenz.fastadapter;

public class FastAdapter {
}
