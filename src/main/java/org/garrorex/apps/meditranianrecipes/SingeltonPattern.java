/*
 * Process-wide store shared by the screens. The launcher writes the chosen ingredient type, meal
 * type, budget index and precomputed matches, and the results screen reads them back. getInstance
 * creates the single instance lazily on the first call and uses no locking. Nothing here saves the
 * state, so it lasts only as long as the process.
 */
package org.garrorex.apps.meditranianrecipes;

import java.util.ArrayList;

/**
 * The app-wide state shared by the screens: the parsed recipe lists and the current filter
 * (ingredient type, meal type and calorie budget).
 */
public class SingeltonPattern {
    private static SingeltonPattern instance;

    /**
     * Budget labels in order. caloriesBudgetIndex points into this array: 0 means no calorie
     * limit, and 3 is the last step the results screen's arrows reach.
     */
    public String[] values = {"All recipies", "Under 400 calories", "400 to 600 calories",
            "Over 600 calories"};
    String mealType;
    private String ingredientType;
    private int caloriesBudgetIndex;
    /**
     * Starts as the first label, matching caloriesBudgetIndex's default of 0. MainActivity resets
     * both together.
     */
    private String maxCalorie = values[0];
    /**
     * All lists start empty rather than null, so getters return a usable list before anything
     * fills them. The lists that have no setter are filled by adding to the list their getter
     * returns.
     */
    private ArrayList<FoodItem> dinnerItems = new ArrayList<>();
    private ArrayList<FoodItem> lunchItems = new ArrayList<>();
    private ArrayList<FoodItem> foodItems = new ArrayList<>();
    private ArrayList<FoodItem> snackItems = new ArrayList<>();
    /**
     * setFilterArray replaces this list rather than copying into it, so the caller's list becomes
     * the shared one.
     */
    private ArrayList<FoodItem> filterArray = new ArrayList<>();

    public static SingeltonPattern getInstance() {
        if (instance == null) {
            instance = new SingeltonPattern();
        }
        return instance;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getIngredientType() {
        return ingredientType;
    }

    public void setIngredientType(String ingredientType) {
        this.ingredientType = ingredientType;
    }

    public int getCaloriesBudgetIndex() {
        return caloriesBudgetIndex;
    }

    public void setCaloriesBudgetIndex(int caloriesBudgetIndex) {
        this.caloriesBudgetIndex = caloriesBudgetIndex;
    }

    public String getMaxCalorie() {
        return maxCalorie;
    }

    public void setMaxCalorie(String maxCalorie) {
        this.maxCalorie = maxCalorie;
    }

    public ArrayList<FoodItem> getDinnerItems() {
        return dinnerItems;
    }

    public void setDinnerItems(ArrayList<FoodItem> dinnerItems) {
        this.dinnerItems = dinnerItems;
    }

    public ArrayList<FoodItem> getLunchItems() {
        return lunchItems;
    }

    public ArrayList<FoodItem> getFoodItems() {
        return foodItems;
    }

    public ArrayList<FoodItem> getSnackItems() {
        return snackItems;
    }

    public ArrayList<FoodItem> getFilterArray() {
        return filterArray;
    }

    public void setFilterArray(ArrayList<FoodItem> filterArray) {
        this.filterArray = filterArray;
    }
}
