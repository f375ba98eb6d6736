/*
 * Builds the dinner tab. It reads the recipe JSON asset and turns the entries whose meal type is
 * exactly Dinner into FoodItem objects. It stores these in the shared SingeltonPattern instance,
 * then reads them back to fill a ListView through DinnerAdapter. Loading has to run before
 * getDinnerItems is read, because the list shown is whatever the singleton holds at that moment.
 */
package org.garrorex.apps.meditranianrecipes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DinnerFragment extends Fragment {

    SingeltonPattern sPattern;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_one, container, false);
        // The returned list is ignored here; the result reaches the view through the singleton.
        loadJSONFromAsset();

        sPattern = SingeltonPattern.getInstance();
        // If the asset could not be read, loadJSONFromAsset returns before setDinnerItems, so this
        // is whatever the singleton already held.
        ArrayList<FoodItem> foodItems = sPattern.getDinnerItems();
        Log.d("foodItems",Integer.toString(foodItems.size()));
        ListView lv=(ListView) view.findViewById(R.id.listView);

        lv.setAdapter(new DinnerAdapter(getActivity(), foodItems));


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick (AdapterView<?> adapter, View view, int position, long arg){
                DinnerAdapter la = new DinnerAdapter();
                la.notifyDataSetChanged();

            }
        } );

        return view;
    }
    private ArrayList<FoodItem> GetFoodItems(){
        ArrayList<FoodItem> results = new ArrayList<FoodItem>();
        return results;
    }
    /**
     * Needs the fragment to be attached, since getActivity supplies the asset manager.
     */
    public ArrayList<FoodItem> loadJSONFromAsset() {
        String json = null;
        ArrayList<FoodItem> foodItems= new ArrayList<>();
        sPattern = SingeltonPattern.getInstance();
        try {
            InputStream is = getActivity().getAssets().open("southeren.json");
            // available() is taken as the whole file length, and one read is expected to fill the
            // buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray jsonArray = obj.getJSONArray("Southern");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject class_obj = jsonArray.getJSONObject(i);
                // Only entries whose Meal Type is exactly the case-sensitive text Dinner pass.
                if(class_obj.getString("Meal Type").contentEquals("Dinner")){
                    FoodItem foodItem = new FoodItem();
                    String s = class_obj.getString("Ingredients");
                    // Splits on LF or CRLF, so "1 egg\r\n2 cups rice" gives two ingredient lines.
                    String[] arrOfIng = s.split("\\r?\\n");
                    foodItem.setRecipename(class_obj.getString("Recipe Name"));
                    foodItem.setIngredients(class_obj.getString("Ingredients"));
                    foodItem.setIngredientsArray(arrOfIng);
                    foodItem.setMethod(class_obj.getString("Method"));
                    foodItem.setIngredientType(class_obj.getString("Ingredient Type"));
                    foodItem.setMealType(class_obj.getString("Meal Type"));
                    foodItem.setFoodType(class_obj.getString("Food Type"));
                    foodItem.setServings(class_obj.getString("No. of Servings"));
                    foodItem.setCaloriesBudget(class_obj.getString("Calorie Budget"));
                    foodItem.setNutriInfo(class_obj.getString("Nutritional Information"));
                    foodItems.add(foodItem);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSON error, because the catch ends only the loop, so a partly parsed
        // list still replaces the singleton's dinner items.
        sPattern.setDinnerItems(foodItems);
        return foodItems;
    }


}
