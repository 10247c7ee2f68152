/*
 * A fixed list of two tab titles; Arrays.asList rejects adding or removing entries.
 */
package net.talrolor;

import java.util.Arrays;
import java.util.List;

public class VideoTabs {

    public static final List<String> TITLES = Arrays.asList("Hot", "History");
}
