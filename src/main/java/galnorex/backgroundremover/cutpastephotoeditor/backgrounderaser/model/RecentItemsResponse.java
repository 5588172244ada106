/*
 * Wraps the list of more-apps entries read from the server. getItems returns the list it holds.
 */
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.model;

import java.util.List;

/** The more-apps server's answer: {"items":[...]}. */
public class RecentItemsResponse {
    private List<RecentItem> items;

    public List<RecentItem> getItems() {
        return items;
    }
}
