/*
 * Feeds a grid with one cell per entry of a category list. Each cell gets its counter and
 * ingredient-type text, and Picasso loads its icon and background pictures from the app's assets.
 * A recycled cell is reused when the grid offers one; otherwise grid_item is inflated.
 */
package org.garrorex.apps.meditranianrecipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter{
    private Context mContext;
    ArrayList<category> categories;
    public CustomGrid( Context c,ArrayList<category> catlist ) {
        mContext = c;
        categories = catlist;

    }
    @Override
    public int getCount() {
        // The count is the size of the list given to the constructor, so that list must not be
        // null.
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // Inflating with a null parent means the inflater does not apply the layout params of
            // grid_item's root.
            grid = inflater.inflate(R.layout.grid_item, null);
        } else {
            grid = convertView;
        }

        // Bind on every call so recycled cells show the data for this position
        TextView counter = (TextView) grid.findViewById(R.id.counter);
        TextView type = (TextView)grid.findViewById(R.id.ingredienttype);
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_item_image);
        ImageView bg = (ImageView)grid.findViewById(R.id.bg);
        counter.setText(categories.get(position).getCounter());
        type.setText(categories.get(position).getIngredientType());
        Picasso.with(mContext).load("file:///android_asset/southeren/"+categories.get(position).getIcon()+".PNG").into(imageView);
        Picasso.with(mContext).load("file:///android_asset/southeren/"+categories.get(position).getBg()+".png").into(bg);

        return grid;}}
