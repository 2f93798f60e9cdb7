/*
 * Resource bundle whose only entry maps the key "null" to the string "null".
 */
package solleza.model;

import java.util.ListResourceBundle;

public class bundle extends ListResourceBundle {
    private static final Object[][] contents = { { "null", "null" } };

    
    public Object[][] getContents() {
        return contents;
    }
}
