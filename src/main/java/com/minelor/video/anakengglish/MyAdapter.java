/*
 * Backs a ListView with a list of string-keyed maps, one map per row, and leaves filling each row
 * to subclasses. Both constructors store the activity and get a LayoutInflater from it; the
 * String[] form wraps each string in its own map under the TITLE key. The base getView only
 * records convertView in the shared row field and returns it, so a subclass calls super first and
 * then inflates when row is null.
 */
package com.minelor.video.anakengglish;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** MyAdapter extends BaseAdapter to provide the data to set the customized ListView.
 * It also creates a simple list view from a string array.
 *  
 */
public class MyAdapter extends BaseAdapter {
    protected ArrayList<HashMap<String, String>> data;
    protected LayoutInflater inflater = null;
    protected Activity ac;
    /**
     * Overwritten on every getView call, so it refers to the row being built in that call.
     */
    protected View row;

    /** This method is called to create customized list view.
     * @param _act Activity
     * @param _d List rows as key/value maps.
     */
    public MyAdapter(Activity _act, ArrayList<HashMap<String, String>> _d) {
        ac = _act;
        data = _d;
        inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /** This method is called to create simple list view.
     * @param _act Activity
     * @param _data Titles, each stored under the "TITLE" key.
     */
    public MyAdapter(Activity _act, String[] _data) {
        ac = _act;
        // Get into the structure required by the ArrayList
        data = new ArrayList<>();
        for (String item : _data) {
            HashMap<String, String> map = new HashMap<>();
            map.put("TITLE", item);
            data.add(map);
        }
        inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {return data.size();}

    /**
     * Returns the position itself rather than the map; callers wanting the row's data read data
     * directly.
     */
    public Object getItem(int position) {return position;}

    public long getItemId(int position) {return position;}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        row = convertView;

        return convertView;
    }
}
