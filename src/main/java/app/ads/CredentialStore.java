/*
 * Keeps a single username and password pair in the private SharedPreferences file named "android"
 * and reads it back as a two-element list. Each save overwrites the previous pair.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class CredentialStore {

    public Context context;

    public CredentialStore(Context context) {
        this.context = context;
    }

    /**
     * Returns the username at index 0 and the password at index 1. A key that was never saved
     * comes back as its literal default, "username" or "password".
     */
    public List<String> getCredentials() {
        List<String> credentials = new ArrayList<>();

        SharedPreferences sharedPreferences = context.getSharedPreferences("android", Context.MODE_PRIVATE);

        credentials.add(sharedPreferences.getString("username", "username"));
        credentials.add(sharedPreferences.getString("password", "password"));

        return credentials;
    }

    public void saveCredentials(String username, String password) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("android", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("username", username);
        editor.putString("password", password);

        // apply writes to disk asynchronously, but a read right after it already sees the new
        // values from the in-memory preferences.
        editor.apply();
    }
}
