// Stand-in for the rssparser library's Article under the app's obfuscated field names (the served
// library's Article is immutable, the app rewrites b, e, f and i).
package com.prof.rssparser;

import java.util.ArrayList;
import java.util.List;

public final class Article {
    /** Title. */
    public String a;
    /** Description. */
    public String b;
    /** Link. */
    public String d;
    /** Publication date as the feed gives it. */
    public String e;
    /** Header text. */
    public String f;
    /** Image URL. */
    public String g;
    /** Categories. */
    public List<String> i = new ArrayList<>();
}
