/*
 * Shows a list of FoodItem recipes as cards, each showing its ingredient type, meal type, food
 * type and name and a picture loaded from assets named after the recipe. Tapping a card starts
 * Main2Activity with that recipe attached as an Intent extra. The list lives in a static field, so
 * all instances share whichever list was last passed to the two-argument constructor.
 */
package org.garrorex.apps.meditranianrecipes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DinnerAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Static: an instance built with the no-argument constructor still reads this shared list, but
     * its context and inflater stay null.
     */
    private static ArrayList<FoodItem> foodItems;
    private LayoutInflater mInflater;
    public DinnerAdapter(Context context, ArrayList<FoodItem> foodItems) {
        DinnerAdapter.foodItems = foodItems;
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }
    public DinnerAdapter() {
        super();
    }


    // Implemented Methods
    public int getCount() {
        return foodItems
                .size();
    }

    public Object getItem(int position) {
        return foodItems
                .get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A card is inflated only when there is no recycled view, and the holder stored in its tag
        // saves repeating the findViewById lookups each time that card is reused.
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.cardview, null);
            holder = new ViewHolder();

            holder.ingredient = (TextView) convertView.findViewById(R.id.ingredientvalue);
            holder.mealtype = (TextView) convertView.findViewById(R.id.mealtypevalue);
            holder.foodtype = (TextView) convertView.findViewById(R.id.foodtypevalue);
            holder.recipeImage = (ImageView)convertView.findViewById(R.id.recipieimage);
            holder.recipiename = (TextView)convertView.findViewById(R.id.titletext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.ingredient.setText(foodItems.get(position)
                .getIngredientType());

        holder.mealtype.setText(foodItems.get(position)
                .getMealType());
        holder.foodtype.setText(foodItems.get(position)
                .getFoodType());
        holder.recipiename.setText(foodItems.get(position).getRecipename());
        holder.recipeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The picture is the recipe name plus .jpg, so a recipe named X needs southeren/X.jpg in
        // assets.
        Picasso.with(mContext).load("file:///android_asset/southeren/"+foodItems.get(position).getRecipename()+".jpg").into(holder.recipeImage);

        // The listener is set on every bind and replaces the previous one, so a recycled card
        // opens the recipe at its current position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FoodItem singleFoodItem = foodItems.get(position);

                Intent k = new Intent(mContext, Main2Activity.class);
                // putExtra accepts a FoodItem only if it is Serializable or Parcelable, and the
                // receiving activity has to read it under the same recipie key.
                k.putExtra("recipie", singleFoodItem);
                mContext.startActivity(k);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView ingredient;
        TextView mealtype;
        TextView foodtype;
        TextView recipiename;
        ImageView recipeImage;
        ImageView foodName;
    }
}
