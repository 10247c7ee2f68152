package net.talrolor;

import android.view.View;

/**
 * A holder item for a header or footer.
 */
public class HeaderFooterItem {
    public View view;
    /**
     * Header i must carry type i+1, and footer i type headers.size()+1+i, for the adapter to find
     * its view.
     */
    public int type;
}
