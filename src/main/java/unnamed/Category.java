/*
 * Nesting through subCategories lets a whole tree serialize as one object; every field starts
 * null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list: a service with its description and link, or a group with sub-categories.
 */
public class Category implements Serializable {
    public String title;
    public String description;
    public String link;
    public ArrayList<Category> subCategories;
}
