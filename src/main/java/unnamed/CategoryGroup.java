/*
 * A Serializable title plus its list, both null until set, so a group travels as one object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled group of categories, listed whole by CategoryListActivity.
 */
public class CategoryGroup implements Serializable {
    public String title;
    public ArrayList<Category> categories;
}
