package org.garrorex.apps.meditranianrecipes;

/**
 * One cell of the ingredient grid: its recipe counter, ingredient type, icon and background names.
 */
public class category {
    /**
     * The counter is already text, e.g. "2". icon and bg are names such as "chickenicon" and "bg",
     * not resource ids.
     */
    private String counter;
    /**
     * This holds the full grid label, e.g. "Fish, Seafood", which MainActivity passes on as the
     * filter.
     */
    private String ingredientType;
    private String icon;
    private String bg;

    public category(String counter, String ingredientType, String icon, String bg) {
        this.counter = counter;
        this.ingredientType = ingredientType;
        this.icon = icon;
        this.bg = bg;
    }

    public String getCounter() {
        return counter;
    }

    public String getIngredientType() {
        return ingredientType;
    }

    public String getIcon() {
        return icon;
    }

    public String getBg() {
        return bg;
    }
}
