/*
 * Wraps the app's default SharedPreferences in static getters and setters keyed by Constant.LOCAL.
 * init must run before any other method, because every call goes through mPrefs. String setters
 * route through setPreference, which removes the key on empty input, so string getters return ""
 * for both unset and cleared entries. Search history and push tags are stored as Gson JSON arrays
 * inside string entries, and are read back and rewritten whole on each change.
 */
package com.valvivan.mall.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocalPreference {

    /**
     * Null until init is called; shared by every static method here.
     */
    private static SharedPreferences mPrefs;

    public static void init(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ====================== User
    public static void setUsername(String value) {
        setPreference(Constant.LOCAL.USERNAME, value);
    }
    public static void clearAll() {
        // apply writes in the background, unlike setPreference, which commits synchronously; every
        // key is removed, including the username and the first-intro flag.
        mPrefs.edit().clear().apply();
    }

    /**
     * Writing "" removes each key through setPreference; the username entry is left in place.
     */
    public static void clearAllExceptUsername(){
        setPwd("");
        setToken("");
        setUid("");
    }
    public static String getUsername() {
        return getPreference(Constant.LOCAL.USERNAME);
    }

    // The password is not kept: the token keeps the session, and callers only clear this entry.
    public static void setPwd(String value) {
        setPreference(Constant.LOCAL.PASSWORD, value);
    }

    public static String getPwd() {
        return getPreference(Constant.LOCAL.PASSWORD);
    }

    public static void setToken(String value) {
        setPreference(Constant.LOCAL.TOKEN, value);
    }

    public static String getToken() {
        return getPreference(Constant.LOCAL.TOKEN);
    }

    public static void setUid(String value) {
        setPreference(Constant.LOCAL.UID, value);
    }

    public static String getUid() {
        return getPreference(Constant.LOCAL.UID);
    }

    public static void setProviderId(String value) {
        setPreference(Constant.LOCAL.PROVIDER_ID, value);
    }

    public static String getProviderId() {
        return getPreference(Constant.LOCAL.PROVIDER_ID);
    }

    public static void setProviderName(String value) {
        setPreference(Constant.LOCAL.PROVIDER_NAME, value);
    }

    public static String getProviderName() {
        return getPreference(Constant.LOCAL.PROVIDER_NAME);
    }

    public static void setOpenIMUid(String value){
        setPreference(Constant.LOCAL.OPENIM_UID,value);
    }
    public static String getOpenIMUid(){
        return getPreference(Constant.LOCAL.OPENIM_UID);
    }

    public static void setOpenIMPwd(String value){
        setPreference(Constant.LOCAL.OPENIM_PWD,value);
    }
    public static String getOpenIMPwd(){
        return getPreference(Constant.LOCAL.OPENIM_PWD);
    }

    public static void setOpenIMAppkey(String value){
        setPreference(Constant.LOCAL.OPENIM_APPKEY,value);
    }
    public static String getOpenIMAppkey(){
        return getPreference(Constant.LOCAL.OPENIM_APPKEY);
    }

    public static void setOpenIMTouid(String value){
        setPreference(Constant.LOCAL.OPENIM_TOUID,value);
    }
    public static String getOpenIMTouid(){
        return getPreference(Constant.LOCAL.OPENIM_TOUID);
    }

    public static void setIsFirstIntro(boolean isFirst) {
        setPreference(Constant.LOCAL.IS_FIRSTSHOW_INTRO, isFirst);
    }

    public static boolean getIsFirstIntro() {
        // Defaults to true when the key has never been written, so a fresh install reports that
        // the intro has not yet been shown.
        return getBooleanPreference(Constant.LOCAL.IS_FIRSTSHOW_INTRO, true);
    }
    /**
     * Reads the whole list, appends, then writes it back; setSearchHistory drops duplicates, so
     * adding a term that is already present still leaves one copy.
     */
    public static void addSearchHistory(String h){
        List<String> his = getSearchHistory();
        his.add(h);
        setSearchHistory(his);
    }
    /**
     * removeAll with a one-element list removes every equal entry, not just the first.
     */
    public static void deleteSearchHistory(String h){
        List<String> his = getSearchHistory();
        List<String> del = new ArrayList<>();
        del.add(h);
        his.removeAll(del);
        setSearchHistory(his);
    }
    public static void setSearchHistory(List<String> h){
        // Passing through a HashSet drops duplicates and does not keep insertion order; e.g.
        // ["b","a","b"] is stored with one "a" and one "b" in hash order. An empty list becomes
        // "[]", which is not empty text, so the key is stored rather than removed.
        List<String> set = new ArrayList<>(new HashSet<>(h));
        String value = new Gson().toJson(set);
        setPreference(Constant.LOCAL.SEARCH_HISTORY,value);
    }
    /**
     * Returns a new mutable list. An unset key reads as "", which Gson parses to null, replaced
     * here by an empty ArrayList; malformed JSON is logged and also yields an empty list.
     */
    public static List<String> getSearchHistory(){
        List<String> set = null;
        try{
            set = new Gson().fromJson(getPreference(Constant.LOCAL.SEARCH_HISTORY),new TypeToken<List<String>>(){}.getType());
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        set =  set == null ? new ArrayList<>() : set;
        return set;
    }

    /**
     * Stored as a JSON array string; getLocalTagsInfo parses it back as a list and then builds a
     * set from it.
     */
    public static void setLocalTagsInfo(Set<String> h){
        String value = new Gson().toJson(h);
        setPreference(Constant.LOCAL.JPUSH_ALIAS_TAGS,value);
    }
    /**
     * Returns the raw JSON text, or "" when the key is unset.
     */
    public static String getLocalTagsInfoStr(){
        return getPreference(Constant.LOCAL.JPUSH_ALIAS_TAGS);
    }
    /**
     * Catches any Exception, not only syntax errors, and returns a new mutable set, which is empty
     * for unset or unreadable data.
     */
    public static Set<String> getLocalTagsInfo(){
        try{
            List<String> list = new Gson().fromJson(getPreference(Constant.LOCAL.JPUSH_ALIAS_TAGS),new TypeToken<List<String>>(){}.getType());
            if(null == list) {
                return new HashSet<>();
            } else {
                return new HashSet<>(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new HashSet<>();
        }
    }
    // ====================== User End


    // ====================== Common Manipulation
    public static void setPreference(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            mPrefs.edit().remove(key).commit();
        } else {
            mPrefs.edit().putString(key, value).commit();
        }
    }

    public static String getPreference(String key) {
        return getPreference(key, "");
    }

    public static String getPreference(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    /**
     * Storing 0 removes the key, so getIntPreference(key) still returns 0, but
     * getIntPreference(key, 5) then returns 5.
     */
    public static void setPreference(String key, int value) {
        if (0 == value) {
            mPrefs.edit().remove(key).commit();
        } else {
            mPrefs.edit().putInt(key, value).commit();
        }
    }

    public static int getIntPreference(String key) {
        return mPrefs.getInt(key, 0);
    }

    public static int getIntPreference(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }


    /**
     * Booleans are stored for both true and false, so the default given to getBooleanPreference
     * applies only to keys that were never written.
     */
    public static void setPreference(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanPreference(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }
    // ====================== Common Manipulation End
}
