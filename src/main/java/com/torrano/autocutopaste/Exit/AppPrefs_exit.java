package com.torrano.autocutopaste.Exit;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** What the promotion server told us: the ads flag and the more-apps lists (each list kept as a JSON array string). */
public class AppPrefs_exit {

    static final String PREFS_NAME = "AppPrefs_exit";
    static final String KEY_ADS_FLAG = "ads_show_flag";
    static final String KEY_STARTAPP_ADS = "StartApp_ads";
    static final String KEY_APP_NAMES = "more_app_names";
    static final String KEY_APP_ICONS = "more_app_icons";
    static final String KEY_APP_LINKS = "more_app_links";

    SharedPreferences prefs;

    public AppPrefs_exit(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /** "on" turns the ads on; the server sets it, and until it has, ads are off. */
    public String getads_show_flag() {
        return prefs.getString(KEY_ADS_FLAG, "off");
    }

    public void setads_show_flag(String flag) {
        prefs.edit().putString(KEY_ADS_FLAG, flag).apply();
    }

    public String getStartApp_ads() {
        return prefs.getString(KEY_STARTAPP_ADS, "false");
    }

    /** Stores the three lists in one edit, so readers never see them out of step. */
    public void setMoreApps(ArrayList<String> names, ArrayList<String> icons, ArrayList<String> links) {
        prefs.edit()
                .putString(KEY_APP_NAMES, new JSONArray(names).toString())
                .putString(KEY_APP_ICONS, new JSONArray(icons).toString())
                .putString(KEY_APP_LINKS, new JSONArray(links).toString())
                .apply();
    }

    public ArrayList<String> getMoreAppNames() {
        return getList(KEY_APP_NAMES);
    }

    public ArrayList<String> getMoreAppIcons() {
        return getList(KEY_APP_ICONS);
    }

    public ArrayList<String> getMoreAppLinks() {
        return getList(KEY_APP_LINKS);
    }

    private ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
