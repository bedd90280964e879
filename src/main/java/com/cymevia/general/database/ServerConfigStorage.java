/*
 * Keeps the server configuration in memory in one shared instance. A whole PropertiesObj can be
 * stored or read, and single JSON objects can be stored or read by key inside its data. Every
 * method is synchronized on the instance.
 */
package com.cymevia.general.database;

import com.cymevia.general.utils.PropertiesObj;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-memory holder for the server configuration properties
 */
public class ServerConfigStorage {
    private static final ServerConfigStorage INSTANCE = new ServerConfigStorage();

    private PropertiesObj serverConfig;

    private ServerConfigStorage(){

    }

    public static ServerConfigStorage getInstance() {
        return INSTANCE;
    }
    
    public synchronized void insertAppProperties (PropertiesObj value) {
        serverConfig = value;
    }

    /**
     * Needs a PropertiesObj stored first through insertAppProperties; a JSON error is printed and
     * otherwise ignored.
     */
    public synchronized void insertProperties(String key, JSONObject value) {
        try {
            serverConfig.getData().put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public synchronized PropertiesObj loadAppProperties () {
        return serverConfig;
    }
    
    /**
     * Returns null when the key is absent or reading it fails.
     */
    public synchronized JSONObject loadProperties(String key){
        try {
            if (serverConfig.getData().has(key))
                return (JSONObject) serverConfig.getData().get(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        
        return null;
    }
}
