/*
 * Plain holder for one recipe's text fields. All fields are Strings except the ingredient list,
 * which is an array. Nothing here checks or computes values, and any field stays null until its
 * setter is called. Being Serializable lets MoviesAdapter put an item into an Intent and
 * Main2Activity read it back on the detail screen.
 */
package org.garrorex.apps.meditranianrecipes;

import java.io.Serializable;

/**
 * One recipe of the southeren.json asset; it travels between screens as the Intent extra "recipie".
 */
public class FoodItem implements Serializable {
    /**
     * This name also forms the photo's asset path, southeren/<recipename>.jpg, in MoviesAdapter
     * and Main2Activity, so renaming a recipe needs a matching image file.
     */
    private String recipename;
    private String ingredients;
    /**
     * The detail screen joins these entries with newlines, so this must be set before an item
     * reaches it.
     */
    private String[] ingredientsArray;
    private String method;
    /**
     * MainActivity.dinnerItemsOf matches this by substring: an item typed "Fish" counts for the
     * grid cell "Fish, Seafood" because that label contains it.
     */
    private String ingredientType;
    private String mealType;
    private String foodType;
    private String servings;
    /**
     * Holds one of the SingeltonPattern budget labels, such as "Over 600 calories". The detail
     * screen shows it unchanged.
     */
    private String caloriesBudget;
    private String nutriInfo;

    public String getRecipename() {
        return recipename;
    }

    public void setRecipename(String recipename) {
        this.recipename = recipename;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String[] getIngredientsArray() {
        return ingredientsArray;
    }

    public void setIngredientsArray(String[] ingredientsArray) {
        this.ingredientsArray = ingredientsArray;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getIngredientType() {
        return ingredientType;
    }

    public void setIngredientType(String ingredientType) {
        this.ingredientType = ingredientType;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public String getServings() {
        return servings;
    }

    public void setServings(String servings) {
        this.servings = servings;
    }

    public String getCaloriesBudget() {
        return caloriesBudget;
    }

    public void setCaloriesBudget(String caloriesBudget) {
        this.caloriesBudget = caloriesBudget;
    }

    public String getNutriInfo() {
        return nutriInfo;
    }

    public void setNutriInfo(String nutriInfo) {
        this.nutriInfo = nutriInfo;
    }
}
