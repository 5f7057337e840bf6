package headers;

import java.util.ArrayList;

/** The image header parsers of a registry, in the order they were added; lock it to change it. */
public final class HeaderParserList {
    /**
     * ArrayList does no locking of its own, hence the rule to lock this list while changing it.
     */
    public final ArrayList parsers = new ArrayList();
}
