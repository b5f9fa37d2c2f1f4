package unnamed;

/**
 * A home grid category: a Category with an icon.
 */
public class Category2 extends Category {
    public int icon;

    public Category2(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
