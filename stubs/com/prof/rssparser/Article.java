// Stand-in for the rssparser library's Article (the served library's Article is immutable, the app
// rewrites the description, the date, the header text and the categories).
package com.prof.rssparser;

import java.util.ArrayList;
import java.util.List;

public final class Article {
    /** Title. */
    public String title;
    /** Description. */
    public String description;
    /** Link. */
    public String link;
    /** Publication date as the feed gives it. */
    public String pubDate;
    /** Header text. */
    public String headerText;
    /** Image URL. */
    public String image;
    /** Categories. */
    public List<String> categories = new ArrayList<>();
}
