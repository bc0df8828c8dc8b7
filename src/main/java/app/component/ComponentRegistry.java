/*
 * Contract for listing registered names and switching an Android component's enabled state,
 * failing with RegistryException.
 */
package app.component;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentRegistry {

    List<String> getRegisteredNames();

    void setComponentEnabled(Context context, ComponentName name, int newState) throws RegistryException;

}
