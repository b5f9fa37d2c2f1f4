/*
 * Adds the drawable resource id that CategoryAdapter casts for when it shows icons.
 */
package unnamed;

/**
 * A home grid category: a Category with an icon.
 */
public class HomeCategory extends Category {
    public int icon;

    public HomeCategory(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
